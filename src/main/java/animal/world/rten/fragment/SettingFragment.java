/*
 * Settings page with four clickable views that all reach viewClick, which branches on the view id:
 * one flips a flag held by AdSdkHelper and updates its icon, two open PrivacyActivity with 0 or 1,
 * and one opens FeedbackActivity.
 */
package animal.world.rten.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import animal.world.rten.R;
import animal.world.rten.activty.FeedbackActivity;
import animal.world.rten.activty.PrivacyActivity;
import animal.world.rten.ads.AdFragment;
import animal.world.rten.ads.AdSdkHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
        // The icon starts from the stored flag; the toggle is visible only when the channel string
        // resource equals one fixed value, and otherwise stays GONE and so cannot be tapped.
        qib_user_notice.setImageResource(AdSdkHelper.isNoticeOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        qib_user_notice.setVisibility(getString(R.string.channel).equals("vivo") ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.policy, R.id.feedback, R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Reads the current flag and writes its opposite, swapping the icon and toast to
                // match, so the icon and the stored value change together on each tap.
                if (AdSdkHelper.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setNoticeOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setNoticeOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                Intent msgIntent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(msgIntent);
                break;
        }
    }
}
