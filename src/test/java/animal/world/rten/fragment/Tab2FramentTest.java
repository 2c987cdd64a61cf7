/*
 * Checks the first main tab: its grid adapter holds HtmlFetcher's image list, tapping an item
 * opens ImagePreviewActivity on the whole list at that index, and the four menu views open
 * MoreActivity with types 0 to 3 in order.
 */
package animal.world.rten.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.MainActivity;
import animal.world.rten.R;
import animal.world.rten.Screens;
import animal.world.rten.activty.MoreActivity;
import animal.world.rten.adapter.Tab2Adapter;
import animal.world.rten.util.HtmlFetcher;

import cc.shinichi.library.view.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {

    @Test
    public void gridPreviewsTheTappedImageAndMenusOpenTheCategories() {
        Screens.ads(true, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is the page shown at launch, so no tab needs to be selected.
        View page = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.list);
        assertEquals(HtmlFetcher.getImageList(), ((Tab2Adapter) list.getAdapter()).getData());

        // Tapping position 3 must pass index 3 together with the whole list, not just the tapped
        // image.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = Screens.nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(HtmlFetcher.getImageList(), preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES));
        assertEquals(3, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));

        // menu1 to menu4 map to types 0 to 3 by their position in this array, and each click must
        // start exactly one MoreActivity.
        int[] menus = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4};
        for (int type = 0; type < 4; type++) {
            page.findViewById(menus[type]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent more = Screens.nextStarted();
            assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
            assertEquals(type, more.getIntExtra("type", -1));
        }
    }
}
