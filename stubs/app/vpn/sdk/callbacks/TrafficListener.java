// Stand-in for the VPN SDK's traffic listener: total bytes sent and received.
package app.vpn.sdk.callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long bytesTx, long bytesRx);
}
