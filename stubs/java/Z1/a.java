// Stand-in for a minified Play services api holder (the api key of the client t2.b_2; its service is not served, so building its client fails).
package Z1;

import com.google.android.gms.common.api.Api;

public final class a {
    public static final Api<Api.ApiOptions.NoOptions> k = new Api<>("Z1.a.k",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    private a() {
    }
}
