/*
 * Closing the main screen's first banner opens DislikeDialog with the dislike reasons; picking one
 * dismisses the dialog and removes the banner from bannerView.
 */
package animal.world.rten.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import animal.world.rten.MainActivity;
import animal.world.rten.R;
import animal.world.rten.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DislikeDialogTest {

    @Test
    public void closingTheBannerListsTheLeafReasonsAndAChoiceRemovesIt() {
        Screens.ads(false, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banners = main.findViewById(R.id.bannerView);
        // The banner loads asynchronously, so the test waits until exactly one child is attached
        // before using it.
        assertTrue(Screens.waitUntil(() -> banners.getChildCount() == 1));
        ViewGroup banner = (ViewGroup) banners.getChildAt(0);
        banner.getChildAt(banner.getChildCount() - 1).performClick(); // the stand-in banner's close mark

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DislikeDialog && dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the list lay out its rows; only these four reasons appear, in this
        // order.
        assertEquals(List.of("不感兴趣", "重复看到", "屏蔽此类广告", "屏蔽该广告主"),
                Screens.texts(dialog.getWindow().getDecorView()));
        ListView reasons = dialog.findViewById(R.id.lv_dislike_custom);
        // Choosing the third reason (position 2) both closes the dialog and empties the banner
        // container.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        assertFalse(dialog.isShowing());
        assertEquals(0, banners.getChildCount());
    }
}
