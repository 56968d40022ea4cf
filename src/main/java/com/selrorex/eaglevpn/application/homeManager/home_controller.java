/*
 * Runs the VPN home screen. onCreate wires the views into a ConnectionViewController, keeps a
 * persistent device id, requests ad consent, prepares ads and stores the Hydra SDK configuration
 * before initialising the SDK and its VPN listeners. Connecting and stopping go through
 * toggleConnection, which runs from onStart(View) and once on the first launch; it steps the
 * controller's ConnectionState and records a target in ConnectionStatus. The activity publishes
 * itself through HomeHolder.instance.activity and the static appContext, so helpers and
 * toggleConnection rely on onCreate having run first. Drawer items open other screens, many behind
 * interstitialAd, and the quit item and the back key show the same exit dialog that ends the
 * process.
 */
package com.selrorex.eaglevpn.application.homeManager;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSDKConfigProviderRemote;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.selrorex.eaglevpn.application.activity.MainActivity;
import com.selrorex.eaglevpn.application.helperManager.OnClearFromRecentService;
import com.selrorex.eaglevpn.application.speedmeter.activity.HomeActivity;
import com.selrorex.eaglevpn.application.speedmeter.activity.SpeedTestActivity;
import com.selrorex.eaglevpn.application.speedmeter.activity.SpeedTestResult;
import com.selrorex.eaglevpn.application.speedmeter.service.DataService;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.unlimitedvpn.eaglevpn_master.R;

import common.app.util.helper.UiHelper;

import d.b.k.k;

import f.b.d.k0;
import f.b.d.l0;
import f.b.d.m1.j_2;
import f.d.a.d.c0;
import f.h.b.a.a.d_2;
import f.h.b.a.a.i_2;
import f.h.b.a.f.a.ve2;

import g.a.a.a.f_2;

import vpn.client.app.core.consent.ConsentListener;
import vpn.client.app.core.data.AppPreferences;
import vpn.client.app.core.data.BannerAds;
import vpn.client.app.core.data.DeviceId;
import vpn.client.app.core.service.VpnManager;
import vpn.client.app.core.service.VpnStartThread;
import vpn.client.app.core.service.VpnStateListener;
import vpn.client.app.core.service.VpnTrafficListener;
import vpn.client.app.core.state.ConnectionState;
import vpn.client.app.core.status.ConnectionStatus;
import vpn.client.app.core.ui.ConnectionAdListener;
import vpn.client.app.core.ui.ConnectionViewController;
import vpn.client.app.core.ui.HomeHolder;
import vpn.client.app.core.ui.NavigationHelper;
import vpn.client.app.core.ui.ShareUnlockThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * Home activity that also acts as the navigation drawer's item listener, since onCreate passes it
 * to setNavigationItemSelectedListener and drawer taps arrive in a(MenuItem).
 */
public class home_controller extends k implements NavigationView.b {

    /**
     * Set to this activity in onCreate and read by toggleConnection for drawables and by the rate
     * item for the package name; it is null until onCreate runs, so toggleConnection must not run
     * earlier.
     */
    public static Context appContext;


    /**
     * Built once in onCreate with a request that carries UiHelper's ad extras; the server-select
     * view and several drawer items call b() on it only when a() returns true.
     */
    public i_2 interstitialAd;

    /**
     * Static, so these buttons are shared beyond one instance; toggleConnection sets
     * connectButtonOrange's background directly, while texts and the loading view go through
     * connectionController.
     */
    public static Button connectButton;
    public static Button connectButtonOrange;
    public Button connectAnimatorButton;
    public ImageView loadingView;
    public ImageButton flagButton;
    public TextView locationInfoView;
    public TextView serverSelectView;

    /**
     * Built in onCreate from the looked-up views; its state field is the ConnectionState that
     * toggleConnection reads and replaces on each tap.
     */
    public ConnectionViewController connectionController;

