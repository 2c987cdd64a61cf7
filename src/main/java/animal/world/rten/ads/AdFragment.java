/*
 * Fragment counterpart of AdActivity that gates an action behind an optional watch-ad dialog.
 * showAdOrProceed records this fragment's class name in AdActivity.pendingAdClass. When adMode is
 * 2 it asks AdManager for the dialog; otherwise, or when ads are disabled, onAdProceed runs at
 * once. A later AdCloseEvent makes the matching fragment clear the name and proceed.
 */
package animal.world.rten.ads;

import android.os.Bundle;

import animal.world.rten.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean dialogShowing = false;

    protected void showAdOrProceed() {
        if (AdConfig.adsDisabled) {
            onAdProceed();
            return;
        }
        // Set before the dialog is requested so that an immediate AdCloseEvent, posted when
        // AdManager skips the dialog, still finds the name.
        AdActivity.pendingAdClass = getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(requireActivity());
            adManager.showWatchAdDialog();
        } else {
            onAdProceed();
        }
    }

    protected void onAdProceed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(AdActivity.pendingAdClass)) {
            AdActivity.pendingAdClass = null;
            onAdProceed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (dialogShowing) {
            dialogShowing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
