/*
 * A daemon thread that sleeps 1500 ms and then clears the helper's shareLocked flag; an interrupt
 * only ends the wait early, and the flag is cleared either way.
 */
package vpn.client.app.core.ui;

/** Unlocks sharing again after a short while. */
public class ShareUnlockThread extends Thread {
    public final NavigationHelper navigationHelper;

    public ShareUnlockThread(NavigationHelper navigationHelper) {
        this.navigationHelper = navigationHelper;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException ignored) {
        }
        navigationHelper.shareLocked = false;
    }
}
