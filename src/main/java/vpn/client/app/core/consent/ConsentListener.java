/*
 * Records the result of a consent update in the default shared preferences under PERSONALIZED,
 * which UiHelper.getAdExtras reads to decide on the "npa" extra. A failed update only logs a
 * warning and leaves the stored value as it was.
 */
package vpn.client.app.core.consent;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/** Keeps whether ads may be personalised, as the consent update reports it. */
public class ConsentListener implements ConsentInfoUpdateListener {
    public static final String PERSONALIZED = "ads_personalized";
    public final Context context;

    public ConsentListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
        // Every status other than PERSONALIZED, unknown included, stores false.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PERSONALIZED, status == ConsentStatus.PERSONALIZED).apply();
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        Log.w("ConsentListener", reason);
    }
}
