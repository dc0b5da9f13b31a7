/*
 * Shows a two-button confirmation dialog about a consultation. The two constructors differ only in
 * how cancelListener is set: one stores a ConsultationClickListener2 directly, the other wraps a
 * ConfirmDeleteChatInterface in a lambda. onCreate inflates the layout and requires eight child
 * views, four of them guidelines that are only checked for presence. It builds the
 * ApmConfigHandler binding, sets the fonts, and attaches DeleteChatClickListener with modes 0 and
 * 1 to the two buttons. onStart then picks the body text from the consultation type, so
 * consultation must be assigned before the dialog is shown.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List;

import apm.config.ApmConfigHandler;
import app.ui.callbacks.ConsultationClickListener2;
import com.telvavia.phone.advice.interfaces.ConfirmDeleteChatInterface;

public class DeleteChatDialog extends AlertDialog {
    public static final int UNSET;
    public FirebaseAnalytics analytics;
    public ApmConfigHandler binding;
    /**
     * Neither constructor sets this. A caller must assign it before show() triggers onStart, which
     * calls getConsultationType on it.
     */
    public List consultation;
    public final Context context;
    /**
     * Holds either the passed listener or a lambda that calls onDeleteChatConfirmClick, depending
     * on the constructor used.
     */
    public final View.OnClickListener cancelListener;

    static {
        UNSET = 0;
    }

    public DeleteChatDialog(Context context, ConsultationClickListener2 cancelListener) {
        super(context);
        this.context = context;
        this.cancelListener = cancelListener;

    }

    /** For a host that confirms the delete itself (the chat history list): accepting tells it. */
    public DeleteChatDialog(Context context, ConfirmDeleteChatInterface confirmListener) {
        super(context);
        this.context = context;
        // The lambda ignores the clicked view and captures confirmListener. A null listener fails
        // only when a click actually arrives.
        this.cancelListener = view -> confirmListener.onDeleteChatConfirmClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate, because it must be set before
        // any content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(getWindow(), 0);
        }
        View view = getLayoutInflater().inflate(2131558668, null, false);
        // id of the view looked up last; reported when a required view is missing
        int missingId = 2131361848;
        // missingId is advanced before each of the eight lookups, so a failure names the first
        // view missing from the layout.
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131361848);
        if (messageText != null) {
            missingId = 2131362057;
            // The guidelines checked here and below are only tested for presence and are not kept
            // in the binding.
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362057) != null) {
                missingId = 2131362213;
                AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362213);
                if (firstButton != null) {
                    missingId = 2131362599;
                    AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362599);
                    if (secondButton != null) {
                        missingId = 2131362735;
                        if ((Guideline) ViewBindings.findChildViewById(view, 2131362735) != null) {
                            missingId = 2131363824;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363824);
                            if (titleText != null) {
                                missingId = 2131365229;
                                if ((Guideline) ViewBindings.findChildViewById(view, 2131365229) != null) {
                                    missingId = 2131365509;
                                    if ((Guideline) ViewBindings.findChildViewById(view, 2131365509) != null) {
                                        // The root must be a CardView; another root type throws
                                        // ClassCastException.
                                        CardView root = (CardView) view;
                                        binding = new ApmConfigHandler(root, messageText, firstButton, secondButton, titleText, 8);
                                        setContentView(root);
                                        // Only outside touches are disabled. setCancelable is not
                                        // called, so Back keeps the dialog's default cancel
                                        // behaviour.
                                        setCanceledOnTouchOutside(false);

                                        analytics = FirebaseAnalytics.getInstance(context);

                                        // Both typefaces are read from assets on each onCreate; a
                                        // missing file makes createFromAsset throw.
                                        Typeface font = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                                        Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                        ((TextView) binding.queue).setTypeface(fontBold);
                                        ((TextView) binding.store).setTypeface(font);

                                        ((AppCompatButton) binding.executor).setOnClickListener(new DeleteChatClickListener(this, 0));
                                        ((AppCompatButton) binding.holder).setOnClickListener(new DeleteChatClickListener(this, 1));
                                        // Returning skips the throw, which is reached only when a
                                        // lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the second button is absent, missingId holds the fourth id, and its
        // resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        // onStart runs on every show after onCreate, so the body text is picked afresh each time
        // from the current consultation.
        super.onStart();

        // Both checks ignore case, so "call" and "CALL" select the call text. Any other type, such
        // as "Video", leaves the body text as the layout set it.
        if (consultation.getConsultationType().equalsIgnoreCase("Call")) {
            ((TextView) binding.store).setText(Html.fromHtml(ContextCompat.getString(((CardView) binding.settings).getContext(), R.string.cancelcallconsultation)));
        }
        else if (consultation.getConsultationType().equalsIgnoreCase("Chat")){
            ((TextView) binding.store).setText(Html.fromHtml(ContextCompat.getString(((CardView) binding.settings).getContext(), R.string.cancelchatconsultation)));
        }
    }
}
