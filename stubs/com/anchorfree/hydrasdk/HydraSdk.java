// Stand-in for the VPN SDK's host. Its VPN service, tunnel and backend can't be had: it creates the
// switchable plug-ins as the real host does, from maps that name the stand-in source and transport
// (app.vpn.sdk.standin), and moves through the VPN states on the caller's (main) thread.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import app.switchable.SwitchableCredentialsSource;
import app.switchable.SwitchableTransportFactory;
import app.vpn.common.data.ConnectionAttemptId;
import app.vpn.sdk.api.CachedNetworkLayer;
import app.vpn.sdk.callbacks.Callback;
import app.vpn.sdk.callbacks.TrafficListener;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.standin.StandInCredentialsSource;
import app.vpn.sdk.standin.StandInTransportFactory;
import app.vpn.sdk.transport.stats.ConnectionStats;
import app.vpn.sdk.vpnservice.VpnServiceParams;
import app.vpn.sdk.vpnservice.VpnState;
import app.vpn.sdk.vpnservice.VpnTransport;
import app.vpn.sdk.vpnservice.credentials.CredentialsResponse;
import app.vpn.sdk.vpnservice.credentials.VpnStartArguments;
import f.b.c.d_2;
import f.b.c.i_2;
import f.b.d.k0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HydraSdk {
    /** The locations the stand-in backend has servers in. */
    public static final List<String> LOCATIONS = Arrays.asList("us", "de", "gb", "jp", "sg");
    public static final Map<String, String> TRANSPORTS = Collections.singletonMap("standin", StandInCredentialsSource.class.getName());
    public static final Map<String, String> FACTORIES = Collections.singletonMap("standin", StandInTransportFactory.class.getName());
    public static int h_4 = 4;
    public static k0 u_2;
    public static k k;
    public static ClientInfo clientInfo;
    public static SwitchableCredentialsSource credentials;
    public static VpnTransport transport;
    public static VpnState state = VpnState.IDLE;
    /** The credentials of the last connection. */
    public static CredentialsResponse lastCredentials;
    public static final List<VpnStateListener> stateListeners = new ArrayList<>();
    public static final List<TrafficListener> trafficListeners = new ArrayList<>();

    public static void a(Context context, ClientInfo client, NotificationConfig notification, HydraSDKConfig config) {
        clientInfo = client;
        u_2 = new k0("HydraSdk");
        u_2.b = h_4;
        Context app = context.getApplicationContext();
        credentials = new SwitchableCredentialsSource(app, false, TRANSPORTS, FACTORIES, new CachedNetworkLayer());
        transport = new SwitchableTransportFactory().create(null, app, null);
    }

    public static void a(VpnStateListener listener) {
        stateListeners.add(listener);
    }

    public static void a(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    public static void start(SessionConfig config) {
        setState(VpnState.CONNECTING);
        Bundle extras = SwitchableCredentialsSource.createParamsBundle(VpnServiceParams.newBuilder().build(), config, null, null, "2.4.1", "", FACTORIES);
        transport.applyStartParams(extras);
        String caid = UUID.randomUUID().toString();
        credentials.load(caid, new ConnectionAttemptId(caid), extras, new Callback<CredentialsResponse>() {
            @Override
            public void onSuccess(CredentialsResponse response) {
                // a stop while the credentials loaded wins
                if (state != VpnState.CONNECTING) {
                    return;
                }
                lastCredentials = response;
                transport.connect(new VpnStartArguments(response.vpnParams), new d_2(), i_2.j).a(task -> {
                    if (task.getError() == null) {
                        setState(VpnState.CONNECTED);
                    } else {
                        onError(new HydraException("Transport failed", task.getError()));
                    }
                    return null;
                });
            }

            @Override
            public void onError(HydraException error) {
                setState(VpnState.IDLE);
                credentials.vpnError(error);
                for (VpnStateListener listener : new ArrayList<>(stateListeners)) {
                    listener.vpnError(error);
                }
            }
        });
    }

    public static void stop() {
        setState(VpnState.DISCONNECTING);
        transport.stop(i_2.j);
        setState(VpnState.IDLE);
    }

    static void setState(VpnState newState) {
        state = newState;
        u_2.a("state %s", newState);
        credentials.vpnStateChanged(newState);
        for (VpnStateListener listener : new ArrayList<>(stateListeners)) {
            listener.vpnStateChanged(newState);
        }
        long tx = 0;
        long rx = 0;
        for (ConnectionStats stats : transport.getStats()) {
            tx += stats.bytesTx;
            rx += stats.bytesRx;
        }
        for (TrafficListener listener : trafficListeners) {
            listener.onTrafficUpdate(tx, rx);
        }
    }

    public static class k extends ContentObserver {
        public k(Handler handler) {
            super(handler);
        }
    }
}
