// Stand-in for the VPN SDK's key-value storage. It shares one SharedPreferences file with the SDK
// config store (f.b.d.i1.b), so the config written at start is what the plug-in reads.
package app.vpn.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStorage {
    public static final String FILE = "sdk_storage";
    public final SharedPreferences preferences;

    public PreferenceStorage(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static PreferenceStorage getInstance(Context context) {
        return new PreferenceStorage(context);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public class Editor {
        public final Map<String, String> changes = new HashMap<>();

        public void apply() {
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, String> change : changes.entrySet()) {
                editor.putString(change.getKey(), change.getValue());
            }
            editor.apply();
        }
    }
}
