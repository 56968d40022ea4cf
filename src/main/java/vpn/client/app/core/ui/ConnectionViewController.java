/*
 * Holds the home screen's connection state and the views that show it. The constructor keeps the
 * views, builds the i_2 object from the connect button's context with a string resource, requests
 * an ad, then shows the idle look and the current location. VpnManager and VpnStateListener set
 * state and call resetConnectionView or showConnectedView separately, so callers must do both. The
 * selected location is read from default shared preferences on each call, so a pick written by
 * ServerListActivity appears after showLocation and is used by the next connect.
 */
package vpn.client.app.core.ui;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.unlimitedvpn.eaglevpn_master.R;

import common.app.util.helper.UiHelper;
import f.h.b.a.a.d_2;
import f.h.b.a.a.i_2;
import vpn.client.app.core.state.ConnectionState;

/** The connect button's state and looks, the selected location, and the connection interstitial. */
public class ConnectionViewController {
    public ConnectionState state = ConnectionState.unconnected;
    public final Button connectButton;
    public final Button backgroundButton;
    public final Button statusButton;
    public final ImageView loadingView;
    public final ImageButton flagButton;
    public final TextView locationView;
    public final i_2 interstitialAd;

    public ConnectionViewController(Button connectButton, Button backgroundButton, Button statusButton,
                                    ImageView loadingView, ImageButton flagButton, TextView locationView) {
        this.connectButton = connectButton;
        this.backgroundButton = backgroundButton;
        this.statusButton = statusButton;
        this.loadingView = loadingView;
        this.flagButton = flagButton;
        this.locationView = locationView;
        Context context = connectButton.getContext();
        interstitialAd = new i_2(context);
        interstitialAd.a(context.getString(R.string.interstitial_full_screen_1));
        loadInterstitial();
        resetConnectionView();
        showLocation();
    }

    public void loadInterstitial() {
        // The extras are rebuilt on every request, so a consent result stored by ConsentListener
        // applies to the next load.
        interstitialAd.a(new d_2.a().a(AdMobAdapter.class, UiHelper.getAdExtras(connectButton.getContext())).a());
    }

    /** The idle look. */
    public void resetConnectionView() {
        showLook("Connect", "Not connected", R.drawable.btn_shape_idle);
    }

    public void showConnectedView() {
        showLook("Connected", "Connected", R.drawable.btn_shape_connected);
    }

    void showLook(String text, String status, int background) {
        connectButton.setText(text);
        statusButton.setText(status);
        backgroundButton.setBackground(connectButton.getContext().getDrawable(background));
        // Each look fades the loading view to transparent; it is neither hidden nor removed.
        loadingView.animate().alpha(0f);
    }

    /** The location picked in the server list; an empty one is optimal. */
    public String selectedLocation() {
        return PreferenceManager.getDefaultSharedPreferences(locationView.getContext()).getString("selected_location", "");
    }

    public void showLocation() {
        String location = selectedLocation();
        // An empty value shows "Optimal location"; any other is upper-cased, so "de" reads "DE".
        locationView.setText(location.isEmpty() ? "Optimal location" : location.toUpperCase());
    }
}
