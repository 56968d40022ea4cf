/*
 * Marks, through the static flag c, whether an instance of this service exists: onCreate raises it
 * and onDestroy lowers it, and binding is refused by returning null.
 */
package com.selrorex.eaglevpn.application.speedmeter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The speed meter's service; c is true while it runs. */
public class DataService extends Service {
    public static boolean c;

    @Override
    public void onCreate() {
        super.onCreate();
        c = true;
    }

    @Override
    public void onDestroy() {
        c = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
