/*
 * Drives the home screen's drawer and nearby buttons under Robolectric, checking each action by
 * the next activity intent the application recorded. setUp relaunches the home screen and drains
 * the intents started at launch, so next returns only what a test starts. tap clicks the drawer
 * row whose text matches and fails when none does. idleFor advances the main looper clock, which
 * the delayed server-list openings need.
 */
package com.selrorex.eaglevpn.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.anchorfree.hydrasdk.HydraSdk;
import com.selrorex.eaglevpn.application.activity.MainActivity;
import com.selrorex.eaglevpn.application.homeManager.home_controller;
import com.selrorex.eaglevpn.application.speedmeter.activity.HomeActivity;
import com.selrorex.eaglevpn.application.speedmeter.activity.SpeedTestActivity;
import com.selrorex.eaglevpn.application.speedmeter.activity.SpeedTestResult;
import com.unlimitedvpn.eaglevpn_master.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.switchable.SwitchableTransport;
import app.vpn.sdk.standin.StandInTransportFactory;
import vpn.client.app.core.service.VpnManager;
import vpn.client.app.core.ui.ServerListActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    home_controller home;
    ViewGroup drawer;

    @Before
    public void setUp() throws Exception {
        home = HomeLauncher.relaunch();
        drawer = home.findViewById(R.id.nav_view);
        // next returns null once no started intents remain, which ends the loop.
        while (next() != null) {
            // the battery optimisation prompt of the launch
        }
    }

    @After
    public void tearDown() {
        HomeLauncher.settle();
    }

    Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    void tap(String title) {
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Every drawer child is cast to TextView; a child of another type would throw
            // ClassCastException here.
            TextView row = (TextView) drawer.getChildAt(i);
            if (title.contentEquals(row.getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    void idleFor(long millis) {
        // Runs main-looper posts that fall due within the given time, such as
        // NavigationHelper.openServerList's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void navigationButtonOpensTheDrawerAndARowRunsItsItem() {
        ViewGroup toolbar = home.findViewById(R.id.toolbar);
        // Clicks each ImageButton in the toolbar, which reaches the navigation button without an
        // id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(View.VISIBLE, drawer.getVisibility());
        tap("Rate us");
        // A row both acts and closes the drawer: Rate us starts an ACTION_VIEW intent for this
        // package's store page.
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void serverListOpensAfterItsDelayAndAPickIsUsed() throws Exception {
        // The flag button waits 50 ms: at 49 ms nothing has started, and one more millisecond
        // starts the list. The select-server button and the Servers row are covered by 400 ms.
        home.findViewById(R.id.flag).performClick();
        idleFor(49);
        assertNull(next());
        idleFor(1);
        assertOpens(ServerListActivity.class);
        home.findViewById(R.id.selectServer).performClick();
        idleFor(400);
        assertOpens(ServerListActivity.class);
        tap("Servers");
        idleFor(400);
        assertOpens(ServerListActivity.class);

        // Position 1 stores the second location, "de", which the home screen shows as "DE", and
        // the list finishes.
        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        ListView locations = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(HydraSdk.LOCATIONS.size(), locations.getCount());
        locations.performItemClick(null, 1, 1);
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(home).getString("selected_location", ""));
        assertEquals("DE", ((TextView) home.findViewById(R.id.location_info)).getText().toString());
        assertTrue(list.isFinishing());

        // Cleared so that the wait ends only on this connect's credentials.
        HydraSdk.lastCredentials = null;
        VpnManager.instance.connect();
        HomeLauncher.runUntil(() -> HydraSdk.lastCredentials != null);
        StandInTransportFactory.Transport transport = (StandInTransportFactory.Transport) ((SwitchableTransport) HydraSdk.transport).currentTransport;
        assertEquals("de", transport.arguments.extras.getString("location"));
    }

    @Test
    public void shareOpensOneChooserWhileLocked() {
        // The first tap starts a chooser whose inner text ends with this package's id; a second
        // tap straight after finds shareLocked still set and starts nothing.
        tap("Share");
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
        tap("Share");
        assertNull(next());
    }

    @Test
    public void linksOpenTheirPages() {
        // Help us wraps a mailto ACTION_SENDTO intent in a chooser; the other two rows open
        // addresses kept in string resources.
        tap("Help us");
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        tap("Privacy policy");
        assertEquals(home.getString(R.string.privacy_policy), next().getDataString());
        tap("More apps");
        assertEquals(home.getString(R.string.more_apps), next().getDataString());
    }

    @Test
    public void screensOpenAndBrowserFinishesHome() {
        // Each screen row starts its activity and leaves home running; only Browser, which opens
        // MainActivity, also finishes home.
        tap("Monthly usage");
        assertOpens(HomeActivity.class);
        // an ad that loads later and is shown from the server selector opens only the server list
        home.interstitialAd.loaded = true;
        home.findViewById(R.id.selectServer).performClick();
        assertNull(next());
        idleFor(400);
        assertOpens(ServerListActivity.class);
        tap("Speed test");
        assertOpens(SpeedTestActivity.class);
        tap("Speed test result");
        assertOpens(SpeedTestResult.class);
        assertFalse(home.isFinishing());
        tap("Browser");
        assertOpens(MainActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void quitAndBackShowTheExitDialogAndNoClosesIt() {
        // Quit and back each show an exit dialog whose no button dismisses it while home keeps
        // running.
        tap("Quit");
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.button_no).performClick();
        assertFalse(quit.isShowing());
        home.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        // back != quit shows that the back press built a new dialog rather than showing the first
        // again.
        assertTrue(back != quit && back.isShowing());
        back.findViewById(R.id.button_no).performClick();
        assertFalse(back.isShowing());
        assertFalse(home.isFinishing());
    }
}
