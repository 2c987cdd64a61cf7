package animal.world.rten.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.b;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

/**
 * 系统权限通用
 */
public class PermissionHelper {

    /**
     * The callback may be null, and it is never told about a denial.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 permissionRequest = j_2.j(activity);
        permissionRequest.e(permissions);
        permissionRequest.f(new d_2() {
            // Kept per request, so the settings dialog appears at most once even if both callbacks
            // report a denial.
            boolean isShow = false;

            @Override
            public void a(List<String> permissions, boolean isAll) {
                // onGranted runs only when isAll is true; a partial grant shows the settings
                // dialog instead.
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
            public void b(List<String> permissions, boolean isNever) {
                if (!isShow) {
                    PermissionHelper.showSettingsDialog(activity, permissions);
                    isShow = true;
                }
            }
        });
    }

    private static void showSettingsDialog(Activity activity, List<String> permissions) {
        b.a builder = new b.a(activity);
        // Both buttons dismiss the dialog; only "是" passes the same permission list on to j_2.h.
        builder.z("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.c("否", (dialog1, which) -> dialog1.dismiss());
        builder.c("是", (dialog1, which) -> {
            dialog1.dismiss();
            j_2.h(activity, permissions);
        });
        builder.t();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
