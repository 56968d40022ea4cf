// Stand-in for the VPN SDK's API client builder: holds what it is given.
package app.vpn.sdk.api;

import com.anchorfree.hydrasdk.api.ClientInfo;

import app.vpn.sdk.CarrierStorage;
import app.vpn.sdk.ContextInfoProvider;
import c.a.a.a.a;

public class ApiClientBuilder {
    public ContextInfoProvider contextInfoProvider;
    public CarrierStorage carrierStorage;
    public ClientInfo clientInfo;
    public String sdkVersion;
    public a deviceInfo;
    public NetworkLayer networkLayer;
    public boolean debug;

    public ApiClientBuilder debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public ApiClient build() {
        return new ApiClient(this);
    }
}
