/*
 * Builds and shows a reporting dialog as soon as it is constructed: the report layout is inflated,
 * each required child view is looked up, and a NullPointerException naming the first missing one
 * is thrown if any is absent. Checking a radio option stores that option's label in categoryType
 * and toggles the message field; the starting value is the harassment option's label. Pressing the
 * confirm text validates the choice, dismisses the dialog, logs an analytics event and hands the
 * trimmed category and message to the abstract onClickReport, which subclasses implement. Cancel
 * only dismisses.
 */
package com.telvavia.phone.advice.liveShow.custom;

import app.binding.ReportDialogHost;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavia.phone.advice.utils.WindowAndTextHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;

public abstract class ReportDialog {
    private String categoryType;
    private AlertDialog dialog;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String message;

    public ReportDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_report, (ViewGroup) null, false);
        // The variable i always holds the id currently being looked up, so when a lookup fails the
        // throw at the end can name exactly that view.
        int i = R.id.byeAbuseRadioButton;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.byeAbuseRadioButton);
        if (radioButton != null) {
            i = R.id.cancelTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.conTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = R.id.editTextMessage;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
                    if (editText != null) {
                        i = R.id.fakeRadioButton;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, i);
                        if (radioButton2 != null) {
                            i = R.id.harrasmentRadioButton;
                            RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, i);
                            if (radioButton3 != null) {
                                i = R.id.otherRadioButton;
                                RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, i);
                                if (radioButton4 != null) {
                                    i = R.id.radioGroup;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, i);
                                    if (radioGroup != null) {
                                        i = R.id.okTextView;
                                        // The OK text view is only checked for presence; it is not
                                        // stored or wired to any listener.
                                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                            i = R.id.sexuallyRadioButton;
                                            RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, i);
                                            if (radioButton5 != null) {
                                                i = R.id.violentRadioButton;
                                                RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate, i);
                                                if (radioButton6 != null) {
                                                    // The layout root itself must be a ConstraintLayout;
                                                    // a different root type would fail here with a
                                                    // ClassCastException.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                                                    ReportDialogHost reportDialogHost = new ReportDialogHost(constraintLayout, radioButton, textView, textView2, editText, radioButton2, radioButton3, radioButton4, radioGroup, radioButton5, radioButton6);
                                                    builder.setView(constraintLayout);

                                                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                                                    Bundle params = new Bundle();
                                                    mFirebaseAnalytics.a(params, "agora_report_dialog");

                                                    // This default means that submitting without
                                                    // touching the radio group reports the harassment
                                                    // label as both the category and the message.
                                                    categoryType = radioButton3.getText().toString();
                                                    // The same binding instance is captured by every
                                                    // listener, so all handlers act on the views of this
                                                    // one inflated layout.
                                                    radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> ReportDialog.this.handleOptionChecked(reportDialogHost, radioGroup1, checkedId));

                                                    editText.setOnFocusChangeListener((v, hasFocus) -> handleHintFocusChange(reportDialogHost, v, hasFocus));

                                                    textView2.setOnClickListener(v -> handleSubmitClick(reportDialogHost, context, v));

                                                    textView.setOnClickListener(v -> handleCancelClick(v));

                                                    // Creating the object shows the dialog, but only if
                                                    // a window exists; with no window the dialog is
                                                    // never shown, though every listener is already
                                                    // attached.
                                                    dialog = builder.create();
                                                    if (dialog != null && dialog.getWindow() != null) {
                                                        WindowAndTextHelpers.A(dialog.getWindow(), 0);
                                                        dialog.show();
                                                    }
                                                    // Returning here skips the throw below, which is
                                                    // reached only when a lookup failed.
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
        // Example: if the cancel text view is missing, i is still R.id.cancelTextView and the
        // message ends with that resource's full name.
        String valueOf = String.valueOf(inflate.getResources().getResourceName(i));
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    // Only the "other" option shows the free-text message field.
    private void handleOptionChecked(ReportDialogHost binding, RadioGroup radioGroup, int checkedId) {
        // Any change of selection recolours the cancel text, so it keeps that colour after the
        // first pick.
        binding.cancelTextView.setTextColor(Color.parseColor("#E57373"));
        // The id is read back from the group; an id that matches none of the branches leaves both
        // categoryType and the field's visibility as they were.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        View editTextMessage = binding.editTextMessage;
        if (checkedRadioButtonId == R.id.harrasmentRadioButton) {
            editTextMessage.setVisibility(View.GONE);
            categoryType = binding.harrasmentRadioButton.getText().toString();
        } else if (checkedRadioButtonId == R.id.fakeRadioButton) {
            editTextMessage.setVisibility(View.GONE);
            categoryType = binding.fakeRadioButton.getText().toString();
        } else if (checkedRadioButtonId == R.id.byeAbuseRadioButton) {
            editTextMessage.setVisibility(View.GONE);
            categoryType = binding.byeAbuseRadioButton.getText().toString();
        } else if (checkedRadioButtonId == R.id.violentRadioButton) {
            editTextMessage.setVisibility(View.GONE);
            categoryType = binding.violentRadioButton.getText().toString();
        } else if (checkedRadioButtonId == R.id.sexuallyRadioButton) {
            editTextMessage.setVisibility(View.GONE);
            categoryType = binding.sexuallyRadioButton.getText().toString();
        } else if (checkedRadioButtonId == R.id.otherRadioButton) {
            editTextMessage.setVisibility(View.VISIBLE);
            categoryType = binding.otherRadioButton.getText().toString();
        }
    }

    /**
     * The hint is cleared while the field has focus and restored when focus leaves; the view and
     * binding arguments come from the listener in the constructor.
     */
    public static void handleHintFocusChange(ReportDialogHost binding, View v, boolean hasFocus) {
        if (hasFocus) {
            binding.editTextMessage.setHint("");
        } else {
            binding.editTextMessage.setHint("Type here...");
        }
    }

    /**
     * The result is reached in one of two ways: either it stops with a toast, or it closes the
     * dialog and reports a category plus a message that is never empty.
     */
    public void handleSubmitClick(ReportDialogHost binding, Context context, View v) {
        if (categoryType == null) {
            Toast.makeText(context, "Please select Report type!", Toast.LENGTH_SHORT).show();
            return;
        }
        String trim = binding.editTextMessage.getText().toString().trim();
        // The match depends on the "other" button's label trimming to exactly "Other"; any other
        // label skips the typed text, and the category is sent as the message.
        if (categoryType.trim().equals("Other")) {
            // Whitespace-only input counts as empty because it was trimmed above.
            if (trim.equals("")) {
                Toast.makeText(context, "Please enter message.", Toast.LENGTH_SHORT).show();
                return;
            } else {
                message = trim;
            }
        } else {
            // For fixed categories the message is the category label itself, e.g. a label of
            // "Fake" sends ("Fake", "Fake").
            message = categoryType.trim();
        }
        // The soft input mode is changed on the window after the dismiss call.
        if (dialog != null) {
            dialog.dismiss();
            dialog.getWindow().setSoftInputMode(3);
        }
        Bundle params = new Bundle();
        mFirebaseAnalytics.a(params, "agora_report_submit_click");
        // Example: for the label "Other" and typed "  spam  ", this calls onClickReport("Other",
        // "spam").
        onClickReport(categoryType.trim(), message.trim());
    }

    /**
     * Cancelling never calls onClickReport and logs no analytics event.
     */
    private void handleCancelClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called only from handleSubmitClick, after the dialog is dismissed and both values have
     * passed validation.
     */
    public abstract void onClickReport(String category, String message);

    // The shared click listener's entry point for this screen's handleCancelClick click.
    public static void onCancelClick(ReportDialog screen, View v) {
        screen.handleCancelClick(v);
    }
}
