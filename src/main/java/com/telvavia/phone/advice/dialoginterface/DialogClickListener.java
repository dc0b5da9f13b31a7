/*
 * Routes clicks from the phone-verification sheet to one of four actions picked by the type code
 * given at construction: resend (restart the countdown and ask for another code), edit the number,
 * submit the number, or close. Each action reads or changes state on the owning PhoneVerifySheet:
 * its static timer, its binding views and its two callbacks. Because of that, the sheet's view
 * must already be created before any click arrives.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import crash.CrashReporter;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * The type code is fixed at construction. PhoneVerifySheet.onViewCreated passes 0 to 3, and
     * any value other than 0, 1 or 2 takes the close path in the default branch.
     */
    public final int type;
    public final PhoneVerifySheet owner;

    public DialogClickListener(PhoneVerifySheet bottomSheet, int i) {
        this.type = i;
        this.owner = bottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhoneVerifySheet bottomSheet = this.owner;
                bottomSheet.getClass();
                try {
                    // Reset runs before start so that startTimer builds the new countdown from the
                    // restored 80000 ms, not from whatever remained.
                    bottomSheet.resetTimer();
                    bottomSheet.startTimer();
                    // The true flag marks this call as a repeat request, unlike the false sent by
                    // the submit action. If any of these three calls throws, the error is only
                    // printed and the sheet stays open.
                    bottomSheet.authCallback.onPhoneNoAuth(bottomSheet.phoneNumber, true, "SMS");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                CountDownTimer countDownTimer = PhoneVerifySheet.timer;
                PhoneVerifySheet bottomSheet2 = this.owner;
                if (countDownTimer != null) {
                    bottomSheet2.getClass();
                    // The countdown is stopped before handing off so it cannot keep ticking
                    // against a sheet that is about to be dismissed.
                    countDownTimer.cancel();
                }
                bottomSheet2.editCallback.onPhoneNoEditClick();
                bottomSheet2.dismiss();
                return;
            case 2:
                PhoneVerifySheet bottomSheet3 = this.owner;
                bottomSheet3.getClass();
                // Hiding the keyboard comes first. A failure here is recorded and does not stop
                // the length check below.
                try {
                    ((InputMethodManager) bottomSheet3.context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e2) {
                    CrashReporter.getInstance().recordException(e2);
                }
                // If phoneNumber is null, nothing happens beyond hiding the keyboard. Numbers
                // shorter than 6 characters go to SharedHelpers.showStringToast and are not submitted.
                if (bottomSheet3.phoneNumber != null) {
                    if (bottomSheet3.phoneNumber.length() < 6) {
                        com.instabug.bug.SharedHelpers.showStringToast(bottomSheet3.context, 2132017933, bottomSheet3.context, 0);
                        return;
                    } else {
                        // For example, a 10-character number passes the check and is sent with
                        // false, which marks a first request rather than a resend.
                        bottomSheet3.authCallback.onPhoneNoAuth(bottomSheet3.phoneNumber, false, "SMS");
                        return;
                    }
                }
                return;
            default:
                // Closing first puts the views back in their input state: the input field is
                // shown, the resend view is hidden and the count text reads "00". It then restyles
                // labelFour and labelThree with fixed resources and dismisses the sheet.
                CountDownTimer countDownTimer2 = PhoneVerifySheet.timer;
                PhoneVerifySheet bottomSheet4 = this.owner;
                if (countDownTimer2 != null) {
                    bottomSheet4.getClass();
                    countDownTimer2.cancel();
                }
                ((RelativeLayout) bottomSheet4.binding.inputField).setVisibility(View.VISIBLE);
                ((LinearLayout) bottomSheet4.binding.rootView).setVisibility(View.GONE);
                bottomSheet4.binding.subtitle.setText("00");
                ((RelativeLayout) bottomSheet4.binding.labelFour).setBackground(ContextCompat.getDrawable(bottomSheet4.context, 2131233680));
                ((TextView) bottomSheet4.binding.labelThree).setTextColor(ContextCompat.getColor(bottomSheet4.context, 2131101370));
                CountDownTimer countDownTimer3 = PhoneVerifySheet.timer;
                if (countDownTimer3 != null) {
                    countDownTimer3.cancel();
                }
                bottomSheet4.dismiss();
                return;
        }
    }
}
