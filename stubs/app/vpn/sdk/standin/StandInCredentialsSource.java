// Stand-in for a transport's credentials source, answering for the stand-in backend's locations
// (HydraSdk.LOCATIONS) without a network. An empty location is optimal: the first location.
package app.vpn.sdk.standin;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import app.vpn.common.data.ConnectionAttemptId;
import app.vpn.sdk.api.NetworkLayer;
import app.vpn.sdk.callbacks.Callback;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.params.StartParams;
import app.vpn.sdk.vpnservice.VpnState;
import app.vpn.sdk.vpnservice.credentials.CredentialsResponse;
import app.vpn.sdk.vpnservice.credentials.CredentialsSource;
import f.h.d.k;

public class StandInCredentialsSource implements CredentialsSource, VpnStateListener {
    public final Bundle settings;
    public VpnState state = VpnState.IDLE;
    public HydraException error;

    public StandInCredentialsSource(Context context, Bundle settings, NetworkLayer networkLayer) {
        this.settings = settings;
    }

    @Override
    public void load(String caid, ConnectionAttemptId state, Bundle extras, Callback<CredentialsResponse> callback) {
        try {
            callback.onSuccess(get(caid, state, extras));
        } catch (IllegalArgumentException e) {
            callback.onError(new HydraException(e.getMessage()));
        }
    }

    @Override
    public CredentialsResponse get(String caid, ConnectionAttemptId state, Bundle extras) {
        SessionConfig config = new k().a(extras.getString("params:session"), SessionConfig.class);
        String location = config.location == null || config.location.isEmpty() ? HydraSdk.LOCATIONS.get(0) : config.location;
        if (!HydraSdk.LOCATIONS.contains(location)) {
            throw new IllegalArgumentException("No server for location " + location);
        }
        Bundle vpnParams = new Bundle();
        vpnParams.putString("location", location);
        return new CredentialsResponse(vpnParams, new Bundle());
    }

    @Override
    public void preloadCredentials(String caid, Bundle extras) {
    }

    @Override
    public StartParams loadStartParams() {
        return null;
    }

    @Override
    public void storeStartParams(StartParams params) {
    }

    @Override
    public void vpnStateChanged(VpnState state) {
        this.state = state;
    }

    @Override
    public void vpnError(HydraException error) {
        this.error = error;
    }
}
