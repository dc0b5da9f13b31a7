/*
 * Stand-in for the Juspay payments SDK's JuspayWebView (not served by a registry): the web view
 * its payment pages load in; a (the step the dispatcher posts) loads a url into it.
 */
package in.juspay.hypersdk.safe;

import android.content.Context;
import android.webkit.WebView;

public class JuspayWebView extends WebView {
    public JuspayWebView(Context context) {
        super(context);
    }

    public static void a(String url, JuspayWebView view) {
        if (url != null) {
            view.loadUrl(url);
        }
    }
}
