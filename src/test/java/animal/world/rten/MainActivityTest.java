/*
 * Tests MainActivity's four tabs and its ad banners. The tab test selects tabs out of order and
 * checks the pager page and the page's first text. It draws every tab icon and compares it pixel
 * by pixel with its normal or selected mipmap, and records the PageChangeEvent positions posted on
 * EventBus. The ad test clears AdManager's full-screen ad, turns ads on in mode 2, and waits for
 * both banner containers to fill and a video to preload. It then checks that with ads off both
 * containers stay empty.
 */
package animal.world.rten;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import animal.world.rten.ads.AdManager;
import animal.world.rten.entity.PageChangeEvent;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Filled by onPage only while this object is registered with EventBus, then compared with the
     * selection order.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onPage(PageChangeEvent event) {
        posted.add(event.getPos());
    }

    @Test
    public void eachTabShowsItsPageAndItsSelectedIcon() {
        Screens.ads(true, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        String[] titles = {"首页", "动物语音包", "珍稀物种", "个人中心"};
        // Rows are by tab index: tab 0 uses the tab2 images and tab 1 the tab1 images, so resource
        // names don't follow the index.
        int[][] icons = {{R.mipmap.tab2_nor, R.mipmap.tab2_sel}, {R.mipmap.tab1_nor, R.mipmap.tab1_sel},
                {R.mipmap.tab3_nor, R.mipmap.tab3_sel}, {R.mipmap.tab4_nor, R.mipmap.tab4_sel}};
        assertEquals(4, tabs.getTabCount());
        EventBus.getDefault().register(this);
        try {
            // This order differs from tab order, so a pager that only steps to a neighbour, or an
            // event posted with the wrong position, fails.
            for (int i : new int[] {2, 1, 3, 0}) {
                tabs.selectTab(i);
                idle();
                assertEquals(i, pager.getCurrentItem());
                assertEquals(titles[i], Screens.texts(pager).get(0));
                for (int j = 0; j < 4; j++) {
                    // Only the chosen tab expects its selected image. mutate keeps setAlpha from
                    // altering the shared cached drawable, and alpha 255 compares against a fully
                    // opaque icon.
                    Drawable want = ContextCompat.getDrawable(main, icons[j][i == j ? 1 : 0]).mutate();
                    want.setAlpha(255);
                    assertTrue(i + "," + j, draw(want).sameAs(draw(tabs.getTab(j).getTabIcon())));
                }
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of(2, 1, 3, 0), posted);
    }

    @Test
    public void dueAdsFillBothBannersAndModeTwoPreloadsAVideo() throws Exception {
        // Resets fullScreenAd on the shared AdManager singleton, so the later non-null check shows
        // this activity preloaded a video.
        Field video = AdManager.class.getDeclaredField("fullScreenAd");
        video.setAccessible(true);
        video.set(AdManager.getInstance(), null);
        Screens.ads(false, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bottom = main.findViewById(R.id.bannerView);
        ViewGroup second = main.findViewById(R.id.bannerView2);
        // waitUntil keeps running the looper for up to 15 s while ad loading completes.
        assertTrue(Screens.waitUntil(() -> bottom.getChildCount() == 1 && second.getChildCount() == 1));
        assertNotNull(video.get(AdManager.getInstance()));

        Screens.ads(true, 0);
        MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With ads off, after one second of looper time neither banner container may hold a child.
        idle();
        assertEquals(0, ((ViewGroup) off.findViewById(R.id.bannerView)).getChildCount()
                + ((ViewGroup) off.findViewById(R.id.bannerView2)).getChildCount());
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running tasks that become due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Renders into a fresh 48x48 ARGB bitmap. The class's NATIVE graphics mode makes drawing
     * produce real pixels, so sameAs compares actual images.
     */
    private static Bitmap draw(Drawable icon) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 48, 48);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }
}
