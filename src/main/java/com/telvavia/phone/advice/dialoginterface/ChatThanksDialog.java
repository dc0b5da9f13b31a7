/*
 * Shows a thank-you dialog that the user cannot cancel. The dialog is shown only once five
 * specific child views are found in its layout. onCreate checks those views one after another and
 * sets the inflated root as content only when all are present. It then obtains FirebaseAnalytics
 * from the dialog's own context and passes it an empty Bundle. None of the found views is stored
 * by onCreate.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import butterknife.BindView;

public class ChatThanksDialog extends AlertDialog {
    // Views bound by the view binding.
    @BindView(R.id.imgvCloseDialog)
    ImageView imgvCloseDialog;
    /**
     * Each annotated field pairs a view type with a resource id from R.id. onCreate itself does
     * not assign them.
     */
    @BindView(R.id.tvThanks)
    TextView tvThanks;
    @BindView(R.id.tvServingYou)
    TextView tvServingYou;

    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before the content is set, hence its place ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (getWindow() != null) {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
        }
        View view = getLayoutInflater().inflate(2131558630, null, false);
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than the missing-view message.
        RelativeLayout root = (RelativeLayout) view;
        // id of the view looked up last; reported when a required view is missing
        int missingId = 2131363382;
        // Five presence checks are nested. Each sets missingId first, so a failure names the first
        // view not found.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131363382) != null) {
            missingId = 2131363419;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131363419) != null) {
                missingId = 2131364836;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364836) != null) {
                    missingId = 2131366186;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131366186) != null) {
                        missingId = 2131366269;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131366269) != null) {
                            setContentView(root);
                            // The instance is assigned only here, so the public field stays null
                            // until onCreate has run successfully.
                            analytics = FirebaseAnalytics.getInstance(getContext());
                            // Only a NullPointerException from this block is caught and printed.
                            // Any other exception still leaves onCreate.
                            try {
                                Bundle params = new Bundle();
                                analytics.a(params, "Chat_Thanks_Dialog");
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // For example, if the third view is absent, missingId holds the third id and its resource
        // name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * It is protected, so only subclasses and classes in this package can use it. It passes null
     * as the context to AlertDialog.
     */
    protected ChatThanksDialog() {
        super(null);
    }
}
