package vpn.client.app.core.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.selrorex.eaglevpn.application.homeManager.home_controller;

/** Opens the server list, and locks sharing while a share is under way. */
public class NavigationHelper {
    public static final NavigationHelper instance = new NavigationHelper();
    /**
     * This is volatile because ShareUnlockThread clears it from its own thread.
     */
    public volatile boolean shareLocked;

    public void openServerList(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The holder is read only when the delay ends, so whatever home screen is held then is
            // used.
            home_controller activity = HomeHolder.instance.activity;
            activity.startActivity(new Intent(activity, ServerListActivity.class));
        }, delayMillis);
    }
}
