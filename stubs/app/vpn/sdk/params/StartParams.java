// Stand-in for the VPN SDK's stored start parameters (Gson-serialisable data).
package app.vpn.sdk.params;

import android.os.Bundle;

import app.vpn.sdk.vpnservice.credentials.SessionDefaults;

public class StartParams {
    public Bundle extras;
    public SessionDefaults defaults;
    public String reason;
    public String location;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Bundle extras;
        public SessionDefaults defaults;
        public String reason;
        public String location;

        public StartParams build() {
            StartParams params = new StartParams();
            params.extras = extras;
            params.defaults = defaults;
            params.reason = reason;
            params.location = location;
            return params;
        }
    }
}
