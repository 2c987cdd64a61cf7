/*
 * Empty EventBus message that AdManager posts when it skips an interstitial load. It clears the
 * dialog-showing flags in AdActivity and AdFragment.
 */
package animal.world.rten.ads;

public class AdDialogCloseEvent {
}
