// Stand-in for the VPN SDK's config provider: the config lives in PreferenceStorage's file.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import app.vpn.sdk.storage.PreferenceStorage;
import f.b.d.k0;
import f.h.d.k;

public class HydraSDKConfigProviderRemote {
    public static final k0 c = new k0("HydraSDKConfigProvider");

    /** The URI that config changes are notified under. */
    public static Uri a(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".sdk.config");
    }

    public static void a(Context context, ContentObserver observer) {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /** The stored client, notification and SDK config, or null while any of them is missing. */
    public static a b(Context context) {
        PreferenceStorage storage = PreferenceStorage.getInstance(context);
        String client = storage.getString("sdk:config:extra:client", null);
        String notification = storage.getString("sdk:config:extra:notification", null);
        String sdk = storage.getString("sdk:config:extra:sdk", null);
        if (client == null || notification == null || sdk == null) {
            return null;
        }
        byte[] bytes = Base64.decode(notification, 0);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        NotificationConfig notificationConfig = parcel.readParcelable(NotificationConfig.class.getClassLoader());
        parcel.recycle();
        k gson = new k();
        return new a(gson.a(client, ClientInfo.class), notificationConfig, gson.a(sdk, HydraSDKConfig.class));
    }

    public static class a {
        public final ClientInfo a;
        public final NotificationConfig b;
        public final HydraSDKConfig c;

        public a(ClientInfo client, NotificationConfig notification, HydraSDKConfig sdk) {
            a = client;
            b = notification;
            c = sdk;
        }
    }
}
