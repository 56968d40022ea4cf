/*
 * Wraps the caller's credentials callback to tag each result with the transport and parent attempt
 * chosen in SwitchableCredentialsSource.load.
 */
package app.switchable;

import android.text.TextUtils;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.TrackableException;

import app.vpn.sdk.callbacks.Callback;
import app.vpn.sdk.vpnservice.credentials.CredentialsResponse;
import f.h.d.k;

import java.util.HashMap;

public class TransportLoadCallback implements Callback<CredentialsResponse> {

    public final Callback<CredentialsResponse> callback;
    public final String parentCaid;
    public final SwitchableCredentialsSource source;
    public final String transportId;

    public TransportLoadCallback(SwitchableCredentialsSource source, String transportId, String parentCaid, Callback<CredentialsResponse> callback) {

        this.source = source;
        this.transportId = transportId;
        this.parentCaid = parentCaid;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CredentialsResponse credentials) {
        // The factory map and transport ID put in vpnParams are what SwitchableTransport reads
        // when connecting; parent_caid is added only when load found an earlier attempt for the
        // session.
        credentials.vpnParams.putString("key:transport:factories", new k().a(source.transportFactories));
        credentials.vpnParams.putString("extra:transportid", transportId);
        if (!TextUtils.isEmpty(parentCaid)) {
            credentials.trackingData.putString("parent_caid", parentCaid);
        }
        credentials.trackingData.putString("server_protocol", transportId);
        callback.onSuccess(credentials);
    }

    @Override
    public void onError(HydraException e) {
        // Unlike onSuccess, errors always carry parent_caid, even when empty, together with the
        // transport as server_protocol, inside a TrackableException wrapping the original error.
        HashMap<String, String> extras = new HashMap<>();
        extras.put("parent_caid", parentCaid);
        extras.put("server_protocol", transportId);
        callback.onError(new TrackableException(extras, e));
    }

}
