// Stand-in for the consent SDK's ConsentInformation: asks no server, reports the status it holds.
package com.google.ads.consent;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
    private static ConsentInformation instance;
    private final Context context;
    public ConsentStatus status = ConsentStatus.UNKNOWN;
    public final List<String> testDevices = new ArrayList<>();

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new ConsentInformation(app);
        return instance;
    }

    public boolean e() {
        return testDevices.contains(b());
    }

    public String b() {
        String id = String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(id.getBytes())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class ConsentInfoUpdateTask extends AsyncTask<Void, Void, ConsentStatus> {
        private final ConsentInformation info;
        private final ConsentInfoUpdateListener listener;

        /**
         * The url and publisher ids are ignored and onFailedToUpdateConsentInfo is never called,
         * unlike the consent SDK, which requests the status from its server and can report a
         * failure.
         */
        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds, ConsentInfoUpdateListener listener) {
            this.info = info;
            this.listener = listener;
        }

        @Override
        protected ConsentStatus doInBackground(Void... v) {
            return info.status;
        }

        @Override
        protected void onPostExecute(ConsentStatus status) {
            listener.onConsentInfoUpdated(status);
        }
    }
}
