// Stand-in for the VPN SDK's device info: holds the context it is given.
package c.a.a.a;

import android.content.Context;

public class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }

    public static a a(Context context) {
        return new a(context);
    }
}
