/*
 * Drives LauncherActivity's config request against ConfigServer data. It checks what ends up in
 * AdConfig and AdActivity, whether the splash fills, and that MainActivity follows. The first
 * test's config is keyed by the package name, and its answer must store appName as the channel and
 * the huawei, vivo, xiaomi and oppo values as the four code ids. Other cases cover a config under
 * the stored channel with status '0', three attempts with the server down, closeAd -1, and a
 * brought-to-front launch that finishes without sending a request.
 */
package animal.world.rten.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import animal.world.rten.MainActivity;
import animal.world.rten.R;
import animal.world.rten.Screens;
import animal.world.rten.ads.AdActivity;
import animal.world.rten.ads.AdConfig;

import configserver.ConfigServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void firstRun() {
        // Every test starts with ads on in mode 0, channel "1" and an empty full-screen id. The
        // hour-long interval makes a change to 300000 visible.
        Screens.ads(false, 0);
        AdConfig.setChannel("1");
        AdConfig.setFullScreenCodeId("");
        AdActivity.adIntervalMillis = 3600000;
    }

    private static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static long requests() {
        // Counts RxHttp log lines that start an outgoing POST, i.e. the config requests sent so
        // far.
        return ShadowLog.getLogsForTag("RxHttp").stream().filter(l -> l.msg.startsWith("--> POST")).count();
    }

    @Test
    public void firstRunStoresTheConfigShowsTheSplashThenMain() throws Exception {
        ConfigServer server = Screens.server("{configs:{'animal.world.rten':{closeAd:0,vacation:0,obj:{appName:'AW',"
                + "huawei:'11',vivo:'12',xiaomi:'13',oppo:'14',three:'x',meizu:'2',baidu:'5'}}}}");
        try {
            LauncherActivity launcher = launch();
            ViewGroup splash = launcher.findViewById(R.id.splash_container);
            // The splash container gaining a child shows the splash ad was placed, and the
            // launcher must still be open.
            assertTrue(Screens.waitUntil(() -> splash.getChildCount() > 0));
            assertFalse(launcher.isFinishing());
            assertEquals("AW", AdConfig.getChannel());
            assertEquals("11 12 13 14", AdConfig.getFullScreenCodeId() + " " + AdConfig.getInteractionCodeId() + " "
                    + AdConfig.getVideoCodeId() + " " + AdConfig.getBannerCodeId());
            assertFalse(AdConfig.adsDisabled);
            // With closeAd 0 and vacation 0, this config must give ad mode 2 and an interval of
            // 300000 ms (5 minutes).
            assertEquals(2, AdConfig.adMode);
            assertEquals(300000, AdActivity.adIntervalMillis);
            Screens.follow(MainActivity.class);
            assertTrue(launcher.isFinishing());
            // Once the launcher moves on, the splash view must be gone from its container.
            assertEquals(0, splash.getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void laterRunAsksWithTheStoredChannelAndStatusZeroTurnsAdsOff() throws Exception {
        AdConfig.setChannel("AW");
        AdConfig.setFullScreenCodeId("11");
        // Only an AW entry exists, so the request must use the stored channel. Its status '0' must
        // turn ads off, leaving the splash empty.
        ConfigServer server = Screens.server("{configs:{AW:{closeAd:0,vacation:1,obj:{status:'0',vivo:'1.1'}}}}");
        try {
            LauncherActivity launcher = launch();
            Screens.follow(MainActivity.class);
            assertTrue(AdConfig.adsDisabled);
            assertEquals(0, AdConfig.adMode);
            assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownTriesThreeTimesThenMainWithAdsOff() {
        // No server runs, so every request fails.
        LauncherActivity launcher = launch();
        Screens.follow(MainActivity.class);
        // Exactly three POSTs, one first attempt and two retries, before MainActivity starts with
        // ads off.
        assertEquals(3, requests());
        assertTrue(AdConfig.adsDisabled);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void closeAdMinusOneLetsTheChannelDecideAnErrorAnswerUsesCloseAdAndBroughtToFrontCloses() throws Exception {
        AdConfig.setFullScreenCodeId("11");
        // closeAd -1 leaves the decision to the channel's own values, which here must give ads off
        // and mode 1.
        ConfigServer server = Screens.server("{configs:{'animal.world.rten':{closeAd:-1,vacation:1,obj:{appName:'AW',huawei:'11',vivo:'1.1'}}}}");
        try {
            launch();
            Screens.follow(MainActivity.class);
            assertTrue(AdConfig.adsDisabled);
            assertEquals(1, AdConfig.adMode);

            // later run: no config under "AW", the error answer's closeAd (0) turns ads on again
            LauncherActivity later = launch();
            ViewGroup splash = later.findViewById(R.id.splash_container);
            assertTrue(Screens.waitUntil(() -> splash.getChildCount() > 0));
            assertFalse(AdConfig.adsDisabled);
            Screens.follow(MainActivity.class);

            // Request count before the brought-to-front launch, to show that launch sends none.
            long asked = requests();
            Intent front = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT must already be finishing when
            // setup returns.
            assertTrue(Robolectric.buildActivity(LauncherActivity.class, front).setup().get().isFinishing());
            int[] rounds = {0};
            // The condition first holds on its eleventh call, so about 1.1 s of looper time passes
            // for any late request or activity start to show.
            Screens.waitUntil(() -> ++rounds[0] > 10);
            assertEquals(asked, requests());
            assertNull(Screens.nextStarted());
        } finally {
            server.stop();
        }
    }
}
