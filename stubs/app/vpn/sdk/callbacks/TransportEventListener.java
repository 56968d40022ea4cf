// Stand-in for the VPN SDK's TransportEventListener type.
package app.vpn.sdk.callbacks;

public interface TransportEventListener {
}
