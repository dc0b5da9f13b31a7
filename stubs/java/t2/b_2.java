// Stand-in for a minified Play services client (a GoogleApi built from context, activity, api, options and settings; its own class is not public in the served jars).
package t2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public class b_2 extends GoogleApi<Api.ApiOptions.NoOptions> {
    public b_2(Context context, Activity activity, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
