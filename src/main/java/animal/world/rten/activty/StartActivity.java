/*
 * Entry screen that asks PrivacyDialog.showIfFirstLaunch whether to show the consent prompt, then
 * routes to LauncherActivity. If the dialog is shown, navigation waits for the user's choice.
 * Agreeing opens LauncherActivity, and disagreeing only closes this screen. If no dialog was
 * shown, LauncherActivity opens at once.
 */
package animal.world.rten.activty;

import android.content.Intent;

import animal.world.rten.R;
import animal.world.rten.base.BaseActivity;
import animal.world.rten.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // 弹窗时同意后再进入LauncherActivity；未弹窗则直接进入
        boolean showed = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if (!showed) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
