// Stand-in for the VPN SDK's network layer: there is no backend to reach, so init prepares nothing.
package app.vpn.sdk.api;

public class CachedNetworkLayer implements NetworkLayer {
    public boolean initialized;

    public void init() {
        initialized = true;
    }
}
