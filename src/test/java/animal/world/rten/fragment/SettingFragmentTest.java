/*
 * Opens the settings page, tab index 3 of MainActivity with ads off, and clicks its rows: privacy
 * and policy both start PrivacyActivity, with type 0 and 1, and feedback starts FeedbackActivity.
 * The notice toggle flips AdSdkHelper's personalised-ads flag, swaps the icon between the open and
 * close mipmaps, writes value 0 into the TTAdSdk config data and shows a toast; a second click
 * turns it back on.
 */
package animal.world.rten.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import animal.world.rten.MainActivity;
import animal.world.rten.R;
import animal.world.rten.Screens;
import animal.world.rten.activty.FeedbackActivity;
import animal.world.rten.activty.PrivacyActivity;
import animal.world.rten.ads.AdSdkHelper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void noAds() {
        Screens.ads(true, 0);
    }

    @Test
    public void rowsOpenTheirScreensAndTheToggleFlipsPersonalisedAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(3);
        Screens.waitUntil(() -> true);
        // The page is found by type rather than index, because the manager also holds the other
        // tabs' fragments.
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get().getView();
        assertTrue(Screens.texts(page).contains("个人中心"));

        Intent privacy = click(page, R.id.layoutPrivacy);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(1, click(page, R.id.policy).getIntExtra("type", -1));
        assertEquals(FeedbackActivity.class.getName(), click(page, R.id.feedback).getComponent().getClassName());

        ImageView notice = page.findViewById(R.id.qib_user_notice);
        assertTrue(notice.isShown());
        // getCreatedFromResId tells which mipmap the drawable was loaded from, which lets the test
        // see the icon swap.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        click(page, R.id.qib_user_notice);
        assertFalse(AdSdkHelper.isNoticeOpen());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        // The click rewrites the SDK config data so that personal_ads_type carries value 0.
        assertTrue(TTAdSdk.getAdConfig().getData().contains("\"value\":\"0\""));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        click(page, R.id.qib_user_notice);
        assertTrue(AdSdkHelper.isNoticeOpen());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }

    /**
     * Clicks the view with the given id, runs posted work and returns the next started intent, or
     * null when the click starts nothing, as with the toggle.
     */
    private static Intent click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.nextStarted();
    }
}
