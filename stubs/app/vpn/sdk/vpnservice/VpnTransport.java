// Stand-in for the VPN SDK's transport interface that plug-ins implement.
package app.vpn.sdk.vpnservice;

import android.os.Bundle;
import android.os.Parcelable;

import app.vpn.sdk.callbacks.TransportDataListener;
import app.vpn.sdk.callbacks.TransportEventListener;
import app.vpn.sdk.callbacks.TransportStateListener;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.transport.stats.ConnectionStats;
import app.vpn.sdk.vpnservice.credentials.VpnStartArguments;
import f.b.c.d_2;
import f.b.c.i_2;

import java.util.List;
import java.util.concurrent.Executor;

public interface VpnTransport {
    void applyStartParams(Bundle extras);

    i_2<Void> connect(VpnStartArguments params, d_2 cancellationSignal, Executor callbackExecutor);

    void setTransportListener(TransportListener transportListener);

    ConnectionStatus getStatus();

    void cleanup();

    i_2<Void> connectAsync(VpnStartArguments params, Executor callbackExecutor);

    i_2<Void> stop(Executor callbackExecutor);

    List<ConnectionStats> getStats();

    void sendMessage(int code, Bundle data);

    void submitTask(int code, Executor executor);

    void addStateListener(TransportStateListener stateListener);

    void addDataListener(TransportDataListener<Parcelable> dataListener);

    void addErrorListener(VpnStateListener errorListener);

    void addEventListener(TransportEventListener eventListener);

    void setEnabled(boolean enabled);

    void removeStateListener(TransportStateListener stateListener);

    void removeDataListener(TransportDataListener<Parcelable> dataListener);

    void removeErrorListener(VpnStateListener errorListener);

    void removeEventListener(TransportEventListener eventListener);

    int getCountFor(String name);

    int getCount();
}
