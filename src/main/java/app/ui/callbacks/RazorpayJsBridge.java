/*
 * Exposes two methods to JavaScript running in a WebView for RechargeWallet and logs each payment
 * outcome as an analytics event, with its raw data when present.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.RechargeWallet;

public final class RazorpayJsBridge {

    public final RechargeWallet rechargeWallet;

    public RazorpayJsBridge(RechargeWallet rechargeWallet) {
        this.rechargeWallet = rechargeWallet;
    }

    @JavascriptInterface
    public void error(String str) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString("razorpay_error_Data", str);
        }
        RechargeWallet rechargeWallet = this.rechargeWallet;
        // The error event also carries a string-resource key whose value joins the remarks text,
        // the Fail_INR marker and the wallet's userReference.
        bundle.putString(rechargeWallet.getResources().getString(R.string.rpass_id), rechargeWallet.getResources().getString(R.string.rpremarks_id) + "=Fail_INR & " + rechargeWallet.userReference);
        rechargeWallet.firebaseAnalytics.logEvent(bundle, "razorpay_error");
    }

    @JavascriptInterface
    public void success(String str) {
        Bundle bundle = new Bundle();
        // A null payload is left out of the bundle rather than stored.
        if (str != null) {
            bundle.putString("razorpay_success_Data", str);
        }
        this.rechargeWallet.firebaseAnalytics.logEvent(bundle, "razorpay_success");
    }
}
