/*
 * Object exposed to a web page's JavaScript for IPLWebViewActivity. A page call carrying
 * "AstrologerList" sends the activity to the astrologer list, and any exception is printed instead
 * of reaching the page.
 */
package app.ui.callbacks;

import android.webkit.JavascriptInterface;

import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;

public final class PaymentJsBridge2 {
    public final IPLWebViewActivity activity;

    public PaymentJsBridge2(IPLWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getPaymentResponse(String str) {
        try {
            if (str != null && !str.isEmpty()) {
                char c = '\uffff';
                int hashCode = str.hashCode();
                // String switch by hash and then equals: only "AstrologerList" leads to
                // navigation, "Wallet" or any other text leads to none, and null or empty input is
                // skipped before hashing.
                if (hashCode != -1711325159) {
                    if (hashCode == -951982608 && str.equals("AstrologerList")) {
                        c = 1;
                    }
                } else if (str.equals("Wallet")) {
                    c = 0;
                }
                if (c == 1) {
                    IPLWebViewActivity.navigateToAstrologerList(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void proceedToPaymentGateway() {
    }

    @JavascriptInterface
    public void processPaymentResponse(String str) {
        // Applies the same rule as getPaymentResponse, written as a single equals check.
        try {
            if (str != null && !str.isEmpty() && "AstrologerList".equals(str)) {
                IPLWebViewActivity.navigateToAstrologerList(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showLoyaltyPopup(String str) {
    }
}
