/*
 * Checks SwitchableCredentialsSource and SwitchableTransport under Robolectric. setUp builds a
 * source over HydraSdk's transport and factory tables. extras builds the session bundle that a
 * load reads. load runs one load and idles the main looper so that response or error is filled in
 * before assertions. The tests follow a load through tagging, storage fallbacks, refusals, stored
 * start parameters, a transport connect, and the forwarding of state and errors.
 */
package app.switchable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.InvalidTransportException;
import com.anchorfree.hydrasdk.exceptions.TrackableException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vpn.common.data.ConnectionAttemptId;
import app.vpn.sdk.api.CachedNetworkLayer;
import app.vpn.sdk.callbacks.Callback;
import app.vpn.sdk.params.StartParams;
import app.vpn.sdk.standin.StandInCredentialsSource;
import app.vpn.sdk.standin.StandInTransportFactory;
import app.vpn.sdk.storage.PreferenceStorage;
import app.vpn.sdk.vpnservice.VpnServiceParams;
import app.vpn.sdk.vpnservice.VpnState;
import app.vpn.sdk.vpnservice.credentials.CredentialsResponse;
import app.vpn.sdk.vpnservice.credentials.SessionDefaults;
import app.vpn.sdk.vpnservice.credentials.VpnStartArguments;
import f.b.c.i_2;


@RunWith(RobolectricTestRunner.class)
public class SwitchableTest {
    Context context;
    SwitchableCredentialsSource source;
    CredentialsResponse response;
    HydraException error;

