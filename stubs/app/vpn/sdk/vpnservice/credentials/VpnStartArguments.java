// Stand-in for the VPN SDK's transport start arguments.
package app.vpn.sdk.vpnservice.credentials;

import android.os.Bundle;

public class VpnStartArguments {
    public final Bundle extras;

    public VpnStartArguments(Bundle extras) {
        this.extras = extras;
    }
}
