package com.selrorex.eaglevpn.application.helperManager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import vpn.client.app.core.service.VpnManager;

/** Disconnects the VPN when the app's task is swiped away from the recent apps. */
public class OnClearFromRecentService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the process, this service is not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // This also sets the cycle's target to unconnected before the SDK stops.
        VpnManager.instance.disconnect();
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