    /**
     * One callback serves every load in a test, so the last result to arrive wins; load clears
     * both fields first so a stale result cannot pass a check.
     */
    final Callback<CredentialsResponse> callback = new Callback<CredentialsResponse>() {
        @Override
        public void onSuccess(CredentialsResponse result) {
            response = result;
        }

        @Override
        public void onError(HydraException e) {
            error = e;
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        source = new SwitchableCredentialsSource(context, false, HydraSdk.TRANSPORTS, HydraSdk.FACTORIES, new CachedNetworkLayer());
    }

    /**
     * Packs a session with reason "m_ui" and the given transport and location, plus client info
     * from ClientInfo.newBuilder, through createParamsBundle; an empty transport or location is
     * passed unchanged so the source's own defaults show.
     */
    Bundle extras(String transport, String location) {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.reason = "m_ui";
        builder.transport = transport;
        builder.location = location;
        ClientInfo.b client = ClientInfo.newBuilder();
        client.a = "carrier";
        return SwitchableCredentialsSource.createParamsBundle(VpnServiceParams.newBuilder().build(), builder.build(),
                null, client.a(), "2.4.1", "", HydraSdk.FACTORIES);
    }

    /**
     * Idling the main looper delivers the callback before load returns; the caid string also names
     * the ConnectionAttemptId.
     */
    void load(String caid, Bundle extras) {
        response = null;
        error = null;
        source.load(caid, new ConnectionAttemptId(caid), extras, callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadTagsTheResponseAndLinksARepeatedSession() {
        Bundle extras = extras("standin", "de");
        load("first", extras);
        assertEquals("de", response.vpnParams.getString("location"));
        assertEquals("standin", response.vpnParams.getString("extra:transportid"));
        assertTrue(response.vpnParams.getString("key:transport:factories").contains(StandInTransportFactory.class.getName()));
        assertEquals("standin", response.trackingData.getString("server_protocol"));
        assertFalse(response.trackingData.containsKey("parent_caid"));

        // The same extras under a new caid: the second response's tracking data points back to the
        // first attempt.
        load("second", extras);
        assertEquals("first", response.trackingData.getString("parent_caid"));
    }

    @Test
    public void loadReadsTheStoredClientWhenExtrasHaveNone() {
        // A stored client config plus removal of params:clientid forces the client to come from
        // storage, and the empty location becomes the first entry of HydraSdk.LOCATIONS.
        PreferenceStorage.Editor editor = PreferenceStorage.getInstance(context).new Editor();
        editor.changes.put("sdk:config:extra:client", "{\"carrierId\":\"stored\"}");
        editor.apply();
        Bundle extras = extras("", "");
        extras.remove("params:clientid");
        load("caid", extras);
        assertEquals(HydraSdk.LOCATIONS.get(0), response.vpnParams.getString("location"));
        assertEquals("stored", source.remoteConfigProvider.getConfig().get("carrier"));
    }

    @Test
    public void loadFailures() {
        // Started without idling, so its callback arrives during the next load's idle, while the
        // "nope" transport sets error.
        source.load("first", new ConnectionAttemptId("first"), extras("standin", "de"), callback);
        load("caid", extras("nope", "de"));
        assertTrue(error instanceof InvalidTransportException);
        // the overlapping first load still loads through its own transport
        assertEquals("de", response.vpnParams.getString("location"));

        // A known transport with the unknown location "zz" fails with a TrackableException
        // carrying an empty parent_caid and the protocol tried.
        load("caid", extras("standin", "zz"));
        assertTrue(error instanceof TrackableException);
        assertEquals("", ((TrackableException) error).extras.get("parent_caid"));
        assertEquals("standin", ((TrackableException) error).extras.get("server_protocol"));
    }

    @Test
    public void startParamsRoundTripAndFallback() {
        assertNull(source.loadStartParams());

        StartParams.Builder builder = StartParams.newBuilder();
        builder.reason = "m_tray";
        builder.location = "jp";
        builder.defaults = SessionDefaults.create();
        builder.extras = extras("standin", "jp");
        source.storeStartParams(builder.build());
        StartParams loaded = source.loadStartParams();
        assertEquals("m_tray", loaded.reason);
        assertEquals("jp", loaded.location);
        assertEquals(builder.extras.getString("params:session"), loaded.extras.getString("params:session"));

        // With extras null, the read falls back to reason "m_ui" and a session with an empty
        // location, although the stored builder still says "m_tray" and "jp".
        builder.extras = null;
        source.storeStartParams(builder.build());
        loaded = source.loadStartParams();
        assertEquals("m_ui", loaded.reason);
        assertEquals("", SwitchableCredentialsSource.readSessionConfig(loaded.extras).location);
    }

    @Test
    public void transportConnectsWithTheLoadedCredentials() {
        load("caid", extras("standin", "gb"));
        // connect reads the transport id and factory list from the loaded vpnParams and keeps the
        // chosen transport in currentTransport.
        SwitchableTransport transport = (SwitchableTransport) new SwitchableTransportFactory().create(null, context, null);
        i_2<Void> task = transport.connect(new VpnStartArguments(response.vpnParams), null, i_2.j);
        assertNull(task.getError());
        StandInTransportFactory.Transport selected = (StandInTransportFactory.Transport) transport.currentTransport;
        assertTrue(selected.connected);
        assertEquals("gb", selected.arguments.extras.getString("location"));
    }

    @Test
    public void transportConnectFailures() {
        // An empty bundle names no transport; then a factory class that cannot be loaded fails the
        // same way.
        SwitchableTransport transport = new SwitchableTransport(null, context, null);
        Bundle params = new Bundle();
        assertTrue(transport.connect(new VpnStartArguments(params), null, i_2.j).getError() instanceof InvalidTransportException);
        params.putString("key:transport:factories", "{\"standin\":\"no.such.Factory\"}");
        params.putString("extra:transportid", "standin");
        assertTrue(transport.connect(new VpnStartArguments(params), null, i_2.j).getError() instanceof InvalidTransportException);
    }

    @Test
    public void stateAndErrorsReachTheCurrentSource() {
        // ensureTransport switches the inner credentials source; state and error given to the
        // switchable source reach that inner source, and the error arrives as the same object.
        assertTrue(source.ensureTransport("standin"));
        StandInCredentialsSource current = (StandInCredentialsSource) source.currentSource;
        source.vpnStateChanged(VpnState.CONNECTED);
        HydraException failure = new HydraException("lost");
        source.vpnError(failure);
        assertEquals(VpnState.CONNECTED, current.state);
        assertSame(failure, current.error);
    }

    @Test
    public void createFactoryGivesNullForWhatItCannotMake() {
        // An empty or unknown class name gives null rather than throwing.
        assertNull(SwitchableCredentialsSource.createFactory(context, ""));
        assertNull(SwitchableCredentialsSource.createFactory(context, "no.such.Factory"));
    }
}
