package vpn.client.app.core.status;

import vpn.client.app.core.state.ConnectionState;

/** Where the current connection cycle should end. */
public class ConnectionStatus {
    /**
     * This is static and process-wide. disconnect and vpnError reset it to unconnected.
     */
    public static ConnectionState targetState = ConnectionState.unconnected;
}
