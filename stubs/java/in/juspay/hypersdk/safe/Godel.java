// Stand-in for the Juspay SDK's secure-page manager (not served): the dispatcher runs its page
// step (a) for an activity with three strings; it does nothing (the SDK's servers are outside this
// build).
package in.juspay.hypersdk.safe;

import android.app.Activity;

public class Godel {
    public Godel() {
    }

    public static void a(Godel godel, Activity activity, String first, String second, String third) {
    }
}
