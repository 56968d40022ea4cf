/*
 * Passes SDK callbacks to the home screen's controller through the manager. CONNECTED sets the
 * controller to connected with its connected look, and any error resets both the controller and
 * ConnectionStatus.targetState to unconnected.
 */
package vpn.client.app.core.service;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import app.vpn.sdk.vpnservice.VpnState;
import vpn.client.app.core.state.ConnectionState;
import vpn.client.app.core.status.ConnectionStatus;
import vpn.client.app.core.ui.ConnectionViewController;

/** Shows the SDK's connection and its errors on the home screen. */
public class VpnStateListener implements app.vpn.sdk.callbacks.VpnStateListener {
    public final VpnManager manager;

    public VpnStateListener(VpnManager manager) {
        this.manager = manager;
    }

    @Override
    public void vpnStateChanged(VpnState state) {
        // Other states, such as IDLE after a stop, are left for VpnManager.step to show.
        if (state == VpnState.CONNECTED) {
            ConnectionViewController controller = manager.controller();
            controller.state = ConnectionState.connected;
            controller.showConnectedView();
        }
    }

    @Override
    public void vpnError(HydraException error) {
        ConnectionViewController controller = manager.controller();
        ConnectionStatus.targetState = ConnectionState.unconnected;
        controller.state = ConnectionState.unconnected;
        controller.resetConnectionView();
    }
}
