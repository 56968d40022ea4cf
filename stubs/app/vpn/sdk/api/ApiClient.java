// Stand-in for the VPN SDK's backend API client: it holds its settings and calls no server.
package app.vpn.sdk.api;

public class ApiClient {
    public final ApiClientBuilder settings;

    public ApiClient(ApiClientBuilder settings) {
        this.settings = settings;
    }
}
