/*
 * Shared Robolectric helpers for the app's tests. waitUntil alternates running the main looper
 * with short real sleeps, so worker threads can post their results. follow takes the next
 * started-activity intent and builds that activity. texts and listCounts walk only the visible
 * view tree. ads resets the static ad settings to a known state, and server starts a ConfigServer
 * on the app's configured port.
 */
package animal.world.rten;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.ads.AdActivity;
import animal.world.rten.ads.AdConfig;
import animal.world.rten.entity.ApiConfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import configserver.ConfigServer;

import java.io.IOException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: run the main looper while background work finishes, follow started activities, read screens. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to 15 s of real time. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, while each round advances the looper's fake clock by
        // 100 ms. Delayed main-thread work therefore elapses much faster than real time, within at
        // most about 15000 / 20 = 750 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep gives network and background threads time to finish and post
                // callbacks before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
        return false;
    }

    /** Starts the config server stand-in on its own data, at the port of the api.baseUrl setting. */
    public static ConfigServer server(String json) throws IOException {
        // Parses json into a JsonObject for the server's data. The port comes from baseUrl, so the
        // app's own requests reach it.
        return new ConfigServer(Uri.parse(ApiConfig.baseUrl).getPort(), new Gson().fromJson(json, JsonObject.class)).start();
    }

    /** Ads on (or off) in the given mode, with every slot's code id set and no ad shown yet. */
    public static void ads(boolean disabled, int mode) {
        // Sets ads off or on and the mode, gives every slot a non-empty code id, and clears
        // AdActivity's timing, dialog and pending-class state left by earlier tests.
        AdConfig.adsDisabled = disabled;
        AdConfig.adMode = mode;
        AdConfig.setFullScreenCodeId("1");
        AdConfig.setInteractionCodeId("2");
        AdConfig.setVideoCodeId("3");
        AdConfig.setBannerCodeId("4");
        AdActivity.lastAdTime = 0;
        AdActivity.showAdDialog = true;
        AdActivity.pendingAdClass = null;
    }

    public static Intent nextStarted() {
        // Removes and returns the oldest intent in the application's started-activity queue, so
        // each call consumes one; null when none is pending.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity and brings it up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> type) {
        // The one-element array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        // Fails, naming the intent, when nothing started within the wait or when the started
        // component's class name differs from type.
        if (next[0] == null || !type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + next[0]);
        }
        // Building with the started intent hands its extras to the new activity, and setup takes
        // it through create, start and resume.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The texts shown under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        walk(root, out, null);
        return out;
    }

    /** The item counts of the lists shown under a view, in order. */
    public static List<Integer> listCounts(View root) {
        List<Integer> out = new ArrayList<>();
        walk(root, null, out);
        return out;
    }

    private static void walk(View v, List<String> texts, List<Integer> counts) {
        // Skips hidden views, and any group whose area is wholly off screen together with all its
        // children. Plain views only need isShown.
        if (!v.isShown() || v instanceof ViewGroup && !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // QMUIQQFaceView is not a TextView, so its text is read separately. Empty texts are
        // dropped.
        CharSequence text = v instanceof TextView ? ((TextView) v).getText()
                : v instanceof QMUIQQFaceView ? ((QMUIQQFaceView) v).getText() : null;
        if (texts != null && text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        // Counts all adapter items, including ones not laid out, and still walks the
        // RecyclerView's children for their texts.
        if (v instanceof RecyclerView && counts != null && ((RecyclerView) v).getAdapter() != null) {
            counts.add(((RecyclerView) v).getAdapter().getItemCount());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), texts, counts);
            }
        }
    }
}
