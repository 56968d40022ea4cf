package com.selrorex.eaglevpn.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.anchorfree.hydrasdk.HydraSdk;
import com.selrorex.eaglevpn.application.homeManager.home_controller;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import vpn.client.app.core.state.ConnectionState;
import vpn.client.app.core.status.ConnectionStatus;
import vpn.client.app.core.ui.HomeHolder;

/** Starts the app as a launcher does, and lets the main looper run for the tests. */
public class HomeLauncher {
    /**
     * Resolving the launcher entry from the manifest lets the test follow whichever activity is
     * declared there, but the cast fails if that is not a home_controller.
     */
    public static home_controller launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // The resolved entry is null when the package declares no launcher activity, and this line
        // then throws.
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return (home_controller) Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Launches as a later start would, with the first-launch connect already done. */
    public static home_controller relaunch() throws Exception {
        // Commit writes the flag before the launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
                .edit().putBoolean("app_initialized", true).commit();
        return launch();
    }

    /** Runs the main looper, where the start thread's steps arrive, until the condition holds (5 s at most). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 50 rounds of 100 ms gives 5 s. The condition is checked before each wait, and when
        // time runs out this returns without failing, so callers check the condition themselves.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Leaves nothing for the start threads of this test to do in the next one. */
    public static void settle() {
        // Nothing was launched in this test, so there is nothing to reset.
        if (HomeHolder.instance.activity == null) {
            return;
        }
        HomeHolder.instance.activity.connectionController.state = ConnectionState.unconnected;
        ConnectionStatus.targetState = ConnectionState.unconnected;
        HydraSdk.stop();
    }
}
