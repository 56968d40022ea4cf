// Stand-in for the VPN SDK's credentials response: the transport's parameters and tracking data.
package app.vpn.sdk.vpnservice.credentials;

import android.os.Bundle;

public class CredentialsResponse {
    public final Bundle vpnParams;
    public final Bundle trackingData;

    public CredentialsResponse(Bundle vpnParams, Bundle trackingData) {
        this.vpnParams = vpnParams;
        this.trackingData = trackingData;
    }
}
