package app.ui.callbacks;

import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge exposed to the payment WebView; every callback is a no-op.
 */
public final class PaymentJsBridge {
    @JavascriptInterface
    public void showLoyaltyPopup(String str) {
    }

    @JavascriptInterface
    public void proceedToPaymentGateway() {
    }

    @JavascriptInterface
    public void processPaymentResponse(String str) {
    }

    @JavascriptInterface
    public void getPaymentResponse(String str) {
    }
}
