// Stand-in for the VPN SDK's logger: writes to android.util.Log.
package app.vpn.sdk.logger;

import android.util.Log;

public class Logger {
    public static final Delegate delegate = new Delegate();
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        delegate.d(tag, args.length == 0 ? format : String.format(format, args));
    }

    public void error(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public static class Delegate {
        public void d(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
