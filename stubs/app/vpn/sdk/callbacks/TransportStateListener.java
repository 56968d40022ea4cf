// Stand-in for the VPN SDK's TransportStateListener type.
package app.vpn.sdk.callbacks;

public interface TransportStateListener {
}
