// Stand-in for the VPN SDK's VPN service parameters (Gson-serialisable data).
package app.vpn.sdk.vpnservice;

public class VpnServiceParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public VpnServiceParams build() {
            return new VpnServiceParams();
        }
    }
}
