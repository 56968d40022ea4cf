// Stand-in for the VPN SDK's credentials source interface that plug-ins implement.
package app.vpn.sdk.vpnservice.credentials;

import android.os.Bundle;

import app.vpn.common.data.ConnectionAttemptId;
import app.vpn.sdk.callbacks.Callback;
import app.vpn.sdk.params.StartParams;

public interface CredentialsSource {
    void load(String caid, ConnectionAttemptId state, Bundle extras, Callback<CredentialsResponse> callback);

    CredentialsResponse get(String caid, ConnectionAttemptId state, Bundle extras);

    void preloadCredentials(String caid, Bundle extras);

    StartParams loadStartParams();

    void storeStartParams(StartParams params);
}
