/*
 * Acts as a VpnTransport that forwards calls to one concrete transport, picked by name and created
 * by reflection from a TransportFactory class name. applyStartParams selects by the session
 * config's transport, and connect selects by "extra:transportid". Both use the name-to-class map
 * under "key:transport:factories" that TransportLoadCallback puts into the credentials. Created
 * transports are cached by name for this instance. Until a selection succeeds, the forwarding
 * methods do nothing or return an empty status, no stats, a zero count or an
 * InvalidTransportException.
 */
package app.switchable;

import android.content.Context;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.anchorfree.hydrasdk.exceptions.InvalidTransportException;

import app.vpn.sdk.TransportFactory;
import app.vpn.sdk.callbacks.TransportDataListener;
import app.vpn.sdk.callbacks.TransportEventListener;
import app.vpn.sdk.callbacks.TransportStateListener;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.logger.Logger;
import app.vpn.sdk.transport.stats.ConnectionStats;
import app.vpn.sdk.vpnservice.ConnectionStatus;
import app.vpn.sdk.vpnservice.TransportListener;
import app.vpn.sdk.vpnservice.VpnTransport;
import app.vpn.sdk.vpnservice.credentials.VpnStartArguments;
import app.vpn.sdk.vpnservice.session.SessionSource;
import f.b.c.d_2;
import f.b.c.i_2;
import f.h.d.e0.a;
import f.h.d.k;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class SwitchableTransport implements VpnTransport {
    public static final Logger LOG = new Logger("SwitchableTransport");

    public final SessionSource sessionSource;
    public final Context context;
    public final VpnService vpnService;
    /**
     * Set by the latest selectTransport call; null before any selection or after a failed one.
     */
    public VpnTransport currentTransport = null;
    /**
     * Created transports by name; a failure is stored as null and retried on the next selection of
     * that name.
     */
    public Map<String, VpnTransport> transportsByName = new HashMap<>();
    /**
     * Handed on only in connect, so it reaches a transport when that transport connects through
     * this class.
     */
    public TransportListener listener;


    public SwitchableTransport(SessionSource sessionSource, Context context, VpnService vpnService) {
        this.sessionSource = sessionSource;
        this.context = context;
        this.vpnService = vpnService;
    }

    /**
     * The factory class needs a public no-argument constructor, and the transport it creates
     * becomes current. Unlike the credentials side, an empty name is resolved only when exactly
     * one factory exists: {"a": "x.AFactory"} with "" selects "a". With two entries and "", no
     * factory is found (unless "" is itself a key), so no transport is selected.
     */
    public final void selectTransport(String selectedTransport, Map<String, String> transports) {
        // a single factory is used when no transport is selected
        if(TextUtils.isEmpty(selectedTransport) && transports.size() == 1) {
            selectedTransport = transports.keySet().iterator().next();
        }
        currentTransport = transportsByName.get(selectedTransport);
        if (currentTransport == null) {
            String factory = transports.get(selectedTransport);
            try {
                Class<?> cls = Class.forName(factory);
                TransportFactory transportFactory = (TransportFactory)cls.getConstructor().newInstance();
                currentTransport = transportFactory.create(sessionSource, context, vpnService);
            } catch (Throwable e) {
                LOG.error(e);
                currentTransport = null;
            }
            transportsByName.put(selectedTransport, currentTransport);
        }
    }

    @Override
    public void applyStartParams(Bundle extras) {
        String selectedTransport = SwitchableCredentialsSource.readSessionConfig(extras).getTransport();
        // The factory map arrives as text in the extras; without it nothing is selected and the
        // current transport stays as it was.
        Map<String, String> transports = new k().a(extras.getString("key:transport:factories"), new a<Map<String, String>>() {
        }.b);
        if(transports != null) {
            selectTransport(selectedTransport, transports);
            if(currentTransport != null) {
                currentTransport.applyStartParams(extras);
            }
        }
    }

    @Override
    public i_2<Void> connect(VpnStartArguments params, d_2 cancellationSignal, Executor callbackExecutor) {
        SwitchableCredentialsSource.readSessionConfig(params.extras);
        // connect selects by "extra:transportid", set by TransportLoadCallback and
        // createParamsBundle, rather than by the session config.
        String selectedTransport = params.extras.getString("extra:transportid");
        Map<String, String> transports = new k().a(params.extras.getString("key:transport:factories"), new a<Map<String, String>>() {
        }.b);
        InvalidTransportException throwable = null;
        if(transports == null) {
            throwable = new InvalidTransportException();
        } else {
            selectTransport(selectedTransport, transports);
            if(currentTransport == null) {
                throwable = new InvalidTransportException();
            } else {
                // The stored listener is attached right before connecting so the chosen transport
                // reports to it; a transport selected only through applyStartParams does not
                // receive it.
                currentTransport.setTransportListener(listener);
                return currentTransport.connect(params, cancellationSignal, callbackExecutor);
            }
        }
        // Both a missing factory map and a failed selection end here, with an
        // InvalidTransportException handed to i_2.b instead of connecting.
        return i_2.b(throwable);
    }

    @Override
    public void setTransportListener(TransportListener transportListener) {
        this.listener = transportListener;
    }

    @Override
    public ConnectionStatus getStatus() {
        return currentTransport != null ? currentTransport.getStatus() : ConnectionStatus.empty();
    }

    @Override
    public void cleanup() {
        if(currentTransport != null) {
            currentTransport.cleanup();
        }
    }

    @Override
    public i_2<Void> connectAsync(VpnStartArguments params, Executor callbackExecutor) {
        // connectAsync and stop do not select; they act on the transport chosen by an earlier
        // applyStartParams or connect.
        return currentTransport != null ? currentTransport.connectAsync(params, callbackExecutor) : i_2.b(new InvalidTransportException());
    }

    @Override
    public i_2<Void> stop(Executor callbackExecutor) {
        return currentTransport != null ? currentTransport.stop(callbackExecutor) : i_2.b(new InvalidTransportException());
    }

    @Override
    public List<ConnectionStats> getStats() {
        return currentTransport != null ? currentTransport.getStats() : Collections.emptyList();
    }

    @Override
    public void sendMessage(int code, Bundle data) {
        if(currentTransport != null) {
            currentTransport.sendMessage(code, data);
        }
     }

    @Override
    public void submitTask(int code, Executor executor) {
        if(currentTransport != null) {
            currentTransport.submitTask(code, executor);
        }
    }

    @Override
    public void addStateListener(TransportStateListener stateListener) {
        // Listeners go only to the current transport: one added while none is selected is dropped,
        // and listeners stay with the transport they were added to when another is selected.
        if(currentTransport != null) {
            currentTransport.addStateListener(stateListener);
        }
    }

    @Override
    public void addDataListener(TransportDataListener<Parcelable> dataListener) {
        if(currentTransport != null) {
            currentTransport.addDataListener(dataListener);
        }
    }

    @Override
    public void addErrorListener(VpnStateListener errorListener) {
        if(currentTransport != null) {
            currentTransport.addErrorListener(errorListener);
        }
    }

    @Override
    public void addEventListener(TransportEventListener eventListener) {
        if(currentTransport != null) {
            currentTransport.addEventListener(eventListener);
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        if(currentTransport != null) {
            currentTransport.setEnabled(enabled);
        }
    }

    @Override
    public void removeStateListener(TransportStateListener stateListener) {
        if(currentTransport != null) {
            currentTransport.removeStateListener(stateListener);
        }
    }

    @Override
    public void removeDataListener(TransportDataListener<Parcelable> dataListener) {
        if(currentTransport != null) {
            currentTransport.removeDataListener(dataListener);
        }
    }

    @Override
    public void removeErrorListener(VpnStateListener errorListener) {
        if(currentTransport != null) {
            currentTransport.removeErrorListener(errorListener);
        }
    }

    @Override
    public void removeEventListener(TransportEventListener eventListener) {
        if(currentTransport != null) {
            currentTransport.removeEventListener(eventListener);
        }
    }

    @Override
    public int getCountFor(String name) {
        return currentTransport != null ? currentTransport.getCountFor(name) : 0;
    }

    @Override
    public int getCount() {
        return currentTransport != null ? currentTransport.getCount() : 0;
    }

}
