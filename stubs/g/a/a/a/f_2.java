// Stand-in for the crash-report framework's kit registry.
package g.a.a.a;

import android.content.Context;

public class f_2 {
    public static Object[] kits = new Object[0];

    public static void a(Context context, Object... kits) {
        f_2.kits = kits;
    }
}
