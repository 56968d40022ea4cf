// Stand-in for the VPN SDK's config (Gson-serialisable data), holding the builder's flags.
package com.anchorfree.hydrasdk;

import f.b.d.l0;

public class HydraSDKConfig {
    public boolean d;
    public boolean f;
    public boolean g;

    public HydraSDKConfig(l0 builder) {
        d = builder.d;
        f = builder.f;
        g = builder.g;
    }

    public static l0 newBuilder() {
        return new l0();
    }
}
