// Stand-in for the VPN SDK's logger: messages at or above level b go to android.util.Log.
package f.b.d;

import android.util.Log;

public class k0 {
    public final String tag;
    public int b = Log.DEBUG;

    public k0(String tag) {
        this.tag = tag;
    }

    public void a(String format, Object... args) {
        if (b <= Log.DEBUG) {
            Log.d(tag, String.format(format, args));
        }
    }
}
