// Stand-in for the VPN SDK's per-connection traffic counters.
package app.vpn.sdk.transport.stats;

public class ConnectionStats {
    public long bytesTx;
    public long bytesRx;
}
