/*
 * Empty EventBus message that AdManager posts when a full-screen video closes or cannot be shown,
 * or when the watch-ad dialog is skipped.
 */
package animal.world.rten.ads;

public class AdCloseEvent {
}
