/*
 * Routes credential loading to one of several per-transport credential sources. The source is
 * chosen by the transport named in the session config and built by reflection from a name-to-class
 * map. load resolves the transport and saves it in preferences so the constructor can restore it.
 * It then builds an API client and remote config provider for the carrier, and chains
 * networkLayer.init, a remote config update and the delegated load, which reports through a
 * TransportLoadCallback. get, preloadCredentials and the VPN state callbacks go to whichever
 * source the latest ensureTransport call selected. The static helpers write and read the extras
 * Bundle keys that SwitchableTransport and the sources share.
 */
package app.switchable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import c.a.a.a.a;

import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.cnl.RemoteConfigProvider;
import com.anchorfree.hydrasdk.dns.DnsRule;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.InvalidTransportException;
import com.anchorfree.hydrasdk.fireshield.FireshieldCategoryRule;
import com.anchorfree.hydrasdk.gson.BundleTypeAdapterFactory;

import app.vpn.common.data.ConnectionAttemptId;
import app.vpn.sdk.CarrierStorage;
import app.vpn.sdk.ComponentFactory;
import app.vpn.sdk.ContextInfoProvider;
import app.vpn.sdk.api.ApiClient;
import app.vpn.sdk.api.ApiClientBuilder;
import app.vpn.sdk.api.CachedNetworkLayer;
import app.vpn.sdk.api.NetworkLayer;
import app.vpn.sdk.callbacks.Callback;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.logger.Logger;
import app.vpn.sdk.params.StartParams;
import app.vpn.sdk.storage.PreferenceStorage;
import app.vpn.sdk.vpnservice.VpnServiceParams;
import app.vpn.sdk.vpnservice.VpnState;
import app.vpn.sdk.vpnservice.credentials.CredentialsResponse;
import app.vpn.sdk.vpnservice.credentials.CredentialsSource;
import app.vpn.sdk.vpnservice.credentials.SessionDefaults;
import f.b.c.g_2;
import f.b.c.i_2;
import f.h.d.k;
import f.h.d.l;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class SwitchableCredentialsSource implements CredentialsSource, VpnStateListener {
    public static final Logger LOG = new Logger("SwitchableCredentialsSource");
    public final boolean debug;
    public final Context context;
    public final PreferenceStorage storage;
    /**
     * Source chosen by the most recent ensureTransport call; null until one succeeds, and set back
     * to null whenever a selection fails.
     */
    public CredentialsSource currentSource = null;
    /**
     * Transport name to credentials source class name; the first key its iterator yields is the
     * fallback when no transport is named.
     */
    public Map<String, String> transports;
    /**
     * Passed on, under "key:transport:factories", to each created source and to each credentials
     * response so SwitchableTransport can build the matching transport.
     */
    public Map<String, String> transportFactories;
    /**
     * Latest connection attempt per session ID, used to find the parent attempt when the same
     * session loads again.
     */
    public Map<String, ConnectionAttemptId> sessionStates;
    /**
     * One source per transport name; a failed creation is stored as null, which the next lookup
     * treats as a miss and retries.
     */
    public Map<String, CredentialsSource> sourceCache = new HashMap<>();
    public CachedNetworkLayer networkLayer;
    /**
     * Replaced on every load for the carrier in use; stays null until the first load, which
     * vpnStateChanged checks before refreshing.
     */
    public RemoteConfigProvider remoteConfigProvider;

    public SwitchableCredentialsSource(Context context, boolean debug, Map<String, String> transports, Map<String, String> transportFactories, CachedNetworkLayer networkLayer) {
        this.context = context;
        this.storage = PreferenceStorage.getInstance(context);
        this.debug = debug;
        this.transportFactories = transportFactories;
        this.networkLayer = networkLayer;
        this.transports = transports;
        this.sessionStates = new HashMap<>();
        // Restores the source for the transport the last load used, so get and preloadCredentials
        // can be served before this instance runs its first load.
        String last = storage.getString("hydrasdk:creds:transport:last", "");
        if(!TextUtils.isEmpty(last)) {
            ensureTransport(last);
        }
        LOG.debug("SwitchableSources with " + transports + " transports " + transportFactories);

    }


    @Override
    public void load(String caid, ConnectionAttemptId state, Bundle extras, final Callback<CredentialsResponse> callback) {
        try {
            SessionConfig config = readSessionConfig(extras);
            String transport = config.getTransport();
            // Same fallback as ensureTransport, resolved here too so the name stored in
            // preferences and reported to TransportLoadCallback is the one actually selected.
            if(TextUtils.isEmpty(transport) && transports.size() > 0) {
                transport = transports.keySet().iterator().next();
            }
            Logger.delegate.d(LOG.tag, "load credentials");
            // False means the source class could not be found or created; the callback gets an
            // error and neither preferences nor session state change.
            if(!ensureTransport(transport)) {
                Logger.delegate.d(LOG.tag, "No transport found. Return InvalidTransportException");
                callback.onError(new InvalidTransportException());
                return;
            }
            PreferenceStorage.Editor editor = storage.new Editor();

            // Saved only after the source exists, so only a name that just produced a source is
            // stored for the constructor to restore.
            editor.changes.put("hydrasdk:creds:transport:last", transport);
            editor.apply();
            ClientInfo clientInfo = readClientInfo(extras);
            // Without client info in the extras, it is read from the stored SDK config, and that
            // same text is written back into the extras so the delegated source sees it too.
            if(clientInfo == null) {
                String clientJson = PreferenceStorage.getInstance(context)
                        .getString("sdk:config:extra:client", "");
                clientInfo = new k().a(clientJson, ClientInfo.class);
                extras.putString("params:clientid", clientJson);
            }
            String carrierId = clientInfo.getCarrierId();
            // A carrier in the session config extras overrides the client's: client carrier "c1"
            // with "extra:config:carrier" = "c2" gives "c2", while an empty value keeps "c1".
            if (config.getExtras() != null) {
                String customCarrier = config.getExtras().get("extra:config:carrier");
                if (!TextUtils.isEmpty(customCarrier)) {
                    carrierId = customCarrier;
                }
            }
            ContextInfoProvider contextInfoProvider = new ContextInfoProvider(context, carrierId);
            ApiClientBuilder builder = new ApiClientBuilder();
            builder.contextInfoProvider = contextInfoProvider;
            builder.carrierStorage = new CarrierStorage(context, carrierId);
            builder.clientInfo = clientInfo;
            builder.debug(debug);
            builder.sdkVersion = extras.getString("params:sdk:version");
            builder.deviceInfo = a.a(context);
            builder.networkLayer = this.networkLayer;
            ApiClient apiClient = builder.build();
            this.remoteConfigProvider = new RemoteConfigProvider(context, apiClient, carrierId);
            // Either key marks a load that skips parent linking and waits up to DEFAULT_TIMEOUT
            // for the config update instead of 0.
            boolean updateRules = extras.containsKey("extra:update_rules") || extras.containsKey("extra_fast_start");
            String parentCaid = "";
            String sessionId = config.getSessionId();
            // Example: attempt A loads session "s1" and is stored; a later load for "s1" finds A
            // and reports A.id as parent_caid. With updateRules set or no session ID, parentCaid
            // stays empty.
            if (!TextUtils.isEmpty(sessionId) && !updateRules) {
                ConnectionAttemptId parentState = sessionStates.get(sessionId);
                if(parentState != null) {
                    parentCaid = parentState.id;
                }
            }

            // Effectively final copies for the lambdas below; finalSource pins the source that
            // ensureTransport selected above.
            String finalParentCaid = parentCaid;
            String finalTransport = transport;
            CredentialsSource finalSource = currentSource;
            // Recorded after the lookup so an attempt never becomes its own parent; the next load
            // for this session sees this attempt as its parent.
            sessionStates.put(sessionId, state);

            // Seeds the extras with the provider's current config; the continuation below
            // overwrites this entry with the value the update produces.
            extras.putSerializable("extra:remote:config", remoteConfigProvider.getConfig());
            // prepare the network layer, then refresh the remote config before loading credentials
            i_2.b(() -> {
                this.networkLayer.init();
                return null;
            }).a(new g_2<Object, Object>() {
                @Override
                public Object a(i_2<Object> task) {
                    long timeout = updateRules ? RemoteConfigProvider.DEFAULT_TIMEOUT : 0L;
                    remoteConfigProvider.update(timeout)
                            .a(task1 -> {
                                extras.putSerializable("extra:remote:config", task1.b());
                                // The source chosen when load was called loads, even if a later
                                // load has changed currentSource by now.
                                finalSource.load(caid, state, extras,
                                        new TransportLoadCallback(SwitchableCredentialsSource.this, finalTransport, finalParentCaid, callback));
                                return null;
                            });
                    return null;
                }
            }, i_2.j, null);

        } catch (Throwable exception) {
            // Only exceptions raised before load returns land here; whatever their type, the
            // caller sees InvalidTransportException.
            LOG.error(exception);
            callback.onError(new InvalidTransportException());
        }
    }

    @Override
    public CredentialsResponse get(String caid, ConnectionAttemptId state, Bundle extras) {
        // Goes to the source picked by the latest ensureTransport, so the constructor restore or a
        // load must have selected one first.
        return currentSource.get(caid, state, extras);
    }

    @Override
    public void preloadCredentials(String caid, Bundle extras) {
        currentSource.preloadCredentials(caid, extras);
    }

    @Override
    public void vpnStateChanged(VpnState vpnState) {
        // Forwarding reaches only sources that also implement VpnStateListener; the state is
        // logged either way.
        CredentialsSource credentialsSource = currentSource;
        if (credentialsSource != null) {
            LOG.debug("vpnStateChanged to %s with %s", vpnState, credentialsSource.getClass().getSimpleName());
            if (currentSource instanceof VpnStateListener) {
                LOG.debug("call vpnStateChanged with %s on currentSource", vpnState);
                ((VpnStateListener)currentSource).vpnStateChanged(vpnState);
            }
        } else {
            LOG.debug("vpnStateChanged to %s with null currentSource", vpnState);
        }

        // After each connection the remote config is refreshed with the default timeout, provided
        // a load has already created a provider.
        if(vpnState == VpnState.CONNECTED) {
            if(remoteConfigProvider != null) {
                remoteConfigProvider.update(RemoteConfigProvider.DEFAULT_TIMEOUT);
            }
        }
    }

    @Override
    public void vpnError(HydraException vpnError) {
        CredentialsSource credentialsSource = currentSource;
        // Errors are passed on only to sources that listen for VPN state, and are otherwise
        // dropped here.
        if (credentialsSource != null && credentialsSource instanceof VpnStateListener) {
            ((VpnStateListener)credentialsSource).vpnError(vpnError);
        }
    }

    @Override
    public StartParams loadStartParams() {
        // Reads what storeStartParams wrote, using the same createGson setup.
        String json = storage.getString("key:last_start_params", "");
        StartParams params = createGson().a(json, StartParams.class);
        // stored params are incomplete: fall back to defaults
        if(!TextUtils.isEmpty(json) && (params == null || params.extras == null || params.defaults == null)) {
            // The fallback has reason "m_ui", an empty location and transport, and fresh
            // SessionDefaults, packed into extras by createParamsBundle with no credentials,
            // client info or factories.
            SessionConfig.Builder configBuilder = new SessionConfig.Builder();
            configBuilder.reason = "m_ui";
            configBuilder.location = "";
            configBuilder.transport = "";
            configBuilder.defaults = SessionDefaults.create();
            SessionConfig config = configBuilder.build();
            StartParams.Builder paramsBuilder = StartParams.newBuilder();
            paramsBuilder.defaults = SessionDefaults.create();
            paramsBuilder.extras = createParamsBundle(VpnServiceParams.newBuilder()
                    .build(), config, null, null, "2.4.1", "", null);
            paramsBuilder.reason = "m_ui";
            paramsBuilder.location = "";
            return paramsBuilder.build();
        }
        // When nothing was stored, or the stored params are complete, the parsed value is returned
        // as it is.
        return params;
    }

    @Override
    public void storeStartParams(StartParams params) {
        // A null argument leaves the stored params unchanged.
        if (params != null) {
            PreferenceStorage.Editor editor = storage.new Editor();
            editor.changes.put("key:last_start_params", createGson().a(params));
            editor.apply();
        }
    }

    /**
     * Builds the extras read by readSessionConfig, readClientInfo and SwitchableTransport; the
     * session's transport is copied to "extra:transportid", which SwitchableTransport.connect
     * reads. Service params and factories go through a new k, the rest through createGson.
     */
    public static Bundle createParamsBundle(VpnServiceParams settings, SessionConfig config,
                                            Credentials credentials, ClientInfo clientInfo,
                                            String sdkVersion, String sessionStrategy,
                                            Map<String, String> factories) {
        Bundle bundle = new Bundle();
        bundle.putString("vpn_service_params", new k().a(settings));
        bundle.putString("params:session", createGson().a(config));
        bundle.putString("params:credentials", createGson().a(credentials));
        bundle.putString("params:clientid", createGson().a(clientInfo));
        bundle.putString("params:sdk:version", sdkVersion);
        bundle.putString("hydrasdk:extra:patcher", sessionStrategy);
        bundle.putString("key:transport:factories", new k().a(factories));
        bundle.putString("extra:transportid", config.getTransport());

        return bundle;
    }

    /**
     * Selects the source for a transport name, creating it by reflection on first use, and returns
     * whether one is now selected. The class needs a public (Context, Bundle, NetworkLayer)
     * constructor; a name missing from transports or any creation error gives false. currentSource
     * is overwritten on every call, so a failure also drops the previously selected source.
     */
    public final boolean ensureTransport(String transport) {
        // falls back to the first configured transport
        if(TextUtils.isEmpty(transport) && transports.size() > 0) {
            transport = transports.keySet().iterator().next();
        }
        LOG.debug("Ensure transport with key " + transport + " on map " + sourceCache.toString() + " with transports " + transports);
        currentSource = sourceCache.get(transport);
        if(currentSource == null) {
            String factory = transports.get(transport);
            try {
                LOG.debug("Try to create transport for name " + factory);
                Class<?> cls = Class.forName(factory);
                Constructor<?> constructor = cls.getConstructor(Context.class, Bundle.class, NetworkLayer.class);
                Bundle bundle = new Bundle();
                // Each new source gets the factory map in its Bundle under the same key the
                // transport side reads.
                bundle.putString("key:transport:factories", new k().a(transportFactories));

                currentSource = (CredentialsSource)constructor.newInstance(context, bundle, networkLayer);
            } catch (Throwable e) {
                LOG.error(e);
                currentSource = null;
            }
            sourceCache.put(transport, currentSource);
        }
        return currentSource != null;
    }

    /**
     * Creates a ComponentFactory by class name through its public Context constructor; an empty
     * name returns null, and a missing class or constructor or a failed creation is logged and
     * also returns null.
     */
    public static ComponentFactory createFactory(Context context, String className) {
        if(TextUtils.isEmpty(className)) {
            return null;
        }
        ComponentFactory result = null;
        try {
            Class<?> cls = Class.forName(className);
            Constructor constructor = cls.getConstructor(Context.class);
            if(constructor != null) {
                result = (ComponentFactory)constructor.newInstance(context);
            } else {
                result = (ComponentFactory)cls.newInstance();
            }
        } catch (Throwable e) {
            LOG.error(e);
        }
        return result;
    }

    /**
     * Writes the credentials and session into the bundle; the transport name goes under
     * "carrier_id", which getCarrierId reads back.
     */
    public static void saveStartResponse(Bundle bundle, Credentials credentials, SessionConfig config, String selectedTransport) {
        bundle.putString("vpn_start_response", createGson().a(credentials));
        bundle.putString("params:session", createGson().a(config));
        bundle.putString("carrier_id", selectedTransport);
    }

    public static ClientInfo readClientInfo(Bundle bundle) {
        return createGson().a(bundle.getString("params:clientid"), ClientInfo.class);
    }

    /**
     * Reads "params:session" as written by createParamsBundle; both load and SwitchableTransport
     * rely on it.
     */
    public static SessionConfig readSessionConfig(Bundle bundle) {
        return createGson().a(bundle.getString("params:session"), SessionConfig.class);
    }

    public static String getCarrierId(Bundle bundle) {
        return bundle.getString("carrier_id");
    }

    /**
     * Session, credentials and start params are written and read with this setup, which registers
     * the FireshieldCategoryRule and DnsRule serializers and the BundleTypeAdapterFactory, so
     * writers and readers must keep using the same method.
     */
    public static k createGson() {
        l builder = new l();
        builder.e.add(FireshieldCategoryRule.serializer);
        builder.e.add(DnsRule.serializer);
        builder.e.add(new BundleTypeAdapterFactory());
        return builder.a();
    }

}
