/*
 * Opens MoreActivity for types 0 to 3 and checks each has a distinct non-empty title and a grid as
 * long as the matching AnimalCategories list. Tapping the third item must start
 * ImagePreviewActivity with the whole list and index 2. An unknown type must give an empty grid,
 * and the back button must finish the activity.
 */
package animal.world.rten.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.R;
import animal.world.rten.Screens;
import animal.world.rten.util.AnimalCategories;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private static MoreActivity open(int type) {
        Screens.ads(true, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
    }

    @Test
    public void eachTypeShowsItsTitleAndCategoryAndPreviewsFromTheTappedItem() {
        // A list's index here equals the type extra it belongs to.
        List<List<String>> lists = Arrays.asList(AnimalCategories.getReptileList(), AnimalCategories.getMammalList(),
                AnimalCategories.getBirdList(), AnimalCategories.getInsectList());
        Set<String> titles = new HashSet<>();
        for (int type = 0; type < 4; type++) {
            MoreActivity more = open(type);
            String title = ((QMUITopBarLayout) more.findViewById(R.id.topbar)).getTitleView().getText().toString();
            assertFalse(title.isEmpty());
            titles.add(title);
            RecyclerView list = more.findViewById(R.id.list);
            assertEquals(lists.get(type).size(), list.getAdapter().getItemCount());

            // findViewHolderForAdapterPosition returns null for items not laid out, so this needs
            // all three items placed after setup.
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            Intent preview = Screens.nextStarted();
            assertEquals(lists.get(type), preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES));
            assertEquals(2, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));
        }
        // The four types must have four different titles.
        assertEquals(4, titles.size());
    }

    @Test
    public void anotherTypeGivesAnEmptyGridAndBackCloses() {
        // 7 lies outside the known types 0 to 3.
        MoreActivity more = open(7);
        assertEquals(0, ((RecyclerView) more.findViewById(R.id.list)).getAdapter().getItemCount());
        more.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(more.isFinishing());
    }
}
