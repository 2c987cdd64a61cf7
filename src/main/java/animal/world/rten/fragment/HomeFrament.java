/*
 * Shows two lists of audio items and either plays the chosen item's content asset or copies it
 * into the ringtones directory. Each tap stores the action in actionType and the item in
 * currentModel, then calls showAdOrProceed; onAdProceed posts a Runnable on the top bar that reads
 * both fields and branches. Playback uses one MediaPlayer in mMediaPlayer, and the playing flag
 * turns the next play action into a stop. Page-change events and onPause both release the player
 * and clear playing.
 */
package animal.world.rten.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.App;
import animal.world.rten.R;
import animal.world.rten.ads.AdFragment;
import animal.world.rten.adapter.DownAdapter;
import animal.world.rten.adapter.HomeTopAdapter;
import animal.world.rten.decoration.GridSpacingItemDecoration;
import animal.world.rten.entity.DataModel;
import animal.world.rten.entity.PageChangeEvent;
import animal.world.rten.util.AnimalCategories;
import animal.world.rten.util.OnDataModelClickListener;
import animal.world.rten.util.PermissionHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFrament extends AdFragment {

    /**
     * 1 plays currentModel's content asset and 2 copies it to the ringtones directory; the switch
     * in onAdProceed handles no other value.
     */
    private int actionType;
    private HomeTopAdapter list1Adapter;
    @BindView(R.id.list1)
    RecyclerView list1;
    private DownAdapter list2Adapter;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Item of the last tap; getContent gives the asset path to play or copy, and getTitle names
     * the copied file.
     */
    private DataModel currentModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * Delivered on the main thread. Leaving page 1 (this page in MainActivity) stops audio and clears playing, so the next tap
     * starts playback again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(PageChangeEvent msg) {
        if (msg.getPos() != 1) {
            stopPlayback();
            playing = false;
        }
    }

    /**
     * True from when a clip starts until it completes, the next play tap, a page change or
     * onPause; while true, a play action on any item stops audio instead of starting that item.
     */
    private boolean playing;

    @Override
    protected void initViews() {
        topbar.setTitle("动物语音包");

        setupList1();
        setupList2();
    }

    private void setupList1() {
        list1Adapter = new HomeTopAdapter(AnimalCategories.getHomeTopList());
        list1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list1.setAdapter(list1Adapter);

        list1Adapter.setOnItemClickListener((adapter, view, position) -> onList1Click(adapter, view, position));

        // This extra adapter listener, separate from the row click, selects the copy action and
        // requests no permission.
        list1Adapter.setClickListener(new OnDataModelClickListener() {
            @Override
            public void onClick(DataModel s) {
                actionType = 2;
                currentModel = s;

                showAdOrProceed();
            }
        });
    }

    private void setupList2() {
        list2Adapter = new DownAdapter(AnimalCategories.getDownList());
        list2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list2.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 27)));
        list2.setAdapter(list2Adapter);
        list2Adapter.setOnItemClickListener((adapter, view, position) -> onList2Click(adapter, view, position));
        list2Adapter.setClickListener(new OnDataModelClickListener() {
            @Override
            public void onClick(DataModel s) {
                actionType = 2; // download
                currentModel = s;

                showAdOrProceed();
            }
        });
    }

    private void onList1Click(BaseQuickAdapter adapter, View view, final int position) {

        // The play action is recorded only inside onGranted, so nothing is set or started until
        // PermissionHelper reports the permission granted; the item at position is fetched when
        // the callback runs.
        PermissionHelper.requestPermissions(requireActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                actionType = 1;
                currentModel = list1Adapter.getItem(position);

                showAdOrProceed();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void onList2Click(BaseQuickAdapter adapter, View view, final int position) {
        PermissionHelper.requestPermissions(requireActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                actionType = 1;
                currentModel = list2Adapter.getItem(position);

                showAdOrProceed();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    MediaPlayer mMediaPlayer;

    private void playAsset(String file) {
        // A fresh player is made on each call; onAdProceed calls stopPlayback just before this, so
        // the previous player has already been released.
        mMediaPlayer = new MediaPlayer();
        try {
            // playAsset runs inside the posted Runnable on the UI thread, so runOnUiThread
            // performs this dismissal at once, before the asset is opened.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissTipDialog();
                }
            });
            mMediaPlayer.reset();
            // openFd describes a region inside the app package, which is why the start offset and
            // length are passed on rather than the bare descriptor.
            AssetFileDescriptor afd = context.getAssets().openFd(file);
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            mMediaPlayer.prepare();
            mMediaPlayer.start();

        } catch (IOException e) {
            dismissTipDialog();
            e.printStackTrace();
        }

        // Registered after start; on completion playing is cleared, so the next play tap starts a
        // clip instead of only stopping.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Toast.makeText(getContext(), "播放结束", Toast.LENGTH_SHORT).show();
                playing = false;
            }
        });
    }


    /**
     * Returns at once for a null or empty path; otherwise asks the media scanner to index the file
     * and, when the scan reports back, broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the
     * resulting uri.
     */
    public static void scanMediaFile(Context context, final String path) {
        if (TextUtils.isEmpty(path))
            return;
        MediaScannerConnection.scanFile(context, new String[]{path}, null, (pathToScan, uri) -> {
            Intent scaner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scaner.setData(uri);
            context.sendBroadcast(scaner);
        });
    }

    /**
     * The field is nulled after release, so a second call, or one before any playback, only
     * dismisses the tip dialog.
     */
    private void stopPlayback() {
        dismissTipDialog();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onAdProceed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Returning here, before showTipDialog, leaves no dialog open when nothing has
                // been chosen.
                if (currentModel == null) {
                    return;
                }

                showTipDialog("");
                switch (actionType) {
                    case 1: {
                        if (currentModel == null) {
                            stopPlayback();
                            playing = false;
                            return;
                        }

                        // Example: with playing false, tapping item A releases the old player,
                        // starts A and sets playing. Tapping item B next finds playing true, so
                        // audio stops, the end toast shows, and B starts only on a further tap.
                        if (!playing) {
                            stopPlayback();
                            playAsset(currentModel.getContent());
                            Toast.makeText(getContext(), "开始播放", Toast.LENGTH_SHORT).show();

                            playing = true;
                            return;
                        }

                        stopPlayback();
                        Toast.makeText(getContext(), "播放结束", Toast.LENGTH_SHORT).show();

                        playing = false;
                        break;
                    }
                    case 2: {
                        // Example: a title of "Cat" gives <ringtones dir>/Cat.mp3; the .mp3 suffix
                        // is added whatever the asset's own extension.
                        String downPath = App.getInstance().getRingtonesDir() + "/" + currentModel.getTitle() + ".mp3";
                        boolean copied = copyAssets(getContext(), currentModel.getContent(), downPath);
                        scanMediaFile(getContext(), downPath);

                        // A failed copy shows a failure toast instead of the download path.
                        dismissTipDialog();
                        if (!copied) {
                            Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Toast.makeText(getContext(), "下载成功，请在" + downPath + "查看", Toast.LENGTH_SHORT).show();

                        break;
                    }
                }
            }
        });
    }

    /**
     * An asset path with no children is copied as one file to destDir. For a folder, destDir is
     * created and each child is copied recursively. Any exception is printed and ends the copy,
     * which then returns false.
     */
    public boolean copyAssets(Context context, String assetDir, String destDir) {
        try {
            String[] files = context.getAssets().list(assetDir);
            // AssetManager.list returns an empty array for a plain file, so this branch copies it;
            // a path that does not exist also lands here, open throws, and the catch returns
            // false.
            if (files.length <= 0) {
                InputStream is = context.getAssets().open(assetDir);
                FileOutputStream fos = new FileOutputStream(new File(destDir));
                // The copy runs in 1024-byte chunks; read returns -1 at end of stream, and write
                // uses byteCount so a short last chunk writes only the bytes read.
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                is.close();
                fos.close();
            } else {
                new File(destDir).mkdirs();
                // Example: assetDir "sounds" holding a.mp3 and b.mp3 yields destDir/a.mp3 and
                // destDir/b.mp3; the first child that fails stops the loop and makes the whole
                // call return false.
                for (String file : files)
                    if (!copyAssets(context, assetDir + "/" + file, destDir + "/" + file)) return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio when the fragment leaves the foreground, and clears playing.
        stopPlayback();
        playing = false;
    }
}
