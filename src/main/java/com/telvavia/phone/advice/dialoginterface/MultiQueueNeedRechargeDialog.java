/*
 * Shows a blocking need-recharge dialog whose heading and body are HTML strings, with a recharge
 * button and a close image wired to RechargeClickListener. The constructor stores its arguments,
 * and onCreate verifies four child views and binds them in a MultiLayoutBinding. It then logs an
 * analytics event and fills the texts. Both setCanceledOnTouchOutside(false) and
 * setCancelable(false) are applied, so neither an outside tap nor the back key cancels the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.intent.IntentCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;

import crash.CrashReporter;
import multibinding.MultiLayoutBinding;

public class MultiQueueNeedRechargeDialog extends AlertDialog {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public final String heading;
    public final String body;
    public final String note;
    public MultiLayoutBinding binding;
    public IntentCallback rechargeBinding;
    public final Integer count;
    /**
     * Holds the constructor's extra argument.
     */
    public final String label;
    public final String extra;

    public final FilterFieldsForAstroList filterFields;

    public MultiQueueNeedRechargeDialog(Context context,
                                        String notification,
                                        String body,
                                        FilterFieldsForAstroList filterFields,
                                        Integer count,
                                        String extra,
                                        String note) {
        super(context);

        this.count = count;
        this.label = extra;
        this.extra = null;
        this.filterFields = filterFields;
        this.context = context;
        // The notification argument becomes the heading text.
        this.heading = notification;
        this.body = body;
        this.note = note;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because AlertDialog's onCreate sets up its own content
        // view.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }
        View view = getLayoutInflater().inflate(2131559097, null, false);
        // As each lookup succeeds, missingId moves to the next ID, so a failure names the first
        // view not found.
        int missingId = 2131363678;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131363678);
        if (closeButton != null) {
            missingId = 2131365874;
            TextView headingText = (TextView) ViewBindings.findChildViewById(view, 2131365874);
            if (headingText != null) {
                missingId = 2131366114;
                TextView rechargeButton = (TextView) ViewBindings.findChildViewById(view, 2131366114);
                if (rechargeButton != null) {
                    missingId = 2131366242;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(view, 2131366242);
                    if (bodyText != null) {
                        // The inflated root must be a ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) view;
                        // The slots are first = close image, second = heading, third = recharge
                        // button, fourth = body.
                        this.binding = new MultiLayoutBinding(root, closeButton, headingText, rechargeButton,
                                bodyText, 14);
                        setContentView(root);
                        setCanceledOnTouchOutside(false);
                        setCancelable(false);
                        // Any exception from the analytics call goes to CrashReporter and does not
                        // stop the texts and click handlers from being set.
                        try {
                            Bundle bundle_analytics = new Bundle();
                            FirebaseAnalytics.getInstance(this.context).a(bundle_analytics, "Need_Recharge_Dialog");
                        } catch (Exception m) {
                            CrashReporter.getInstance().record(m);
                        }

                        ((TextView) binding.second).setText(Html.fromHtml(heading));
                        ((TextView) binding.fourth).setText(Html.fromHtml(body));
                        ((TextView) binding.third).setOnClickListener(new RechargeClickListener(this, 0));
                        ((ImageView) binding.first).setOnClickListener(new RechargeClickListener(this, 1));
                        // Returning here skips the missing-view throw below.
                        return;
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
