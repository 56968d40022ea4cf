/*
 * Runs the connect cycle of the home screen under Robolectric. launchAt stores a location and
 * relaunches through HomeLauncher. A click on the connect view starts a cycle, and runUntil drives
 * the looper until the controller reaches a state. The tests follow a cycle at a chosen location,
 * a click while stoping, a location the SDK refuses, and removal of the app's task.
 */
package com.selrorex.eaglevpn.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;
import android.view.View;

import com.anchorfree.hydrasdk.HydraSdk;
import com.selrorex.eaglevpn.application.helperManager.OnClearFromRecentService;
import com.selrorex.eaglevpn.application.homeManager.home_controller;
import com.unlimitedvpn.eaglevpn_master.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.switchable.SwitchableTransport;
import app.vpn.sdk.standin.StandInTransportFactory;
import app.vpn.sdk.vpnservice.VpnState;
import vpn.client.app.core.service.VpnManager;
import vpn.client.app.core.state.ConnectionState;
import vpn.client.app.core.status.ConnectionStatus;
import vpn.client.app.core.ui.ConnectionViewController;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    ConnectionViewController controller;
    View connect;

    void launchAt(String location) throws Exception {
        // commit, not apply, so the location is written before the relaunched controller reads it
        // for showLocation.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("selected_location", location).commit();
        home_controller home = HomeLauncher.relaunch();
        controller = home.connectionController;
        connect = home.findViewById(R.id.connect_base);
    }

    void clickAndRunUntil(ConnectionState state) throws InterruptedException {
        // The assertion fails the test if runUntil returns without the state having been reached.
        connect.performClick();
        HomeLauncher.runUntil(() -> controller.state == state);
        assertEquals(state, controller.state);
    }

    @After
    public void tearDown() {
        HomeLauncher.settle();
    }

    @Test
    public void clickConnectsThenDisconnects() throws Exception {
        launchAt("jp");
        // A marker value: reading 0 later shows that a traffic update reached the manager during
        // this connection.
        VpnManager.instance.bytesTx = -1;
        connect.performClick();
        // Checked straight after the click, before any looper work lets the SDK move.
        assertEquals("Connecting", controller.connectButton.getText().toString());
        HomeLauncher.runUntil(() -> controller.state == ConnectionState.connected);
        assertEquals(VpnState.CONNECTED, HydraSdk.state);
        assertEquals("Connected", controller.connectButton.getText().toString());
        StandInTransportFactory.Transport transport = (StandInTransportFactory.Transport) ((SwitchableTransport) HydraSdk.transport).currentTransport;
        assertEquals("jp", transport.arguments.extras.getString("location"));
        assertEquals("standin", HydraSdk.lastCredentials.trackingData.getString("server_protocol"));
        assertEquals(0, VpnManager.instance.bytesTx);

        // From connected, the click leads through stoping; step stops the SDK and, once
        // HydraSdk.state is IDLE, sets unconnected with the idle look.
        clickAndRunUntil(ConnectionState.unconnected);
        assertEquals(VpnState.IDLE, HydraSdk.state);
        assertFalse(transport.connected);
        assertEquals("Connect", controller.connectButton.getText().toString());
    }

    @Test
    public void clickWhileStoppingReconnects() throws Exception {
        launchAt("");
        clickAndRunUntil(ConnectionState.connected);
        // A click while connected moves to stoping at once; a second click during stoping sets the
        // target to reconnecting, and the cycle ends connected again.
        connect.performClick();
        assertEquals(ConnectionState.stoping, controller.state);
        clickAndRunUntil(ConnectionState.connected);
        assertEquals(ConnectionState.reconnecting, ConnectionStatus.targetState);
        assertEquals(VpnState.CONNECTED, HydraSdk.state);
    }

    @Test
    public void refusedStartEndsIdleWithoutRetry() throws Exception {
        // The load fails for "zz", so VpnStateListener.vpnError ends the cycle at unconnected.
        launchAt("zz");
        clickAndRunUntil(ConnectionState.unconnected);
        // A condition that never holds keeps the loop running until runUntil gives up, so later
        // step ticks have a chance to retry; none may start.
        HomeLauncher.runUntil(() -> false);
        assertEquals(ConnectionState.unconnected, controller.state);
        assertEquals(VpnState.IDLE, HydraSdk.state);
        assertEquals("Connect", controller.connectButton.getText().toString());
    }

    @Test
    public void removedTaskDisconnects() throws Exception {
        launchAt("");
        clickAndRunUntil(ConnectionState.connected);
        // disconnect sets the target to unconnected and stops the SDK, checked here without idling
        // the looper.
        Robolectric.setupService(OnClearFromRecentService.class).onTaskRemoved(null);
        assertEquals(VpnState.IDLE, HydraSdk.state);
        assertEquals(ConnectionState.unconnected, ConnectionStatus.targetState);
    }
}