    /**
     * Advances the connection one step from connectionController.state. Stopping or unconnected
     * lead to connecting, connecting leads to stopping, and connected stops the VPN. For example,
     * a tap while unconnected shows Connecting, sets the target to connected and stores connecting
     * as the new state. Any other state returns early and changes nothing.
     */
    public void toggleConnection() {
        ConnectionState nextConnectionState;
        ConnectionState connectionState = connectionController.state;
        if (connectionState == ConnectionState.stoping) {
            connectionController.connectButton.setText("Connecting");
            connectionController.statusButton.setText("Connecting");
            connectButtonOrange.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
            // The text size is given in raw pixels and scales with the screen. For
            // example, a screen size of 1000 gives 65 px.
            connectionController.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.getScreenSize() * 0.065f);
            connectionController.loadingView.animate().alpha(1.0f);
            // A tap during stopping records reconnecting as the target, where the unconnected
            // branch below records connected; both move the state to connecting.
            ConnectionStatus.targetState = ConnectionState.reconnecting;
            nextConnectionState = ConnectionState.connecting;
        } else if (connectionState == ConnectionState.unconnected) {
            connectionController.connectButton.setText("Connecting");
            connectionController.statusButton.setText("Connecting");
            connectButtonOrange.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
            connectionController.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.getScreenSize() * 0.065f);
            connectionController.loadingView.animate().alpha(1.0f);
            ConnectionStatus.targetState = ConnectionState.connected;
            nextConnectionState = ConnectionState.connecting;
        } else if (connectionState == ConnectionState.connecting) {
            connectionController.connectButton.setText("TERMINATING");
            connectionController.statusButton.setText("TERMINATING");
            connectButtonOrange.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
            connectionController.connectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.getScreenSize() * 0.065f);
            connectionController.loadingView.animate().alpha(1.0f);
            // A tap while still connecting cancels it: the target becomes unconnected and the
            // state moves to stopping, but unlike the connected branch no VpnManager stop call is
            // made here.
            ConnectionStatus.targetState = ConnectionState.unconnected;
            nextConnectionState = ConnectionState.stoping;
        } else if (connectionState == ConnectionState.connected) {
            // ConnectionAdListener gets the controller and is attached before b() may be called.
            // This branch leaves ConnectionStatus.targetState as it was, unlike the three above.
            connectionController.interstitialAd.a(new ConnectionAdListener(connectionController));
            if (connectionController.interstitialAd.a()) {
                connectionController.interstitialAd.b();
            }
            connectionController.resetConnectionView();
            VpnManager.instance.stop();
            // The state becomes stopping, not unconnected, so a further tap before anything else
            // changes the state takes the first branch and asks for a reconnect.
            nextConnectionState = ConnectionState.stoping;
        } else {
            return;
        }
        // Only the four handled branches reach this line, each having chosen nextConnectionState.
        connectionController.state = nextConnectionState;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home_view);

        // Both must be set before the code below that reads HomeHolder.instance.activity, such as
        // the device id and preference set-up, and before any toggleConnection call.
        appContext = this;
        HomeHolder.instance.activity = this;

        f_2.a(this, new f.d.a.a());


        // A device id is created once and kept in the PREF_UNIQUE_ID preferences, so the same id
        // returns on later launches; when DeviceId already holds an id, the preferences are not
        // read at all.
        DeviceId deviceId = DeviceId.instance;
        if (deviceId.id == null) {
            SharedPreferences idPreferences = HomeHolder.instance.activity.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            String storedId = idPreferences.getString("PREF_UNIQUE_ID", null);
            deviceId.id = storedId;
            if (storedId == null) {
                deviceId.id = UUID.randomUUID().toString();
                SharedPreferences.Editor idEditor = idPreferences.edit();
                idEditor.putString("PREF_UNIQUE_ID", deviceId.id);
                // commit writes synchronously, so the new id is stored before it is used by the
                // updates below.
                idEditor.commit();
            }
        }

        // The same guarded update runs three times, each time setting one of n, o or p_2 and then
        // passing all three to m.a; the update is skipped when r is true or c0.b returns false.
        f.d.a.a.t();
        c0 userIdCore = f.d.a.a.u().h;
        if (!userIdCore.r && c0.b("prior to setting user data.")) {
            userIdCore.n = c0.c(deviceId.id);
            userIdCore.m.a(userIdCore.n, userIdCore.p_2, userIdCore.o);
        }
        f.d.a.a.t();
        c0 userEmailCore = f.d.a.a.u().h;
        if (!userEmailCore.r && c0.b("prior to setting user data.")) {
            userEmailCore.o = c0.c("user@fabric.io");
            userEmailCore.m.a(userEmailCore.n, userEmailCore.p_2, userEmailCore.o);
        }
        f.d.a.a.t();
        c0 userNameCore = f.d.a.a.u().h;
        if (!userNameCore.r && c0.b("prior to setting user data.")) {
            userNameCore.p_2 = c0.c(deviceId.id);
            userNameCore.m.a(userNameCore.n, userNameCore.p_2, userNameCore.o);
        }

        // The views are looked up before the controller is built, because its constructor takes
        // them.
        connectButton = findViewById(R.id.connect_base);
        connectButtonOrange = findViewById(R.id.connect_base1);
        serverSelectView = findViewById(R.id.selectServer);
        connectAnimatorButton = findViewById(R.id.connect_animator);
        loadingView = findViewById(R.id.loading);
        flagButton = findViewById(R.id.flag);
        locationInfoView = findViewById(R.id.location_info);

        this.connectionController = new ConnectionViewController(connectButton, connectButtonOrange, connectAnimatorButton, loadingView, flagButton, locationInfoView);


        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);


        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        d.b.k.c_2 drawerToggle = new d.b.k.c_2(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // register the toggle as a drawer listener
        if (drawer.u == null) {
            // drawer.u starts null, so it is created on first use and the add below never meets a
            // null list.
            drawer.u = new ArrayList<>();
        }
        drawer.u.add(drawerToggle);
        drawerToggle.a();
        navigationView.setNavigationItemSelectedListener(this);

        ConsentInformation consentInformation = ConsentInformation.a(this);

        String publisherId = getString(R.string.pub_id);

        final ConsentListener consentListener = new ConsentListener(this);

        // When e() is false, the value from b() is logged inside the hint text.
        if (consentInformation.e()) {
            Log.i("ConsentInformation", "This request is sent from a test device.");
        } else {
            String hashedDeviceId = consentInformation.b();
            StringBuilder sb = new StringBuilder();
            sb.append("Use ConsentInformation.getInstance(context).addTestDevice(\"");
            sb.append(hashedDeviceId);
            sb.append("\") to get test ads on this device.");
            Log.i("ConsentInformation", sb.toString());
        }
        // The consent update starts with execute(), and its result is handled by ConsentListener,
        // which was given this activity; onCreate carries on without waiting.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherId), consentListener).execute();


        Log.d("TAG", "showAd");



        // Built once per activity; later handlers only test a() and call b() on this same instance
        // and never build a new request for it.
        interstitialAd = new i_2(this);
        interstitialAd.a(getResources().getString(R.string.interstitial_full_screen_1));
        d_2.a requestBuilder = new d_2.a();
        requestBuilder.a(AdMobAdapter.class, UiHelper.getAdExtras(this));
        d_2 adRequest = requestBuilder.a();
        this.interstitialAd.a(adRequest);

        // The battery optimisation exemption exists only from API 23. The settings prompt opens on
        // every launch until the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            if (!((PowerManager) getSystemService("power")).isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                StringBuilder sb = new StringBuilder();
                sb.append("package:");
                sb.append(packageName);
                // The data URI is package: followed by this app's package name, so the request
                // names this app; the intent is started with FLAG_ACTIVITY_NEW_TASK.
                intent.setData(Uri.parse(sb.toString()));
                startActivity(intent);
            }
        }

        // The flag button passes 50L to openServerList, while the server-select view and drawer
        // item pass 400L.
        this.flagButton.setOnClickListener(view -> NavigationHelper.instance.openServerList(50L));


        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));


        AppPreferences appPreferences = AppPreferences.instance;
        // AppPreferences must be filled here, because the app_initialized and ads_disabled checks
        // below read its prefs and editor.
        appPreferences.prefs = PreferenceManager.getDefaultSharedPreferences(HomeHolder.instance.activity);
        appPreferences.editor = appPreferences.prefs.edit();
        VpnManager vpnManager = VpnManager.instance;

        // Notification channels exist only from API 26. The SDK's notification config below
        // names this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("vpn", "VPN", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("VPN notification");
            HomeHolder.instance.activity.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }

        // Host and carrier id are read from this preferences file and fall back to built-in
        // defaults when nothing is stored.
        SharedPreferences sharedPreferences = HomeHolder.instance.activity.getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
        ClientInfo.b newBuilder = ClientInfo.newBuilder();
        newBuilder.c = sharedPreferences.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://d2isj403unfbyl.cloudfront.net");
        newBuilder.a = sharedPreferences.getString("com.northghost.afvclient.CARRIER_ID_KEY", "afdemo");
        ClientInfo clientInfo = newBuilder.a();
        NotificationConfig notificationConfig = NotificationConfig.newBuilder().title(HomeHolder.instance.activity.getResources().getString(com.anchorfree.pingtool.R.string.app_name)).channelId("vpn").build();
        // The verbose log level is set on the static field and, when a logger object already
        // exists, on that object too.
        HydraSdk.h_4 = Log.VERBOSE;
        k0 sdkLogger = HydraSdk.u_2;
        if (sdkLogger != null) {
            sdkLogger.b = Log.VERBOSE;
        }
        l0 sdkConfigBuilder = HydraSDKConfig.newBuilder();
        sdkConfigBuilder.d = true;
        sdkConfigBuilder.f = true;
        sdkConfigBuilder.g = false;
        HydraSDKConfig sdkConfig = new HydraSDKConfig(sdkConfigBuilder);

        // store the SDK configuration for the remote config provider
        Context sdkContext = HomeHolder.instance.activity;
        // When no observer exists one is created on the main looper, and
        // HydraSDKConfigProviderRemote.a(context, observer) runs only when one already existed;
        // either way HydraSdk.k is non-null by the registerContentObserver call below.
        HydraSdk.k configObserver = HydraSdk.k;
        if (configObserver == null) {
            HydraSdk.k = new HydraSdk.k(new Handler(Looper.getMainLooper()));
        } else {
            HydraSDKConfigProviderRemote.a(sdkContext, configObserver);
        }
        HydraSDKConfigProviderRemote.c.a("storeConfig from process: %s", j_2.a(sdkContext));
        // The fresh configuration is written only when j_2.b(context) is true; otherwise the
        // values already in the provider are used as they are.
        if (j_2.b(sdkContext)) {
            f.b.d.i1.b configStore = f.b.d.i1.b.a(sdkContext);
            sdkContext.getContentResolver();
            // Client and SDK configs are stored as JSON text from one writer, while the
            // notification config is marshalled into a Parcel and later kept as Base64 text,
            // because the editor takes strings.
            ContentValues values = new ContentValues();
            f.h.d.k jsonWriter = new f.h.d.k();
            values.put("sdk:config:extra:client", jsonWriter.a(clientInfo));
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(notificationConfig, 0);
            values.put("sdk:config:extra:notification", parcel.marshall());
            // recycle comes after marshall, which has already returned the bytes put into values.
            parcel.recycle();
            values.put("sdk:config:extra:sdk", jsonWriter.a(sdkConfig));
            String clientJson = jsonWriter.a(clientInfo);
            byte[] notificationBytes = values.getAsByteArray("sdk:config:extra:notification");
            String sdkJson = values.getAsString("sdk:config:extra:sdk");
            HydraSDKConfigProviderRemote.c.a("init config client: %s sdk: %s", clientJson, sdkJson);
            f.b.d.i1.b.a configEditor = configStore.a();
            configEditor.a("sdk:config:extra:client", clientJson);
            configEditor.a("sdk:config:extra:sdk", sdkJson);
            configEditor.a("sdk:config:extra:notification", new String(Base64.encode(notificationBytes, Base64.DEFAULT)));
            configEditor.a();
            // The change is announced on the provider URI with init appended, after the last
            // editor call.
            sdkContext.getContentResolver().notifyChange(Uri.withAppendedPath(HydraSDKConfigProviderRemote.a(sdkContext), "init"), null);
        }
        // When the provider returns a stored configuration, its three values replace the ones
        // built above, so a stored config takes precedence over these defaults.
        HydraSDKConfigProviderRemote.a storedConfig = HydraSDKConfigProviderRemote.b(sdkContext);
        sdkContext.getContentResolver().registerContentObserver(HydraSDKConfigProviderRemote.a(sdkContext), true, HydraSdk.k);
        if (storedConfig != null) {
            clientInfo = storedConfig.a;
            notificationConfig = storedConfig.b;
            sdkConfig = storedConfig.c;
        }
        // The SDK is initialised first; the state listener, the start thread and the traffic
        // listener all receive the same VpnManager instance.
        HydraSdk.a(sdkContext, clientInfo, notificationConfig, sdkConfig);
        HydraSdk.a(new VpnStateListener(vpnManager));
        new VpnStartThread(vpnManager).start();
        HydraSdk.a(new VpnTrafficListener(vpnManager));
        Log.e("strrrr", "connecting");

        // On the first launch only, the flag is committed and a connect is started at once; this
        // works here because the controller, appContext and HomeHolder are already set above.
        if (!AppPreferences.instance.prefs.getBoolean("app_initialized", false)) {
            AppPreferences initPreferences = AppPreferences.instance;
            initPreferences.editor.putBoolean("app_initialized", true);
            initPreferences.editor.commit();
            HomeHolder.instance.activity.toggleConnection();
        }

        BannerAds bannerAds = BannerAds.instance;
        // All ad set-up is skipped when ads_disabled is true; with the default false, a fresh
        // install runs it.
        if (!AppPreferences.instance.prefs.getBoolean("ads_disabled", false)) {
            home_controller adsActivity = HomeHolder.instance.activity;
            ve2.b().a(adsActivity, adsActivity.getString(R.string.appid), null);
            String adUnitId = HomeHolder.instance.activity.getString(R.string.interstitial_full_screen_1);
            i_2 bannerInterstitial = new i_2(HomeHolder.instance.activity);
            bannerInterstitial.a(adUnitId);
            bannerInterstitial.a(new d_2.a().a());

            bannerAds.adView = HomeHolder.instance.activity.findViewById(R.id.adView);
            // The banner view gets a plain request built without UiHelper's ad extras, unlike the
            // interstitial request above.
            bannerAds.adView.a(new d_2.a().a());
        }
        this.serverSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // b() runs only when a() is true, and the server list opens in both cases.
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }
                NavigationHelper.instance.openServerList(400L);

            }

        });

        if (!DataService.c) {
            startService(new Intent(this, DataService.class));
        }

    }

    /**
     * Takes a View, so it is not the framework's onStart() lifecycle method; it forwards to
     * toggleConnection on the activity held in HomeHolder.
     */
    public void onStart(View view) {
        HomeHolder.instance.activity.toggleConnection();
    }


    /**
     * Handles a navigation drawer selection. After any item, the drawer is closed toward the start
     * edge, and true marks the item as handled.
     */
    @Override
    public boolean a(MenuItem menuItem) {
        int itemId = menuItem.getItemId();


        // b() runs only when a() returns true; the server list opens either way, with the same
        // 400L as the server-select view.
        if (itemId == R.id.server) {

            if (this.interstitialAd.a()) {
                this.interstitialAd.b();
            }
            NavigationHelper.instance.openServerList(400L);

        }
        else if (itemId == R.id.nav_share) {
            NavigationHelper navigationHelper = NavigationHelper.instance;

            // While shareLocked is true a further tap does nothing; the flag is set before the
            // chooser opens, and ShareUnlockThread receives the helper that owns it.
            if (!navigationHelper.shareLocked) {
                new ShareUnlockThread(navigationHelper).start();
                navigationHelper.shareLocked = true;
                home_controller homeActivity = HomeHolder.instance.activity;
                // The shared text is a fixed label followed by a store link built from this app's
                // package name.
                StringBuilder sb = new StringBuilder();
                sb.append("Eagle VPN | ");
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(HomeHolder.instance.activity.getPackageName());
                d.i.d.k shareBuilder = new d.i.d.k(homeActivity);
                shareBuilder.b.setType("text/plain");
                shareBuilder.c = "Hi! Check out this Awesome App";
                shareBuilder.b.putExtra("android.intent.extra.SUBJECT", "Hi! Check out this Awesome App");
                shareBuilder.b.putExtra("android.intent.extra.TEXT", sb.toString());
                Activity shareActivity = shareBuilder.a;
                ArrayList<String> emails = shareBuilder.d;
                if (emails != null) {
                    shareBuilder.a("android.intent.extra.EMAIL", emails);
                    shareBuilder.d = null;
                }
                ArrayList<String> ccList = shareBuilder.e;
                if (ccList != null) {
                    shareBuilder.a("android.intent.extra.CC", ccList);
                    shareBuilder.e = null;
                }
                ArrayList<String> bccList = shareBuilder.f;
                if (bccList != null) {
                    shareBuilder.a("android.intent.extra.BCC", bccList);
                    shareBuilder.f = null;
                }
                // The action is matched to the stream count. More than one stream forces
                // SEND_MULTIPLE with the whole list; otherwise SEND_MULTIPLE falls back to SEND
                // with the first stream or no stream extra. For example, a null list with an
                // action other than SEND_MULTIPLE leaves both checks false and the intent as it
                // is.
                ArrayList<Uri> streams = shareBuilder.g;
                boolean hasMultipleStreams = streams != null && streams.size() > 1;
                boolean isSendMultiple = shareBuilder.b.getAction().equals("android.intent.action.SEND_MULTIPLE");
                if (!hasMultipleStreams && isSendMultiple) {
                    shareBuilder.b.setAction("android.intent.action.SEND");
                    ArrayList<Uri> singleStreams = shareBuilder.g;
                    if (singleStreams == null || singleStreams.isEmpty()) {
                        shareBuilder.b.removeExtra("android.intent.extra.STREAM");
                    } else {
                        shareBuilder.b.putExtra("android.intent.extra.STREAM", shareBuilder.g.get(0));
                    }
                    shareBuilder.g = null;
                }
                if (hasMultipleStreams && !isSendMultiple) {
                    shareBuilder.b.setAction("android.intent.action.SEND_MULTIPLE");
                    ArrayList<Uri> multipleStreams = shareBuilder.g;
                    if (multipleStreams == null || multipleStreams.isEmpty()) {
                        shareBuilder.b.removeExtra("android.intent.extra.STREAM");
                    } else {
                        shareBuilder.b.putParcelableArrayListExtra("android.intent.extra.STREAM", shareBuilder.g);
                    }
                }
                shareActivity.startActivity(Intent.createChooser(shareBuilder.b, shareBuilder.c));
            }
        }
        else if (itemId == R.id.nav_helpus){


            // Opens a mail chooser with a fixed subject and a body of a single space.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto","feedback@support.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Improve Comments");
            intent.putExtra(Intent.EXTRA_TEXT, " ");
            startActivity(Intent.createChooser(intent, "Send email"));


        }
        else if (itemId == R.id.nav_rate){

            // The market URI is built from the package name that appContext reports, and the
            // intent is started through the activity in HomeHolder.
            HomeHolder.instance.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + appContext.getPackageName())));

        }
        else if (itemId == R.id.nav_priv){

            // The privacy and more-apps links come from string resources, so they can change
            // without touching this code.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(getString(R.string.privacy_policy)));
            startActivity(intent);

        }
        else if (itemId == R.id.nav_more){

            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(getString(R.string.more_apps)));
            startActivity(intent);

        }else if (itemId == R.id.month) {
            // The listener is set before the ad is shown, so the next screen opens only after the
            // ad closes. When no ad is loaded, the listener is cleared, so that a later ad does
            // not open the screen, and the screen opens immediately instead.
            this.interstitialAd.a(new f.h.b.a.a.b() {
                @Override
                public void a() {
                    startActivity(new Intent(home_controller.this, HomeActivity.class));
                }
            });
            if (this.interstitialAd.a()) {
                this.interstitialAd.b();
            } else {
                this.interstitialAd.a((f.h.b.a.a.b) null);
                startActivity(new Intent(this, HomeActivity.class));
            }


        }else if (itemId == R.id.speedtest) {
            this.interstitialAd.a(new f.h.b.a.a.b() {
                @Override
                public void a() {
                    startActivity(new Intent(home_controller.this, SpeedTestActivity.class));
                }
            });
            if (this.interstitialAd.a()) {
                this.interstitialAd.b();
            } else {
                this.interstitialAd.a((f.h.b.a.a.b) null);
                startActivity(new Intent(this, SpeedTestActivity.class));
            }
        }else if (itemId == R.id.speedtestresult) {
            this.interstitialAd.a(new f.h.b.a.a.b() {
                @Override
                public void a() {
                    startActivity(new Intent(home_controller.this, SpeedTestResult.class));
                }
            });
            if (this.interstitialAd.a()) {
                this.interstitialAd.b();
            } else {
                this.interstitialAd.a((f.h.b.a.a.b) null);
                startActivity(new Intent(this, SpeedTestResult.class));
            }
        }else if (itemId == R.id.browser ) {
            this.interstitialAd.a(new f.h.b.a.a.b() {
                @Override
                public void a() {
                    // MainActivity is opened and this activity finishes, whether that happens from
                    // the ad callback or at once in the else branch below.
                    startActivity(new Intent(home_controller.this, MainActivity.class));
                    finish();
                }
            });
            if (this.interstitialAd.a()) {
                this.interstitialAd.b();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
        else if (itemId == R.id.nav_quit ) {

            {


                // The exit dialog carries its own banner, loaded with a request that has
                // UiHelper's ad extras.
                Log.d("HC", "Keluar ");
                // The dialog cannot be cancelled, so the user must press a button to close it.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_exit_native);
                d_2.a exitRequestBuilder = new d_2.a();
                exitRequestBuilder.a(AdMobAdapter.class, UiHelper.getAdExtras(this));
                d_2 exitRequest = exitRequestBuilder.a();
                final Button noButton = dialog.findViewById(R.id.button_no);
                final Button yesButton = dialog.findViewById(R.id.button_yes);

                final AdView adView = dialog.findViewById(R.id.admob_adview);
                adView.a(exitRequest);
                dialog.setCancelable(false);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disconnect comes first, then finish, moving the task to the back and
                        // System.exit(0), which ends the whole process.
                        VpnManager.instance.disconnect();
                        HomeHolder.instance.activity.finish();
                        HomeHolder.instance.activity.moveTaskToBack(true);
                        System.exit(0);
                    }
                });
                dialog.show();
            }


        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).a(Gravity.START);
        return true;
    }


    /**
     * super.onBackPressed is never called, so the back key only shows the exit dialog, and the
     * activity closes only through its Yes button.
     */
    @Override
    public void onBackPressed() {
        {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit_native);
            d_2.a exitRequestBuilder = new d_2.a();
            exitRequestBuilder.a(AdMobAdapter.class, UiHelper.getAdExtras(this));
            d_2 exitRequest = exitRequestBuilder.a();
            final Button noButton = dialog.findViewById(R.id.button_no);
            final Button yesButton = dialog.findViewById(R.id.button_yes);

            final AdView adView = dialog.findViewById(R.id.admob_adview);
            adView.a(exitRequest);
            // No and Yes are the only ways to leave this dialog; No just dismisses it.
            dialog.setCancelable(false);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same order as the quit item: disconnect, finish, move the task back, then
                    // end the process.
                    VpnManager.instance.disconnect();
                    HomeHolder.instance.activity.finish();
                    HomeHolder.instance.activity.moveTaskToBack(true);
                    System.exit(0);
                }
            });
            dialog.show();
        }

    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }



    /**
     * Every option is handled by the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Nothing is paused or resumed here beyond the superclass calls.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
