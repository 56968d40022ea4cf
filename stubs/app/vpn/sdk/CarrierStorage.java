// Stand-in for the VPN SDK's per-carrier storage: holds what it is given.
package app.vpn.sdk;

import android.content.Context;

public class CarrierStorage {
    public final Context context;
    public final String carrierId;

    public CarrierStorage(Context context, String carrierId) {
        this.context = context;
        this.carrierId = carrierId;
    }
}
