// Stand-in for the VPN SDK's SessionSource type.
package app.vpn.sdk.vpnservice.session;

public interface SessionSource {
}
