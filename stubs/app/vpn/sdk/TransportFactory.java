// Stand-in for the VPN SDK's transport factory interface that plug-ins implement.
package app.vpn.sdk;

import android.content.Context;
import android.net.VpnService;

import app.vpn.sdk.vpnservice.VpnTransport;
import app.vpn.sdk.vpnservice.session.SessionSource;

public interface TransportFactory {
    VpnTransport create(SessionSource sessionSource, Context context, VpnService vpnService);
}
