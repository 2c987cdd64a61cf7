/*
 * Opens AboutActivity and checks that the top bar shows some text and that "V1.1" appears on
 * screen. It then clicks the top bar's right button and expects the activity to finish.
 */
package animal.world.rten.activty;

import static org.junit.Assert.*;

import android.view.View;

import animal.world.rten.R;
import animal.world.rten.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTitleAndVersionAndTheTopBarButtonCloses() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View topBar = a.findViewById(R.id.topbar);
        // Only non-emptiness is checked, so any title passes.
        assertFalse(Screens.texts(topBar).isEmpty());
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("V1.1"));
        topBar.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
