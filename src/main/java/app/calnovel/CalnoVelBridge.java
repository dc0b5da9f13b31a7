/*
 * Bridge whose three @JavascriptInterface methods let page script call into Java with one number
 * each.
 */
package app.calnovel;

import android.webkit.JavascriptInterface;

public final class CalnoVelBridge {

    // The reported values are not used.
    @JavascriptInterface
    public void onCls(double d) {
    }

    @JavascriptInterface
    public void onFid(double d) {
    }

    @JavascriptInterface
    public void onLCP(double d) {
    }
}
