// Stand-in for the VPN SDK's NetworkLayer type.
package app.vpn.sdk.api;

public interface NetworkLayer {
}
