package common.app.util.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import vpn.client.app.core.consent.ConsentListener;

public class UiHelper {
    /** The screen width in pixels. */
    public static int getScreenSize() {
        // This uses the system resources, so the width is the whole display's, in pixels rather
        // than dp.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Ad request extras: non-personalised ads ("npa") unless consent allows personalised ones. */
    public static Bundle getAdExtras(Context context) {
        Bundle extras = new Bundle();
        // A missing preference counts as no consent, so ads stay non-personalised until a consent
        // update stores true.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ConsentListener.PERSONALIZED, false)) {
            extras.putString("npa", "1");
        }
        return extras;
    }
}
