/*
 * Exercises the sounds page, tab index 1 of MainActivity, with ads off. The setup opens the page
 * and registers media info for one asset so that ShadowMediaPlayer can play it. Taps on grid items
 * start or release HomeFrament.mMediaPlayer, the download button copies an asset into the
 * ringtones directory, and when the all-files-access permission is missing a dialog takes the
 * place of playback and leads to the system settings. The controller and fragment are kept in
 * fields so that tests can switch tabs and pause the activity.
 */
package animal.world.rten.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.App;
import animal.world.rten.MainActivity;
import animal.world.rten.R;
import animal.world.rten.Screens;
import animal.world.rten.entity.DataModel;
import animal.world.rten.util.AnimalCategories;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {

    private ActivityController<MainActivity> controller;
    private HomeFrament home;

    @Before
    public void openSoundsPage() throws Exception {
        Screens.ads(true, 0);
        // Data sources named by asset offset, so the app's own openFd matches.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Gives Robolectric an external directory named sdcard for the app's file operations.
        ShadowEnvironment.addExternalDir("sdcard");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(1);
        // After tab 1 is selected, fragment index 1 in the manager is cast to the sounds page; the
        // cast throws if that order changes.
        home = (HomeFrament) controller.get().getSupportFragmentManager().getFragments().get(1);
        // Only grid sound 1 can play.
        AssetFileDescriptor afd = home.getContext().getAssets().openFd(AnimalCategories.getDownList().get(1).getContent());
        // The data source is built from the same descriptor, offset and length that the app opens,
        // so with the transform above the names match; the media info is a 60000 ms duration with
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private void tab(int index) {
        ((QMUITabSegment) controller.get().findViewById(R.id.tabs)).selectTab(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up the bound holder at an adapter position in the RecyclerView with the given id; a
     * position that is not laid out gives a null holder, and the call then throws.
     */
    private View item(int list, int position) {
        return ((RecyclerView) home.getView().findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks, then runs posted main-thread work so its effects are visible to the next assertion.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapPlaysTheSoundSecondTapStopsAndDownloadCopiesIt() throws Exception {
        tap(item(R.id.list2, 1));
        MediaPlayer player = home.mMediaPlayer;
        assertEquals(State.STARTED, shadowOf(player).getState());
        // A second tap on the same item releases the player, shown by the END state, and clears
        // the field.
        tap(item(R.id.list2, 1));
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(home.mMediaPlayer);

        // The down button of the first top-list item copies that sound's asset to the ringtones
        // directory as title plus .mp3; the byte comparison proves a full copy, and the toast text
        // must name the path.
        tap(item(R.id.list1, 0).findViewById(R.id.down));
        DataModel cat = AnimalCategories.getHomeTopList().get(0);
        String path = App.getInstance().getRingtonesDir() + "/" + cat.getTitle() + ".mp3";
        assertArrayEquals(home.getContext().getAssets().open(cat.getContent()).readAllBytes(),
                Files.readAllBytes(new File(path).toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(path));
    }

    @Test
    public void leavingThePageOrPausingStopsPlayback() {
        tap(item(R.id.list2, 1));
        MediaPlayer player = home.mMediaPlayer;
        // Switching to tab 0 releases the playing player.
        tab(0);
        assertEquals(State.END, shadowOf(player).getState());

        // Returning to tab 1 and tapping again creates a new player, so the field is read again
        // before pausing releases it.
        tab(1);
        tap(item(R.id.list2, 1));
        player = home.mMediaPlayer;
        assertEquals(State.STARTED, shadowOf(player).getState());
        controller.pause();
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void withoutThePermissionATapLeadsToTheSettingsScreen() {
        Context c = home.getContext();
        // Marks the manage-external-storage app op as errored for this package, so the tap that
        // follows starts no player and shows a dialog instead.
        shadowOf(c.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                c.getApplicationInfo().uid, c.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(item(R.id.list2, 1));
        assertNull(home.mMediaPlayer);
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(window).get(0).startsWith("未授予相关权限"));

        ArrayList<View> yes = new ArrayList<>();
        window.findViewsWithText(yes, "是", View.FIND_VIEWS_WITH_TEXT); // the message, then the action
        // The last match is the action button, which starts the all-files-access settings screen.
        tap(yes.get(yes.size() - 1));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Screens.nextStarted().getAction());
    }
}
