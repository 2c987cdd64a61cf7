/*
 * Wires FeedbackActivity's views. It assigns the top bar and the text field, then attaches a click
 * listener to the submit button that forwards to onViewClick. The debouncing listener collapses
 * rapid repeated taps, so a quick double tap is handled as one click.
 */
package animal.world.rten.activty;

import android.view.View;
import android.widget.EditText;

import animal.world.rten.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {
    activity.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
