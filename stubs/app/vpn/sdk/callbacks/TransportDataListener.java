// Stand-in for the VPN SDK's TransportDataListener type.
package app.vpn.sdk.callbacks;

public interface TransportDataListener<T> {
}
