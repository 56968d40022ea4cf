package vpn.client.app.core.data;

/** The device's unique id, kept in preferences by the home screen. */
public class DeviceId {
    /**
     * This is one shared holder. id is null until something assigns it.
     */
    public static final DeviceId instance = new DeviceId();
    public String id;
}
