// Stand-in for the VPN SDK's connection attempt id.
package app.vpn.common.data;

public class ConnectionAttemptId {
    public final String id;

    public ConnectionAttemptId(String id) {
        this.id = id;
    }
}
