package vpn.client.app.core.state;

/** The home screen's connection states; reconnecting is only ever a target. */
public enum ConnectionState {
    /**
     * The controller starts at unconnected. step moves it from stoping back to unconnected.
     */
    unconnected, connecting, connected, stoping, reconnecting
}
