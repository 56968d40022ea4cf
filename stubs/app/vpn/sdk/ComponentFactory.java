// Stand-in for the VPN SDK's ComponentFactory type.
package app.vpn.sdk;

public interface ComponentFactory {
}
