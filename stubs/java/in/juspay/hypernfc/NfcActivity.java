/*
 * Stand-in for the Juspay payments SDK's card-reading screen (not served by a registry): the one
 * member the app's dispatcher calls. D is the SDK's minified click step on the screen's image view;
 * here the screen reads no card, so it does nothing.
 */
package in.juspay.hypernfc;

import android.app.Activity;
import android.widget.ImageView;

public class NfcActivity extends Activity {
    public static void D(NfcActivity activity, ImageView view) {
    }
}
