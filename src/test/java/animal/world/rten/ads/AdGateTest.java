/*
 * Checks the ad gate in front of the article and list screens. Tapping a species on the third main
 * tab either opens ArticleDetailActivity at once or, in ad mode 2, first asks in an AlertDialog
 * whether to watch a video. MoreActivity fills two banner slots and may show a dialog, depending
 * on the mode and on the time since AdActivity.lastAdTime. The tests set the AdConfig and
 * AdActivity statics directly, so the order of statements inside each test matters.
 */
package animal.world.rten.ads;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.MainActivity;
import animal.world.rten.R;
import animal.world.rten.Screens;
import animal.world.rten.activty.ArticleDetailActivity;
import animal.world.rten.activty.MoreActivity;
import animal.world.rten.fragment.Tab3Frament;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    /** Screens left registered by earlier tests would take the AdCloseEvent meant for this test's screen. */
    @Before
    public void freshEventBus() throws Exception {
        // EventBus keeps its default instance in this static field; setting it to null by
        // reflection makes the next getDefault build a new bus with no subscribers left from
        // earlier tests.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void adsOffOrModesOtherThanTwoOpenTheArticleAtOnce() {
        Screens.ads(true, 2);
        View species = firstSpecies();
        species.performClick();
        assertArticleStarted();
        // Ads are now on but in mode 1, which still opens the article with no prompt, so no alert
        // dialog appears anywhere in this test.
        AdConfig.adsDisabled = false;
        AdConfig.adMode = 1;
        species.performClick();
        assertArticleStarted();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void modeTwoAsksOncePerProcessAndOpensTheArticleAfterTheVideo() {
        Screens.ads(false, 2);
        View species = firstSpecies();
        species.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the first prompt opens nothing; the looper is idled first so that a start
        // posted for later would also be caught.
        ask.getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNull(Screens.nextStarted());

        species.performClick();
        AlertDialog watch = ShadowAlertDialog.getLatestAlertDialog();
        // A second tap brings a new dialog, not the declined one again, and this one offers the
        // video.
        assertNotSame(ask, watch);
        watch.getButton(BUTTON_POSITIVE).performClick();
        // Accepting starts nothing synchronously; assertArticleStarted idles the looper and only
        // then finds the article.
        assertNull(Screens.nextStarted());
        assertArticleStarted();

        // After the video has been watched once, later taps open the article directly: the latest
        // dialog is still the watch dialog, so no new one was shown.
        species.performClick();
        assertArticleStarted();
        assertSame(watch, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dueAdsWaitTheIntervalAndModeZeroShowsOnlyTheBottomBanner() {
        Screens.ads(false, 0);
        MoreActivity first = more();
        // Each pair holds the child counts of bannerView and bannerView2; mode 0 fills only the
        // bottom slot and shows no dialog.
        assertArrayEquals(new int[] {1, 0}, banners(first));
        assertFalse(first.adDialogShowing);

        // The mode is switched right after the first screen, still inside the interval since the
        // last ad, so both slots stay empty and no dialog shows.
        AdConfig.adMode = 1;
        MoreActivity within = more();
        assertArrayEquals(new int[] {0, 0}, banners(within));
        assertFalse(within.adDialogShowing);

        // Backdating lastAdTime by exactly one interval makes an ad due, so both banners load and
        // the dialog shows.
        AdActivity.lastAdTime = System.currentTimeMillis() - AdActivity.adIntervalMillis;
        MoreActivity due = more();
        assertArrayEquals(new int[] {1, 1}, banners(due));
        assertTrue(due.adDialogShowing);
    }

    /**
     * Builds a fresh MainActivity, selects tab index 2, idles so the page is created, and returns
     * the first row of its Tab3Frament list, whose click is the gated action.
     */
    private static View firstSpecies() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        idle();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof Tab3Frament) {
                return ((RecyclerView) page.getView().findViewById(R.id.list)).getChildAt(0);
            }
        }
        throw new AssertionError("no Tab3Frament page");
    }

    private static MoreActivity more() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        idle();
        return activity;
    }

    private static int[] banners(Activity activity) {
        return new int[] {((ViewGroup) activity.findViewById(R.id.bannerView)).getChildCount(),
                ((ViewGroup) activity.findViewById(R.id.bannerView2)).getChildCount()};
    }

    /**
     * Idles so that posted starts run, then checks that exactly one intent, the article, was
     * started and nothing followed it.
     */
    private static void assertArticleStarted() {
        idle();
        assertEquals(ArticleDetailActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertNull(Screens.nextStarted());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
