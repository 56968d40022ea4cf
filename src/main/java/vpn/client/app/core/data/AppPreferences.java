package vpn.client.app.core.data;

import android.content.SharedPreferences;

/** The app's default preferences and their editor, set by the home screen. */
public class AppPreferences {
    /**
     * This is one shared holder. Both fields are null until something assigns them.
     */
    public static final AppPreferences instance = new AppPreferences();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
}
