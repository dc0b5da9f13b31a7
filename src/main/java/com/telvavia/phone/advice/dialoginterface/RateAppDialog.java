/*
 * Title-less dialog that asks the user to rate the app. onCreate inflates the layout and checks
 * every required view. It wraps the views in a LogSyncer binding, logs an analytics event, applies
 * fonts, and wires three views to RateAppClickListener with codes 0, 1 and 2. Those listeners pass
 * the choice to listener and dismiss the dialog. The back key closes the dialog without calling
 * the listener.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;

import crash.CrashReporter;
import app.listeners4.RateAppListener;
import app.support.LogSyncer;

public final class RateAppDialog extends Dialog {
    /**
     * May be null. In that case RateAppClickListener ignores every click.
     */
    public final RateAppListener listener;
    public final Context context;
    /**
     * View holder built in onCreate. Its fields are cast to TextView or ImageView when fonts and
     * listeners are applied.
     */
    public LogSyncer binding;
    /**
     * Assigned only if FirebaseAnalytics.getInstance succeeds; otherwise it stays null.
     */
    public FirebaseAnalytics analytics;

    public RateAppDialog(Context context, RateAppListener rateAppListener) {
        super(context);
        this.context = context;
        this.listener = rateAppListener;
    }

    @Override 
    public final void onBackPressed() {
        // super.onBackPressed cancels the dialog only when it is cancelable. The explicit dismiss
        // closes it in either case.
        super.onBackPressed();
        dismiss();
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView below, or the
        // platform throws.
        requestWindowFeature(1);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        // The layout is inflated without a parent, and its root must be a CardView for the cast
        // further down.
        View inflate = getLayoutInflater().inflate(2131559168, null, false);
        // i follows the id being checked, so the exception at the end names the first missing
        // view.
        int i = 2131362619;
        // This first view is only checked for presence and is not kept.
        if (ViewBindings.findChildViewById(inflate, 2131362619) != null) {
            i = 2131363381;
            // All 13 lookups must succeed. Only the card, this image view and four text views
            // reach the binding.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363381);
            if (imageView != null) {
                i = 2131364741;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131364741);
                if (linearLayout != null) {
                    i = 2131364860;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131364860);
                    if (linearLayout2 != null) {
                        i = 2131365224;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131365224);
                        if (imageView2 != null) {
                            i = 2131365225;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131365225);
                            if (imageView3 != null) {
                                i = 2131365226;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131365226);
                                if (imageView4 != null) {
                                    i = 2131365227;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131365227);
                                    if (imageView5 != null) {
                                        i = 2131365228;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131365228);
                                        if (imageView6 != null) {
                                            i = 2131365620;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131365620);
                                            if (textView != null) {
                                                i = 2131365874;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131365874);
                                                if (textView2 != null) {
                                                    i = 2131366004;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131366004);
                                                    if (textView3 != null) {
                                                        i = 2131366098;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131366098);
                                                        if (textView4 != null) {
                                                            CardView cardView = (CardView) inflate;
                                                            this.binding = new LogSyncer(cardView, imageView, textView, textView2, textView3, textView4, 16);
                                                            // setContentView runs after requestWindowFeature, as
                                                            // the platform requires.
                                                            setContentView(cardView);
                                                            // Analytics failures are recorded with CrashReporter
                                                            // and do not stop the font and listener setup below.
                                                            try {
                                                                this.analytics = FirebaseAnalytics.getInstance(this.context);
                                                                Bundle bundle2 = new Bundle();
                                                                this.analytics.a(bundle2, "Rate_App_Dialog");
                                                            } catch (Exception e) {
                                                                CrashReporter.getInstance().recordException(e);
                                                            }
                                                            // A missing font asset makes createFromAsset throw,
                                                            // leaving the dialog shown without fonts and with no
                                                            // click listeners.
                                                            Typeface openSansRegular = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                            Typeface openSansSemiBold = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                                            ((TextView) this.binding.email).setTypeface(openSansSemiBold);
                                                            ((TextView) this.binding.settings).setTypeface(openSansSemiBold);
                                                            ((TextView) this.binding.provider).setTypeface(openSansSemiBold);
                                                            ((TextView) this.binding.handler).setTypeface(openSansRegular);
                                                            ((ImageView) this.binding.type).setOnClickListener(new RateAppClickListener(this, 0));
                                                            ((TextView) this.binding.settings).setOnClickListener(new RateAppClickListener(this, 1));
                                                            ((TextView) this.binding.email).setOnClickListener(new RateAppClickListener(this, 2));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns i into the missing view's
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
