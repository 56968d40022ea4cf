package vpn.client.app.core.service;

import app.vpn.sdk.callbacks.TrafficListener;

/** Keeps the traffic totals that the SDK reports on the manager. */
public class VpnTrafficListener implements TrafficListener {
    public final VpnManager manager;

    public VpnTrafficListener(VpnManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        // Each update replaces the stored values, so the manager holds only the latest ones the
        // SDK reported.
        manager.bytesTx = bytesTx;
        manager.bytesRx = bytesRx;
    }
}
