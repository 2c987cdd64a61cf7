/*
 * Hosts Tab4Fragment on its own in a plain FragmentActivity, outside MainActivity, and checks that
 * its view contains the text 语录 once pending work has run.
 */
package animal.world.rten.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import animal.world.rten.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {

    @Test
    public void showsTheQuotesPage() {
        Screens.ads(true, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tab4Fragment page = new Tab4Fragment();
        // commitNow attaches the fragment synchronously, so getView is set before the check.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Screens.waitUntil(() -> true);
        assertTrue(Screens.texts(page.getView()).contains("语录"));
    }
}
