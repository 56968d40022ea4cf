// Stand-in for the VPN SDK's result callback.
package app.vpn.sdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface Callback<T> {
    void onSuccess(T result);

    void onError(HydraException error);
}
