// Stand-in for the crash-report core: keeps the user data; nothing is sent.
package f.d.a.d;

import android.util.Log;

public class c0 {
    public boolean r;
    public String n, o, p_2;
    public final Metadata m = new Metadata();

    public static class Metadata {
        public String id, name, email;

        public void a(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }
    }

    public static boolean b(String msg) {
        if (f.d.a.a.u() != null) return true;
        Log.e("CrashKit", "must be initialized " + msg);
        return false;
    }

    public static String c(String value) {
        if (value == null) return null;
        value = value.trim();
        return value.length() > 1024 ? value.substring(0, 1024) : value;
    }
}
