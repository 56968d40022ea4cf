package vpn.client.app.core.ui;

import f.h.b.a.a.b;

/** Loads the next connection interstitial when one closes. */
public class ConnectionAdListener extends b {
    public final ConnectionViewController controller;

    public ConnectionAdListener(ConnectionViewController controller) {
        this.controller = controller;
    }

    @Override
    public void a() {
        // The next load reads the consent extras afresh, so a consent change applies to it.
        controller.loadInterstitial();
    }
}
