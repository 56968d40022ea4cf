/*
 * Creates a new SwitchableTransport per call, so the concrete transport is picked later from the
 * start extras rather than here.
 */
package app.switchable;

import android.content.Context;
import android.net.VpnService;

import app.vpn.sdk.TransportFactory;
import app.vpn.sdk.vpnservice.VpnTransport;
import app.vpn.sdk.vpnservice.session.SessionSource;

public class SwitchableTransportFactory implements TransportFactory {
    @Override
    public VpnTransport create(SessionSource sessionSource, Context context, VpnService vpnService) {
        return new SwitchableTransport(sessionSource, context, vpnService);
    }
}
