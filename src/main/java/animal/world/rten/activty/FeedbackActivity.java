/*
 * Collects feedback text. The top bar gets a back button. The submit button, wired through the
 * binding class, checks the input and then either shows a warning or reports success and closes
 * the screen.
 */
package animal.world.rten.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import animal.world.rten.R;
import animal.world.rten.ads.AdActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Trimming first makes whitespace-only input count as empty, so it gets the
                // empty-input toast and the screen stays open.
                if (etContent.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;
        }
    }
}
