/*
 * Enters empty, whitespace-only and real text into FeedbackActivity in turn, checking the toast
 * and whether the activity finishes. Only "hello" gives the success toast and finishes.
 */
package animal.world.rten.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import animal.world.rten.R;
import animal.world.rten.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyOrBlankTextIsRefusedAndTextIsSubmitted() {
        Screens.ads(true, 0);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The two-space entry shows that whitespace-only input is refused like empty input.
        for (String text : new String[] {"", "  ", "hello"}) {
            ((EditText) a.findViewById(R.id.etContent)).setText(text);
            // Toasts are reset each round, so the latest toast comes from this click.
            ShadowToast.reset();
            a.findViewById(R.id.btnSubmit).performClick();
            // Runs posted work, so the toast and finish take effect before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(text.equals("hello") ? "提交成功" : "未输入内容", ShadowToast.getTextOfLatestToast());
            assertEquals(text.equals("hello"), a.isFinishing());
        }
    }
}
