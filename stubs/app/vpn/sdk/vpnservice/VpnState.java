// Stand-in for the VPN SDK's state; CONNECTED has ordinal 1.
package app.vpn.sdk.vpnservice;

public enum VpnState {
    IDLE, CONNECTED, CONNECTING, DISCONNECTING
}
