/*
 * Requests runtime permissions through XXPermissions. The caller's callback fires only when every
 * requested permission is granted. Any partial grant or denial instead shows, at most once per
 * request, a dialog that can open the settings screen for the permissions reported in that
 * callback.
 */
package animal.world.rten.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

/**
 * 系统权限通用
 */
public class PermissionHelper {

    /**
     * callback may be null. In that case a full grant does nothing beyond the request itself.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(permissions);
        permissionRequest.request(new OnPermissionCallback() {
            // Kept per request and shared by both callbacks, so one request never stacks two
            // settings dialogs.
            boolean isShow = false;

            @Override
            public void onGranted(List<String> permissions, boolean isAll) {
                // A partial grant does not call callback. It is handled like a denial and shows
                // the settings dialog.
                if (isAll) {
                    if (callback != null)
                        callback.onGranted();
                } else {
                    if (!isShow) {
                        PermissionHelper.showSettingsDialog(activity, permissions);
                        isShow = true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean isNever) {
                // isNever is not checked, so a plain denial and a permanent one both lead to the
                // same dialog.
                if (!isShow) {
                    PermissionHelper.showSettingsDialog(activity, permissions);
                    isShow = true;
                }
            }
        });
    }

    private static void showSettingsDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        // Both buttons dismiss the dialog; only "是" passes the same permission list on to
        // XXPermissions.startPermissionActivity.
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        builder.addAction("是", (dialog, which) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(activity, permissions);
        });
        builder.show();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
