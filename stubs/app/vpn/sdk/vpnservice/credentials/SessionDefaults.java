// Stand-in for the VPN SDK's session defaults (Gson-serialisable data).
package app.vpn.sdk.vpnservice.credentials;

public class SessionDefaults {
    public static SessionDefaults create() {
        return new SessionDefaults();
    }
}
