// Stand-in for the VPN SDK's config store; it writes to PreferenceStorage's file.
package f.b.d.i1;

import android.content.Context;

import app.vpn.sdk.storage.PreferenceStorage;

public class b {
    public final PreferenceStorage storage;

    public b(PreferenceStorage storage) {
        this.storage = storage;
    }

    public static b a(Context context) {
        return new b(PreferenceStorage.getInstance(context));
    }

    public a a() {
        return new a();
    }

    public class a {
        public final PreferenceStorage.Editor editor = storage.new Editor();

        public void a(String key, String value) {
            editor.changes.put(key, value);
        }

        public void a() {
            editor.apply();
        }
    }
}
