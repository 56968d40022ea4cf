package vpn.client.app.core.ui;

import com.selrorex.eaglevpn.application.homeManager.home_controller;

/** Holds the running home screen for the components that reach it. */
public class HomeHolder {
    public static final HomeHolder instance = new HomeHolder();
    /**
     * Callers dereference this without a null check, so it must be set before they run.
     */
    public home_controller activity;
}
