/*
 * Shows the result of a loyalty points redemption: a status image, a headline action, an HTML
 * message and a close icon. onCreate inflates the layout, requires five child views and wraps them
 * in a LogSyncer whose slots name those views. Tapping the action text goes to
 * DialogClickListener2 mode 10, which reads this dialog's success flag and listener to decide
 * whether to open a wallet screen.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;

import callbacks.RedeemResponseListener;
import crash.CrashReporter;
import app.listeners.CloseClickListener;
import app.support.LogSyncer;

public final class RedeemResponseDialog extends Dialog {
    public final String description;
    public final String message;
    /**
     * Must be a UserLoyaltyStatusActivity, because the action click casts it to that class.
     */
    public final RedeemResponseListener listener;
    public final boolean success;
    public final Context context;
    public LogSyncer binding;

    public RedeemResponseDialog(Context context, RedeemResponseListener listener, String message) {
        super(context);
        this.message = message;
        this.listener = listener;
        // Fixed at true by this constructor, with description left empty; DialogClickListener2
        // reads success when the action is tapped.
        this.success = true;
        this.description = "";
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.requestWindowFeature(1);
        if (this.getWindow() != null) {
            this.getWindow().getAttributes().windowAnimations = 2132084005;
        }

        View view = this.getLayoutInflater().inflate(2131559178, null, false);
        // Each ID is stored before its lookup so a null result falls through with id naming the
        // missing view for the exception at the end.
        int id = 2131362214;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131364800;
            TextView t1 = ViewBindings.findChildViewById(view, id);
            if (t1 != null) {
                id = 2131364801;
                TextView t2 = ViewBindings.findChildViewById(view, id);
                if (t2 != null) {
                    id = 2131364802;
                    TextView t3 = ViewBindings.findChildViewById(view, id);
                    if (t3 != null) {
                        id = 2131367107;
                        ImageView img2 = ViewBindings.findChildViewById(view, id);
                        if (img2 != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            this.binding = new LogSyncer(root, imageView, t1, t2, t3, img2, 17);
                            this.setContentView(root);

                            // An analytics failure is only recorded and does not stop the dialog
                            // from building.
                            try {
                                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context);
                                analytics.a(new Bundle(), "RedeemResponseDialog");
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                            }

                            ((ImageView)this.binding.type).setOnClickListener(new CloseClickListener(this, 9));
                            // The type slot is the close icon, handler the status image, email the
                            // action text and provider a description shown only in the failure
                            // branch.
                            if (this.success) {
                                ((ImageView)this.binding.handler).setImageResource(2131231421);
                                ((TextView)this.binding.email).setText("Check Your Wallet");
                            } else {
                                ((ImageView)this.binding.handler).setImageResource(2131233367);
                                ((TextView)this.binding.email).setText("Recharge Your Account");
                                TextView desc = (TextView)this.binding.provider;
                                desc.setText(this.description);
                                desc.setVisibility(View.VISIBLE);
                            }

                            TextView msg = (TextView)this.binding.settings;
                            // The message is parsed as HTML, so markup in it is rendered rather
                            // than shown as text.
                            msg.setText(Html.fromHtml(this.message));
                            TextView action = (TextView)this.binding.email;
                            // The action text's listener both navigates on success and dismisses.
                            action.setOnClickListener(new DialogClickListener2(this, 10));
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the stored ID into a
        // readable name.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
