// Stand-in for the VPN SDK's remote config provider. No backend can be reached, so the config is
// the carrier's own entry, and an update completes at once with it.
package com.anchorfree.hydrasdk.cnl;

import android.content.Context;

import app.vpn.sdk.api.ApiClient;
import f.b.c.i_2;

import java.util.HashMap;

public class RemoteConfigProvider {
    public static final long DEFAULT_TIMEOUT = 5000L;
    public final ApiClient apiClient;
    public final HashMap<String, String> config = new HashMap<>();

    public RemoteConfigProvider(Context context, ApiClient apiClient, String carrierId) {
        this.apiClient = apiClient;
        config.put("carrier", carrierId);
    }

    public HashMap<String, String> getConfig() {
        return new HashMap<>(config);
    }

    public i_2<HashMap<String, String>> update(long timeout) {
        return i_2.b(this::getConfig);
    }
}
