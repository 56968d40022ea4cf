/*
 * Drives the VPN SDK for the home screen's ConnectionViewController, reached through HomeHolder,
 * so HomeHolder.instance.activity must be set before connect or step runs. VpnStartThread posts
 * step to the main thread every 300 ms; step compares the controller's state with HydraSdk.state
 * and starts a session, stops one, or returns the view to idle. disconnect writes the shared
 * ConnectionStatus.targetState that step's stop branch checks. bytesTx and bytesRx hold the last
 * totals VpnTrafficListener received.
 */
package vpn.client.app.core.service;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;

import app.vpn.sdk.vpnservice.VpnState;
import app.vpn.sdk.vpnservice.credentials.SessionDefaults;
import vpn.client.app.core.state.ConnectionState;
import vpn.client.app.core.status.ConnectionStatus;
import vpn.client.app.core.ui.ConnectionViewController;
import vpn.client.app.core.ui.HomeHolder;

/** Starts and stops the VPN SDK for the home screen, and keeps the traffic it reports. */
public class VpnManager {
    public static final VpnManager instance = new VpnManager();
    public long bytesTx;
    public long bytesRx;

    public ConnectionViewController controller() {
        return HomeHolder.instance.activity.connectionController;
    }

    /** Starts the VPN at the selected location; an empty one is optimal. */
    public void connect() {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.reason = "m_ui";
        builder.location = controller().selectedLocation();
        builder.transport = "";
        builder.defaults = SessionDefaults.create();
        HydraSdk.start(builder.build());
    }

    public void stop() {
        HydraSdk.stop();
    }

    public void disconnect() {
        ConnectionStatus.targetState = ConnectionState.unconnected;
        stop();
    }

    /** Moves the VPN one step toward the controller's state. */
    public void step() {
        ConnectionViewController controller = controller();
        VpnState sdkState = HydraSdk.state;
        // At most one branch runs per tick. For example, stoping with the SDK CONNECTED and the
        // target reconnecting matches none, so that tick does nothing.
        if (controller.state == ConnectionState.connecting && sdkState == VpnState.IDLE) {
            connect();
        } else if (controller.state == ConnectionState.stoping && ConnectionStatus.targetState == ConnectionState.unconnected
                && (sdkState == VpnState.CONNECTING || sdkState == VpnState.CONNECTED)) {
            stop();
        } else if (controller.state == ConnectionState.stoping && sdkState == VpnState.IDLE) {
            controller.state = ConnectionState.unconnected;
            controller.resetConnectionView();
        }
    }
}
