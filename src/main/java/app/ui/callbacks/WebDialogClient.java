/*
 * One WebViewClient drives the web screens of three activities, chosen by branch: 0 for
 * IPLWebViewActivity, 1 for New_TermsAndConditions, and any other value for RechargeWallet. On
 * page start it checks the shared AdviceUtils.isNetworkAvailable flag. If the flag is set, it
 * swaps the no-internet view for the WebView and shows a spinner progress dialog; if not, it hides
 * the WebView behind the no-internet view. Page finish, load errors and URL overrides dismiss that
 * dialog, and overrides then load the URL into the same WebView. For RechargeWallet, each override
 * also attaches or removes the page's JavaScript bridges by host before loading.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.New_TermsAndConditions;
import com.telvavia.phone.advice.javaclass.RechargeWallet;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

public final class WebDialogClient extends WebViewClient {
    /**
     * The activity is cast to the branch's type on every callback, so a mismatched pair such as
     * branch 1 with a RechargeWallet throws ClassCastException on the first page event.
     */
    public final int branch;
    public final AppCompatActivity activity;

    public WebDialogClient(AppCompatActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    /**
     * Dismisses the progress dialog when a page finishes. A dialog that is null or not showing is
     * left alone.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (branch) {
            case 0:
                Dialog dialog = ((IPLWebViewActivity) activity).progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((IPLWebViewActivity) activity).progressDialog.dismiss();
                }
                break;
            case 1:
                Dialog dialog2 = ((New_TermsAndConditions) activity).progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    ((New_TermsAndConditions) activity).progressDialog.dismiss();
                }
                break;
            default:
                Dialog dialog3 = ((RechargeWallet) activity).progressDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    ((RechargeWallet) activity).progressDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Branches 0 and 1 match except for the activity type. The default branch reads noInternetView
     * and webView from its binding without casting them.
     */
    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (branch) {
            case 0:
                // Only the static flag decides between online and offline, and nothing here
                // queries the network, so the view shown follows whatever the flag last held.
                if (AdviceUtils.isNetworkAvailable) {
                    ((TextView) ((IPLWebViewActivity) activity).binding.noInternetText).setVisibility(View.GONE);
                    // The WebView is made visible only when it was GONE, so an INVISIBLE WebView
                    // stays invisible.
                    if (((WebView) ((IPLWebViewActivity) activity).binding.webView).getVisibility() == View.GONE) {
                        ((WebView) ((IPLWebViewActivity) activity).binding.webView).setVisibility(View.VISIBLE);
                    }
                    // With no dialog assigned, the views are still switched, but no spinner
                    // appears.
                    if (((IPLWebViewActivity) activity).progressDialog != null) {
                        try {
                            // Dismissing first and then showing leaves one showing dialog per page
                            // start, set up again by the steps below even if it was already
                            // visible.
                            if (((IPLWebViewActivity) activity).progressDialog.isShowing()) {
                                ((IPLWebViewActivity) activity).progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // show can fail, for example with a window token error once the activity
                        // is finishing. The exception is printed, and the rest of the setup still
                        // runs.
                        try {
                            ((IPLWebViewActivity) activity).progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((IPLWebViewActivity) activity).progressDialog.setProgressStyle(0);
                        // Colour 0 is fully transparent, so only the layout set next is drawn.
                        // setContentView runs after show, so it replaces the content the progress
                        // dialog built when shown, and style 0 set above is the spinner style.
                        try {
                            if (((IPLWebViewActivity) activity).progressDialog.getWindow() != null) {
                                ((IPLWebViewActivity) activity).progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((IPLWebViewActivity) activity).progressDialog.setContentView(2131559165);
                        ((IPLWebViewActivity) activity).progressDialog.setCancelable(true);
                        return;
                    }
                    return;
                }
                ((TextView) ((IPLWebViewActivity) activity).binding.noInternetText).setVisibility(View.VISIBLE);
                // Offline, the no-internet text is shown and the WebView hidden, and the progress
                // dialog is neither shown nor dismissed.
                if (((WebView) ((IPLWebViewActivity) activity).binding.webView).getVisibility() == View.VISIBLE) {
                    ((WebView) ((IPLWebViewActivity) activity).binding.webView).setVisibility(View.GONE);
                    return;
                }
                return;
            // Same steps as branch 0, on New_TermsAndConditions' own binding and dialog.
            case 1:
                if (AdviceUtils.isNetworkAvailable) {
                    ((TextView) ((New_TermsAndConditions) activity).binding.noInternetText).setVisibility(View.GONE);
                    if (((WebView) ((New_TermsAndConditions) activity).binding.webView).getVisibility() == View.GONE) {
                        ((WebView) ((New_TermsAndConditions) activity).binding.webView).setVisibility(View.VISIBLE);
                    }
                    if (((New_TermsAndConditions) activity).progressDialog != null) {
                        try {
                            if (((New_TermsAndConditions) activity).progressDialog.isShowing()) {
                                ((New_TermsAndConditions) activity).progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            ((New_TermsAndConditions) activity).progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((New_TermsAndConditions) activity).progressDialog.setProgressStyle(0);
                        try {
                            if (((New_TermsAndConditions) activity).progressDialog.getWindow() != null) {
                                ((New_TermsAndConditions) activity).progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((New_TermsAndConditions) activity).progressDialog.setContentView(2131559165);
                        ((New_TermsAndConditions) activity).progressDialog.setCancelable(true);
                        return;
                    }
                    return;
                }
                ((TextView) ((New_TermsAndConditions) activity).binding.noInternetText).setVisibility(View.VISIBLE);
                if (((WebView) ((New_TermsAndConditions) activity).binding.webView).getVisibility() == View.VISIBLE) {
                    ((WebView) ((New_TermsAndConditions) activity).binding.webView).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // Same steps on RechargeWallet, whose binding fields are typed and need no casts,
                // and whose offline view is noInternetView.
                if (AdviceUtils.isNetworkAvailable) {
                    ((RechargeWallet) activity).binding.noInternetView.setVisibility(View.GONE);
                    if (((RechargeWallet) activity).binding.webView.getVisibility() == View.GONE) {
                        ((RechargeWallet) activity).binding.webView.setVisibility(View.VISIBLE);
                    }
                    if (((RechargeWallet) activity).progressDialog != null) {
                        try {
                            if (((RechargeWallet) activity).progressDialog.isShowing()) {
                                ((RechargeWallet) activity).progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            ((RechargeWallet) activity).progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((RechargeWallet) activity).progressDialog.setProgressStyle(0);
                        try {
                            if (((RechargeWallet) activity).progressDialog.getWindow() != null) {
                                ((RechargeWallet) activity).progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((RechargeWallet) activity).progressDialog.setContentView(2131559165);
                        ((RechargeWallet) activity).progressDialog.setCancelable(true);
                        return;
                    }
                    return;
                }
                ((RechargeWallet) activity).binding.noInternetView.setVisibility(View.VISIBLE);
                // Only a VISIBLE WebView is hidden, and one that is INVISIBLE is left as it is.
                if (((RechargeWallet) activity).binding.webView.getVisibility() == View.VISIBLE) {
                    ((RechargeWallet) activity).binding.webView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * From API 23 this overload reports errors for every resource of a page, not only the main
     * frame, so a failing image or script also dismisses the dialog.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (branch) {
            case 0:
                // super runs first in each branch, and the dialog is then dismissed only if it
                // exists and is showing.
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Dialog dialog = ((IPLWebViewActivity) activity).progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((IPLWebViewActivity) activity).progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Dialog dialog2 = ((New_TermsAndConditions) activity).progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    ((New_TermsAndConditions) activity).progressDialog.dismiss();
                    return;
                }
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Dialog dialog3 = ((RechargeWallet) activity).progressDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    ((RechargeWallet) activity).progressDialog.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Overrides the URL-string form. Each branch dismisses the dialog, loads the URL into its own
     * WebView and returns true, so the WebView does not also load it by itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (branch) {
            case 0:
                Dialog dialog = ((IPLWebViewActivity) activity).progressDialog;
                // A null or hidden dialog is skipped, so an override that comes before any page
                // start does no harm.
                if (dialog != null && dialog.isShowing()) {
                    ((IPLWebViewActivity) activity).progressDialog.dismiss();
                }
                ((WebView) ((IPLWebViewActivity) activity).binding.webView).loadUrl(str);
                // loadUrl starts a new page, so onPageStarted shows the dialog again for it.
                return true;
            case 1:
                Dialog dialog2 = ((New_TermsAndConditions) activity).progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    ((New_TermsAndConditions) activity).progressDialog.dismiss();
                }
                ((WebView) ((New_TermsAndConditions) activity).binding.webView).loadUrl(str);
                return true;
            default:
                Dialog dialog3 = ((RechargeWallet) activity).progressDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    ((RechargeWallet) activity).progressDialog.dismiss();
                }
                // The recharge page's bridges are for its own host, the portal whose entry-token page AppUtils
                // builds its address on; a foreign host's page loads without them
                String host = Uri.parse(str).getHost();
                // Hosts are compared case-insensitively, so a host that differs only in letter
                // case still matches. A URL without a host, such as a relative or data URL, yields
                // null and counts as foreign.
                if (host != null && host.equalsIgnoreCase(Uri.parse(AppUtils.buildAuthUrl("", "")).getHost())) {
                    ((RechargeWallet) activity).binding.webView.addJavascriptInterface(new RechargeWebBridge((RechargeWallet) activity), "JSInterface");
                    ((RechargeWallet) activity).binding.webView.addJavascriptInterface(new RazorpayJsBridge((RechargeWallet) activity), "PaymentInterface");
                } else {
                    ((RechargeWallet) activity).binding.webView.removeJavascriptInterface("JSInterface");
                    ((RechargeWallet) activity).binding.webView.removeJavascriptInterface("PaymentInterface");
                }
                ((RechargeWallet) activity).binding.webView.loadUrl(str);
                // Bridges added or removed through addJavascriptInterface reach JavaScript only
                // from the next page load, which this loadUrl starts, so the host check applies to
                // the page being opened.
                return true;
        }
    }
}
