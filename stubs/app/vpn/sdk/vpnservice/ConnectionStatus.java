// Stand-in for the VPN SDK's transport connection status.
package app.vpn.sdk.vpnservice;

public class ConnectionStatus {
    public static ConnectionStatus empty() {
        return new ConnectionStatus();
    }
}
