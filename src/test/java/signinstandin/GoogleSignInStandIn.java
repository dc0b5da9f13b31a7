/*
 * Stand-in for the device's Google sign-in service (Play services' sign-in API): Play services is
 * not installed on this host, so its client never connects and a sign-out through it throws. Here a
 * sign-out is done at once with success, as a phone without a signed-in Google account answers it.
 * Named in robolectric.properties.
 */
package signinstandin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gms.auth.api.signin.internal.zbd")
public class GoogleSignInStandIn {

    @Implementation
    protected PendingResult<Status> signOut(GoogleApiClient client) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
    }
}
