/*
 * Drives the launch screen under Robolectric: a first start shows a consent dialog and starts
 * nothing, agreeing dismisses it, finishes the screen and starts LauncherActivity, and disagreeing
 * finishes without starting anything. The agreement is kept between activity instances within one
 * test, so a second setup skips the dialog and goes straight to the launcher, while a refusal is
 * not kept and the dialog returns. The dialog's message carries two clickable spans that each
 * start PrivacyActivity with a type extra.
 */
package animal.world.rten.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import animal.world.rten.R;
import animal.world.rten.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstLaunchAsksConsentThenOpensLauncherAndLaterLaunchesSkipIt() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is started while the dialog is still waiting for an answer.
        assertNull(Screens.nextStarted());

        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(first.isFinishing());
        assertEquals(LauncherActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The latest dialog is still the first one, which proves the second launch showed no new
        // consent dialog before finishing.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertTrue(second.isFinishing());
        assertEquals(LauncherActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesAndTheDialogReturnsNextTime() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Disagreeing finishes the screen and starts nothing; the next setup shows that the
        // refusal was not remembered.
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(first.isFinishing());
        assertNull(Screens.nextStarted());

        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTwoLinksOpenTheAgreementAndThePolicy() {
        Robolectric.buildActivity(StartActivity.class).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first span found covers the agreement words and opens type 1; the second span opens
        // type 0.
        assertEquals("用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(message);
        Intent agreement = Screens.nextStarted();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, Screens.nextStarted().getIntExtra("type", -1));
    }
}
