// Stand-in for the VPN SDK's context info provider: holds what it is given.
package app.vpn.sdk;

import android.content.Context;

public class ContextInfoProvider {
    public final Context context;
    public final String carrierId;

    public ContextInfoProvider(Context context, String carrierId) {
        this.context = context;
        this.carrierId = carrierId;
    }
}
