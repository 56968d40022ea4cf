// Stand-in for a transport factory: its transport opens no tunnel, it records whether it is
// connected and completes its tasks at once.
package app.vpn.sdk.standin;

import android.content.Context;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Parcelable;

import app.vpn.sdk.TransportFactory;
import app.vpn.sdk.callbacks.TransportDataListener;
import app.vpn.sdk.callbacks.TransportEventListener;
import app.vpn.sdk.callbacks.TransportStateListener;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.transport.stats.ConnectionStats;
import app.vpn.sdk.vpnservice.ConnectionStatus;
import app.vpn.sdk.vpnservice.TransportListener;
import app.vpn.sdk.vpnservice.VpnTransport;
import app.vpn.sdk.vpnservice.credentials.VpnStartArguments;
import app.vpn.sdk.vpnservice.session.SessionSource;
import f.b.c.d_2;
import f.b.c.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class StandInTransportFactory implements TransportFactory {
    @Override
    public VpnTransport create(SessionSource sessionSource, Context context, VpnService vpnService) {
        return new Transport();
    }

    public static class Transport implements VpnTransport {
        public boolean connected;
        public VpnStartArguments arguments;

        @Override
        public void applyStartParams(Bundle extras) {
        }

        @Override
        public i_2<Void> connect(VpnStartArguments params, d_2 cancellationSignal, Executor callbackExecutor) {
            return connectAsync(params, callbackExecutor);
        }

        @Override
        public i_2<Void> connectAsync(VpnStartArguments params, Executor callbackExecutor) {
            arguments = params;
            connected = true;
            return i_2.b(() -> null);
        }

        @Override
        public i_2<Void> stop(Executor callbackExecutor) {
            connected = false;
            return i_2.b(() -> null);
        }

        @Override
        public void setTransportListener(TransportListener transportListener) {
        }

        @Override
        public ConnectionStatus getStatus() {
            return ConnectionStatus.empty();
        }

        @Override
        public void cleanup() {
        }

        @Override
        public List<ConnectionStats> getStats() {
            return new ArrayList<>();
        }

        @Override
        public void sendMessage(int code, Bundle data) {
        }

        @Override
        public void submitTask(int code, Executor executor) {
        }

        @Override
        public void addStateListener(TransportStateListener stateListener) {
        }

        @Override
        public void addDataListener(TransportDataListener<Parcelable> dataListener) {
        }

        @Override
        public void addErrorListener(VpnStateListener errorListener) {
        }

        @Override
        public void addEventListener(TransportEventListener eventListener) {
        }

        @Override
        public void setEnabled(boolean enabled) {
        }

        @Override
        public void removeStateListener(TransportStateListener stateListener) {
        }

        @Override
        public void removeDataListener(TransportDataListener<Parcelable> dataListener) {
        }

        @Override
        public void removeErrorListener(VpnStateListener errorListener) {
        }

        @Override
        public void removeEventListener(TransportEventListener eventListener) {
        }

        @Override
        public int getCountFor(String name) {
            return 0;
        }

        @Override
        public int getCount() {
            return 0;
        }
    }
}
