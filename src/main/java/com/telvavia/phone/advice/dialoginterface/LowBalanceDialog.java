/*
 * Shows a low-balance alert, built on AlertDialog, with a message text and two clickable views
 * wired to LowBalanceClickListener. The constructor stores the activity, the listener and the
 * message. onCreate requests the window feature before the superclass call, verifies ten child
 * views, keeps three of them in a VariantRelativeBinding and records an analytics event. The
 * message goes into the subtitle view, the title view gets the semi-bold font, and touches outside
 * the dialog do not close it.
 */
package com.telvavia.phone.advice.dialoginterface;

import app.binding.VariantRelativeBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.listeners4.LowBalanceListener;

import com.google.firebase.analytics.FirebaseAnalytics;

public class LowBalanceDialog extends AlertDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Obtained from the activity in the constructor and fetched again in onCreate just before the
     * event is logged.
     */
    public FirebaseAnalytics analytics;
    public VariantRelativeBinding binding;
    public final Context context;
    public final String message;
    public final LowBalanceListener listener;

    public LowBalanceDialog(FragmentActivity fragmentActivity, LowBalanceListener listener, String str) {
        super(fragmentActivity);
        this.context = fragmentActivity;
        this.message = str;
        this.listener = listener;
        analytics = FirebaseAnalytics.getInstance(fragmentActivity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate because AlertDialog's onCreate sets up its own content
        // view, and a window feature must be requested before any content is set.
        requestWindowFeature(1);
        super.onCreate(bundle);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }
        View view = getLayoutInflater().inflate(2131559018, null, false);
        // missingId tracks the view being looked up, so the first absent one of the ten is named
        // in the exception. For example, if only the last TextView is absent, missingId holds that
        // last ID.
        int missingId = 2131361925;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131361925) != null) {
            missingId = 2131362170;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362170);
            if (titleText != null) {
                missingId = 2131362214;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362214);
                if (imageView != null) {
                    missingId = 2131363041;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363041) != null) {
                        missingId = 2131363274;
                        // Views tested only for presence are not stored, but the layout must still
                        // contain them or the dialog fails to build.
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131363274) != null) {
                            missingId = 2131364176;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131364176) != null) {
                                missingId = 2131364329;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131364329) != null) {
                                    missingId = 2131364832;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364832) != null) {
                                        missingId = 2131367106;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131367106);
                                        if (subtitleText != null) {
                                            missingId = 2131367108;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131367108) != null) {
                                                // The inflated root must be a RelativeLayout.
                                                RelativeLayout root = (RelativeLayout) view;
                                                // Only the title, the second ImageView and the
                                                // subtitle are kept, and these are the views
                                                // configured below.
                                                this.binding = new VariantRelativeBinding(root, titleText, imageView,
                                                        subtitleText);
                                                setContentView(root);
                                                setCanceledOnTouchOutside(false);
                                                this.analytics = FirebaseAnalytics.getInstance(this.context);
                                                // Only a NullPointerException from the analytics
                                                // call is caught. Any other exception propagates out
                                                // of onCreate before the text and click handlers are
                                                // set.
                                                try {
                                                    Bundle bundle_analytics = new Bundle();
                                                    this.analytics.a(bundle_analytics, "Low_Balance_Dialog");
                                                } catch (NullPointerException e) {
                                                    e.printStackTrace();
                                                }
                                                Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                                // The title view keeps the layout's text and
                                                // receives only the font and a click handler.
                                                binding.subtitleText.setText(this.message);
                                                // The two listeners differ only in the index passed:
                                                // 0 for the image view and 1 for the title.
                                                binding.imageView.setOnClickListener(new LowBalanceClickListener(this, 0));
                                                binding.titleText.setTypeface(createFromAsset);
                                                binding.titleText.setOnClickListener(new LowBalanceClickListener(this, 1));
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
        // Reached only when a required view is missing, and the ID is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
