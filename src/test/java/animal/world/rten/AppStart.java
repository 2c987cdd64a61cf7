/*
 * Runs the app end to end under Robolectric against a local ConfigServer on port 18931, printing
 * what each screen shows. It accepts the consent dialog on StartActivity and follows the started
 * LauncherActivity until its splash container has content. It then follows MainActivity and
 * selects each tab in turn, printing visible texts and list item counts. Nothing is asserted, but
 * follow throws if a different activity is started than expected.
 */
package animal.world.rten;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import animal.world.rten.activty.LauncherActivity;
import animal.world.rten.activty.StartActivity;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the default test run): starts the config server stand-in, then the app
 * as a person would meet it, printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is stopped in finally, so the port is released even when a screen never
        // appears.
        ConfigServer server = new ConfigServer(18931, ConfigServer.load(ConfigServer.DEFAULT_DATA)).start();
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            print(start);
            Dialog consent = ShadowDialog.getLatestDialog();
            System.out.println("  dialog: " + Screens.texts(consent.getWindow().getDecorView()));
            consent.findViewById(R.id.positive).performClick();

            LauncherActivity launcher = Screens.follow(LauncherActivity.class);
            print(launcher);
            // Waits up to 15 s for the splash container to gain a child view. The result is
            // ignored, so a timeout still goes on to MainActivity.
            Screens.waitUntil(() -> launcher.findViewById(R.id.splash_container) != null
                    && ((android.view.ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount() > 0);
            print(launcher);

            MainActivity main = Screens.follow(MainActivity.class);
            QMUITabSegment tabs = main.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.selectTab(i);
                // A condition that is already true still runs the looper for 100 ms, letting the
                // selected page settle before printing.
                Screens.waitUntil(() -> true);
                System.out.println("-- tab " + i);
                print(main);
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        // Runs pending main-looper tasks first, so the printout includes posted work.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.println("  texts: " + Screens.texts(activity.getWindow().getDecorView()));
        System.out.println("  list items: " + Screens.listCounts(activity.getWindow().getDecorView()));
    }
}
