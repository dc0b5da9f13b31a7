/*
 * Shows a one-button notice explaining why an astrologer can't be consulted, with its image and
 * message chosen by the status string given at construction. onCreate inflates the layout, looks
 * up four required child views and wraps them in an ApmConfigHandler whose slots the rest of the
 * method uses, then logs an analytics event, applies fonts and fills in text for the status. For
 * the busy and offline cases the astrologer's name, when present, is embedded in HTML and rendered
 * with Html.fromHtml. The single button dismisses the dialog through DialogClickListener2 mode 0.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

import apm.config.ApmConfigHandler;
import crash.CrashReporter;

public final class AstrologerBusyDialog extends Dialog {
    public final Mainlist astrologer;
    public final Context context;
    /**
     * Compared case-insensitively against default, AlreadyTaken, Busy and Offline; it must be
     * non-null, since onCreate calls equalsIgnoreCase on it.
     */
    public final String status;
    public ApmConfigHandler binding;

    public AstrologerBusyDialog(FragmentActivity activity, Mainlist astrologer, String status) {
        super(activity);
        this.astrologer = astrologer;
        this.context = activity;
        this.status = status;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Context context = this.context;
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        this.requestWindowFeature(1);
        if (this.getWindow() != null) {
            this.getWindow().getAttributes().windowAnimations = 2132084005;
        }

        View view = this.getLayoutInflater().inflate(2131559253, null, false);
        // id is updated before each lookup, so if any lookup returns null the code falls through
        // to the end with id still naming the missing view, which then goes into the exception
        // message.
        int id = 2131362174;
        AppCompatButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = 2131363431;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = 2131365873;
                TextView t1 = ViewBindings.findChildViewById(view, id);
                if (t1 != null) {
                    id = 2131365943;
                    TextView t2 = ViewBindings.findChildViewById(view, id);
                    if (t2 != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        // The handler's slots are read below as holder (the image), queue (the message),
                        // executor (the title) and store (the button), so they are passed in that order.
                        this.binding = new ApmConfigHandler(root, imageView, t2, t1, button, 18);
                        // The content view is the root RelativeLayout of the inflated layout,
                        // which was inflated with no parent.
                        this.setContentView(root);

                        // An analytics failure is only recorded; the dialog still builds.
                        try {
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                            analytics.a(new Bundle(), "Astrologer_Busy_Dialog");
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                        }

                        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                        Typeface semiBoldFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

                        TextView t3 = (TextView) this.binding.executor;
                        t3.setTypeface(semiBoldFont);
                        TextView t4 = (TextView) this.binding.queue;
                        t4.setTypeface(regularFont);
                        ((ImageView) this.binding.holder).setVisibility(View.VISIBLE);
                        ((AppCompatButton)this.binding.store).setTypeface(semiBoldFont);

                        // The image was just made visible, so every status except default shows
                        // it; default hides it and leaves the title and message as the layout
                        // defines them, and an unrecognised status changes nothing further.
                        String text;
                        if (this.status.equalsIgnoreCase("default")) {
                            ((ImageView) this.binding.holder).setVisibility(View.GONE);
                        } else if (this.status.equalsIgnoreCase("AlreadyTaken")) {
                            ((ImageView) this.binding.holder).setImageResource(2131233340);
                            ((TextView) this.binding.executor).setVisibility(View.GONE);
                            ((TextView) this.binding.queue).setText(Html.fromHtml("You have already taken the free consultation."));
                        } else if (this.status.equalsIgnoreCase("Busy")) {
                            ((ImageView) this.binding.holder).setImageResource(2131233340);
                            if (this.astrologer != null) {
                                // A null first name becomes empty and both names are trimmed; for
                                // first name " X " and last name "Y " the bold part reads "X Y "
                                // followed by the busy sentence.
                                String firstName = this.astrologer.getFirstName() != null ? this.astrologer.getFirstName().trim() : "";
                                if (this.astrologer.getLastName() != null) {
                                    text = "Looks like <font color=#333333><b>"
                                            + firstName
                                            + " "
                                            + this.astrologer.getLastName().trim()
                                            + " </b></font>is busy with another consultation, please select another astrologer.";
                                } else {
                                    text = "Looks like <font color=#333333><b>"
                                            + firstName
                                            + " </b></font>is busy with another consultation, please select another astrologer.";
                                }
                            } else {
                                // Without an astrologer the message comes from a string resource
                                // instead.
                                text = this.context.getResources().getString(2132017514);
                            }

                            ((TextView) this.binding.executor).setVisibility(View.GONE);
                            ((TextView) this.binding.queue).setText(Html.fromHtml(text));
                        } else if (this.status.equalsIgnoreCase("Offline")) {
                            ((ImageView) this.binding.holder).setImageResource(2131233339);
                            // Names are used untrimmed here, and the bold name is followed by a
                            // string resource rather than fixed text.
                            if (this.astrologer != null) {
                                if (this.astrologer.getLastName() != null) {
                                    text = "<font color=#333333><b>"
                                            + this.astrologer.getFirstName()
                                            + " "
                                            + this.astrologer.getLastName()
                                            + " </b></font> "
                                            + this.context.getResources().getString(2132018415);
                                } else {
                                    text = "<font color=#333333><b>"
                                            + this.astrologer.getFirstName()
                                            + " </b></font> "
                                            + this.context.getResources().getString(2132018415);
                                }
                            } else {
                                // With no astrologer the whole message is another string resource.
                                text = this.context.getResources().getString(2132017518);
                            }

                            ((TextView) this.binding.executor).setVisibility(View.GONE);
                            ((TextView) this.binding.queue).setText(Html.fromHtml(text));
                        }

                        AppCompatButton btn = (AppCompatButton) this.binding.store;
                        // The button's only action is to dismiss this dialog.
                        btn.setOnClickListener(new DialogClickListener2(this, 0));
                        return;
                    }
                }
            }
        }

        // Reached only when a view lookup failed; id still holds that view's ID, so its resource
        // name identifies which child is missing.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
