package animal.world.rten.activty;

import android.view.View;
import android.widget.EditText;

import animal.world.rten.R;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {
    activity.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
    // Routes a submit-button click to onViewClick, which switches on the view id.
    c.b(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b() {
      @Override
      public void a(View view) {
        activity.onViewClick(view);
      }
    });
  }
}
