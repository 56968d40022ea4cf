package vpn.client.app.core.service;

import android.os.Handler;
import android.os.Looper;

/** Has the manager move the VPN toward the home screen's state, on the main thread, every 300 ms. */
public class VpnStartThread extends Thread {
    public final VpnManager manager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VpnStartThread(VpnManager manager) {
        this.manager = manager;
        // The thread is a daemon, so this endless loop never keeps the process from exiting.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            // step touches views, so it is posted to the main thread. An interrupt during the
            // sleep is the only way out.
            mainHandler.post(manager::step);
        }
    }
}
