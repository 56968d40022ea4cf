/*
 * Launches the app's launcher activity under Robolectric through HomeLauncher and checks what a
 * start leaves behind. A first launch must inflate the home views, persist the device id, write
 * client, notification and SDK config to the SDK storage file, create the notification channel,
 * mark the app initialised, aim the connection at connected and start both services. A later
 * launch must reuse the stored id and stay unconnected. Ad extras must drop the non-personalised
 * flag once consent arrives. Each test ends with settle so connect work from one test does not
 * reach the next.
 */
package com.selrorex.eaglevpn.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.anchorfree.hydrasdk.HydraSDKConfigProviderRemote;
import com.google.ads.consent.ConsentStatus;
import com.selrorex.eaglevpn.application.helperManager.OnClearFromRecentService;
import com.selrorex.eaglevpn.application.homeManager.home_controller;
import com.selrorex.eaglevpn.application.speedmeter.service.DataService;
import com.unlimitedvpn.eaglevpn_master.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.vpn.sdk.storage.PreferenceStorage;
import common.app.util.helper.UiHelper;
import f.h.d.k;
import vpn.client.app.core.consent.ConsentListener;
import vpn.client.app.core.data.AppPreferences;
import vpn.client.app.core.data.DeviceId;
import vpn.client.app.core.state.ConnectionState;
import vpn.client.app.core.status.ConnectionStatus;

@RunWith(RobolectricTestRunner.class)
public class HomeLaunchTest {
    /**
     * Runs after every test; settle does nothing when HomeHolder holds no activity.
     */
    @After
    public void tearDown() {
        HomeLauncher.settle();
    }

    @Test
    public void firstLaunchWiresTheScreenStoresTheConfigAndStartsConnecting() throws Exception {
        // Cleared so the id compared below must be set by this launch rather than left in the
        // static field by an earlier test.
        DeviceId.instance.id = null;
        home_controller home = HomeLauncher.launch();
        // Every listed view must be found in the inflated screen; findViewById gives null for a
        // missing id, which fails here.
        for (int id : new int[] {R.id.connect_base, R.id.connect_base1, R.id.selectServer, R.id.connect_animator,
                R.id.loading, R.id.flag, R.id.location_info, R.id.toolbar, R.id.drawer_layout, R.id.nav_view, R.id.adView}) {
            assertNotNull(home.findViewById(id));
        }
        assertEquals(DeviceId.instance.id, home.getSharedPreferences("PREF_UNIQUE_ID", 0).getString("PREF_UNIQUE_ID", null));

        // b gives null unless all three config entries are stored, so a start that wrote only some
        // of them fails at the next line with a NullPointerException.
        HydraSDKConfigProviderRemote.a stored = HydraSDKConfigProviderRemote.b(home);
        assertEquals("afdemo", stored.a.getCarrierId());
        assertEquals("vpn", stored.b.channelId);
        // The channel that the stored notification config names must really exist, since on
        // Android 8 and later a notification posted to an unknown channel is not shown.
        assertNotNull(home.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));
        assertEquals(home.getString(R.string.app_name), stored.b.title);
        assertTrue(stored.c.d && stored.c.f && !stored.c.g);
        // The stored client string must equal k's a of the client that b built from that same
        // string, so the entry and the client read back from it agree.
        assertEquals(new k().a(stored.a), PreferenceStorage.getInstance(home).getString("sdk:config:extra:client", ""));

        assertTrue(AppPreferences.instance.prefs.getBoolean("app_initialized", false));
        // the start thread may already have carried the first launch's connect through
        assertEquals(ConnectionState.connected, ConnectionStatus.targetState);
        // Compared with unconnected instead of a fixed state, since the controller may be
        // connecting or already connected when the test gets here.
        assertNotEquals(ConnectionState.unconnected, home.connectionController.state);

        List<String> started = new ArrayList<>();
        // Each getNextStartedService call takes one recorded start off the queue and gives null
        // once none is left, ending the loop; only membership is checked, not order.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        assertTrue(started.contains(OnClearFromRecentService.class.getName()));
        assertTrue(started.contains(DataService.class.getName()));
    }

    @Test
    public void laterLaunchKeepsTheDeviceIdAndDoesNotConnect() throws Exception {
        DeviceId.instance.id = null;
        HomeLauncher.launch();
        String id = DeviceId.instance.id;
        // Resets both connection states and stops the SDK so the first launch's connect cannot
        // carry into the second launch's controller.
        HomeLauncher.settle();
        // With the in-memory id cleared, the check below only passes if the second launch gets the
        // id back from what the first launch stored.
        DeviceId.instance.id = null;
        home_controller home = HomeLauncher.launch();
        assertEquals(id, DeviceId.instance.id);
        // The second launch must start no connect, unlike the first.
        assertEquals(ConnectionState.unconnected, home.connectionController.state);
    }

    @Test
    public void adsArePersonalisedOnlyWithConsent() {
        Context app = RuntimeEnvironment.getApplication();
        // Without any consent update the ad request extras carry npa set to "1", which asks for
        // non-personalised ads.
        assertEquals("1", UiHelper.getAdExtras(app).getString("npa"));
        new ConsentListener(app).onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
        // PERSONALIZED removes the key entirely rather than setting it to another value.
        assertFalse(UiHelper.getAdExtras(app).containsKey("npa"));
    }
}
