// Stand-in for the VPN SDK's state listener.
package app.vpn.sdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

import app.vpn.sdk.vpnservice.VpnState;

public interface VpnStateListener {
    void vpnStateChanged(VpnState state);

    void vpnError(HydraException error);
}
