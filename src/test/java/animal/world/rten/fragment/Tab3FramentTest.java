/*
 * Selects the third main tab and checks Tab3Frament's list: it shows every entry of
 * AnimalCategories.getRareSpecies with its description, shows the bgv view only on odd positions,
 * and a tap starts ArticleDetailActivity with that species as the model extra.
 */
package animal.world.rten.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.MainActivity;
import animal.world.rten.R;
import animal.world.rten.Screens;
import animal.world.rten.activty.ArticleDetailActivity;
import animal.world.rten.entity.DataModel;
import animal.world.rten.util.AnimalCategories;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tab3FramentTest {

    @Test
    public void gridShowsTheSpeciesInAlternatingRowsAndATapOpensItsArticle() {
        Screens.ads(true, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by type, because the manager also holds the other tabs' fragments.
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab3Frament).findFirst().get().getView().findViewById(R.id.list);
        List<DataModel> species = AnimalCategories.getRareSpecies();
        assertEquals(species.size(), list.getAdapter().getItemCount());
        // Every position must be bound after one layout pass; otherwise
        // findViewHolderForAdapterPosition returns null and the loop throws.
        for (int i = 0; i < species.size(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(species.get(i).getMiaoshu(), ((TextView) item.findViewById(R.id.miaoshu)).getText().toString());
            // Positions 0, 2 and 4 hide bgv (GONE) while 1, 3 and 5 show it, which gives the
            // alternating rows.
            assertEquals(i % 2 == 0 ? View.GONE : View.VISIBLE, item.findViewById(R.id.bgv).getVisibility());
        }

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent article = Screens.nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // Tapping position 1 must carry species 1, and the extra is matched to it by title.
        assertEquals(species.get(1).getTitle(), ((DataModel) article.getSerializableExtra("model")).getTitle());
    }
}
