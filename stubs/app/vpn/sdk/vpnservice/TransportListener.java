// Stand-in for the VPN SDK's TransportListener type.
package app.vpn.sdk.vpnservice;

public interface TransportListener {
}
