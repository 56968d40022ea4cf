// Stand-in for the VPN SDK's process helper.
package f.b.d.m1;

import android.app.Application;
import android.content.Context;

public class j_2 {
    public static String a(Context context) {
        return Application.getProcessName();
    }

    /** Whether this is the app's main process. */
    public static boolean b(Context context) {
        return context.getPackageName().equals(a(context));
    }
}
