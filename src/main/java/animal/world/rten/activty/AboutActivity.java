/*
 * Shows a static about page. initData sets the title, adds a right-side back-icon button that
 * finishes the activity, and writes a fixed version string.
 */
package animal.world.rten.activty;

import android.view.View;
import android.widget.TextView;

import animal.world.rten.R;
import animal.world.rten.base.BaseActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;


    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // The version text is a literal here, not read from package info.
        version.setText("V1.1");

    }
}
