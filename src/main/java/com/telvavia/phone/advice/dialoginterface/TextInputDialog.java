/*
 * Untitled dialog for editing a single text value, built on FeedbackDialogBinding. onCreate
 * inflates a layout and confirms that eleven child views exist by id. It shows the input
 * container, hides the options layout and applies fonts. The input is prefilled with initialText
 * when that is non-empty. Three TextInputClickListener instances with actions 0, 1 and 2 go on
 * actionText, primaryButton and secondaryButton. The EmailChangeListener is held in a public field
 * and is not called by this class's own code.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.FeedbackDialogBinding;
import app.listeners4.EmailChangeListener;

public final class TextInputDialog extends Dialog {

    public final Context context;
    /**
     * Text to prefill the input; null or empty leaves the input as the layout defines it.
     */
    public final String initialText;
    public final EmailChangeListener listener;
    /**
     * Assigned in onCreate only after every lookup succeeds, so it stays null if onCreate throws.
     */
    public FeedbackDialogBinding binding;
    public TextInputDialog(Context context, EmailChangeListener listener, String editorValue) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.initialText = editorValue;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Feature id 1 is Window.FEATURE_NO_TITLE, requested before setContentView as the platform
        // requires.
        requestWindowFeature(1);
        if(this.getWindow()!=null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        // Inflated with no parent; setContentView attaches the root once all lookups pass.
        View root = getLayoutInflater().inflate(2131558714, null, false);
        // Every required child view is checked in turn; the first missing one is reported below
        int missingId = 2131362100;
        TextView primaryButton = (TextView) ViewBindings.findChildViewById(root, 2131362100);
        if (primaryButton != null) {
            missingId = 2131362137;
            TextView secondaryButton = (TextView) ViewBindings.findChildViewById(root, 2131362137);
            if (secondaryButton != null) {
                missingId = 2131362789;
                AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(root, 2131362789);
                if (inputText != null) {
                    missingId = 2131363938;
                    LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131363938);
                    if (optionsLayout != null) {
                        missingId = 2131364284;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, 2131364284);
                        if (inputLayout != null) {
                            missingId = 2131364832;
                            // This view is only checked for presence and is not stored in the
                            // binding.
                            if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131364832) != null) {
                                missingId = 2131364895;
                                RelativeLayout inputContainer = (RelativeLayout) ViewBindings.findChildViewById(root,
                                        2131364895);
                                if (inputContainer != null) {
                                    missingId = 2131365876;
                                    TextView headerText = (TextView) ViewBindings.findChildViewById(root, 2131365876);
                                    if (headerText != null) {
                                        missingId = 2131365880;
                                        TextView subheaderText = (TextView) ViewBindings.findChildViewById(root, 2131365880);
                                        if (subheaderText != null) {
                                            missingId = 2131365943;
                                            TextView footerText = (TextView) ViewBindings.findChildViewById(root, 2131365943);
                                            if (footerText != null) {
                                                missingId = 2131366004;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(root,
                                                        2131366004);
                                                if (titleText != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // cast requires the layout's root to be a
                                                    // RelativeLayout.
                                                    RelativeLayout layout = (RelativeLayout) root;
                                                    this.binding = new FeedbackDialogBinding(layout, primaryButton,
                                                            secondaryButton, inputText, optionsLayout, inputLayout,
                                                            inputContainer, headerText, subheaderText, footerText,
                                                            titleText);

                                                    this.setContentView(layout);

                                                    // The layout holds both an options section and an
                                                    // input section; this dialog shows only the input
                                                    // section.
                                                    this.binding.optionsLayout.setVisibility(View.GONE);
                                                    this.binding.inputContainer.setVisibility(View.VISIBLE);


                                                    // Semi-bold goes to the title, both buttons,
                                                    // actionText and labelText; regular goes to the
                                                    // subtitle, the input layout and the input.
                                                    Typeface regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                    Typeface semiBoldTypeface = Typeface.createFromAsset(this.context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");


                                                    this.binding.titleText.setTypeface(semiBoldTypeface);
                                                    this.binding.subtitleText.setTypeface(regularTypeface);


                                                    this.binding.primaryButton.setTypeface(semiBoldTypeface);
                                                    this.binding.secondaryButton.setTypeface(semiBoldTypeface);
                                                    this.binding.actionText.setTypeface(semiBoldTypeface);
                                                    this.binding.labelText.setTypeface(semiBoldTypeface);

                                                    this.binding.inputLayout.setTypeface(regularTypeface);
                                                    this.binding.inputText.setTypeface(regularTypeface);
                                                    // Null and empty both skip setText, so the field
                                                    // then keeps whatever text the layout gives it.
                                                    if(this.initialText!=null && !this.initialText.isEmpty()){
                                                        this.binding.inputText.setText(this.initialText);
                                                    }


                                                    // Each view gets its own TextInputClickListener,
                                                    // differing only by action code 0, 1 or 2.
                                                    this.binding.actionText.setOnClickListener(new TextInputClickListener(this, 0));
                                                    this.binding.primaryButton.setOnClickListener(new TextInputClickListener(this, 1));
                                                    this.binding.secondaryButton.setOnClickListener(new TextInputClickListener(this, 2));
                                                    // Returning here skips the missing-view exception
                                                    // below.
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
        // Reached when any lookup fails. missingId was set just before the failing lookup, so the
        // message names the first absent view, even if views after it are also missing.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


}
