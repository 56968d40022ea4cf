// Stand-in for the VPN SDK's session config (Gson-serialisable data).
package com.anchorfree.hydrasdk;

import app.vpn.sdk.vpnservice.credentials.SessionDefaults;

import java.util.Map;
import java.util.UUID;

public class SessionConfig {
    public String reason;
    public String location;
    public String transport;
    public String sessionId;
    public Map<String, String> extras;
    public SessionDefaults defaults;

    public String getTransport() {
        return transport;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getSessionId() {
        return sessionId;
    }

    public static class Builder {
        public String reason;
        public String location;
        public String transport;
        public SessionDefaults defaults;

        /** Each built config is a new session with its own id. */
        public SessionConfig build() {
            SessionConfig config = new SessionConfig();
            config.reason = reason;
            config.location = location;
            config.transport = transport;
            config.defaults = defaults;
            config.sessionId = UUID.randomUUID().toString();
            return config;
        }
    }
}
