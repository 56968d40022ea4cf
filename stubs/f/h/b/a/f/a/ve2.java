// Stand-in for the ads SDK's initialiser: keeps the app id.
package f.h.b.a.f.a;

import android.content.Context;

public class ve2 {
    private static final ve2 INSTANCE = new ve2();
    public String appId;

    public static ve2 b() {
        return INSTANCE;
    }

    public void a(Context c, String appId, Object settings) {
        this.appId = appId;
    }
}
