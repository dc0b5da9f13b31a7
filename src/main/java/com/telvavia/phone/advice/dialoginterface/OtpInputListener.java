/*
 * Restyles PhoneVerifySheet's input as the entered code changes. The trimmed text is stored in the
 * sheet's phoneNumber field. The input container's background and the status text colour switch
 * between two styles depending on whether the code has exactly six characters.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.pinfield.OnOtpChangedListener;

public final class OtpInputListener implements OnOtpChangedListener {
    public final PhoneVerifySheet sheet;

    public OtpInputListener(PhoneVerifySheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onOtpChanged(String s) {
        PhoneVerifySheet sheet = this.sheet;

        // Store trimmed text in a field
        String trimmed = s.trim();
        // Whitespace is trimmed first, so " 123456 " counts as six characters and takes the first
        // style, while "12345" or "1234567" take the other.
        sheet.phoneNumber = trimmed;

        // Check if OTP length is 6
        if (trimmed.length() == 6) {
            ((RelativeLayout) sheet.binding.inputContainer).setBackground(
                    ContextCompat.getDrawable(sheet.context, 2131233681));
            ((TextView) sheet.binding.statusText).setTextColor(
                    ContextCompat.getColor(sheet.context, 2131100899));
        } else {
            ((RelativeLayout) sheet.binding.inputContainer).setBackground(
                    ContextCompat.getDrawable(sheet.context, 2131233680));
            ((TextView) sheet.binding.statusText).setTextColor(
                    ContextCompat.getColor(sheet.context, 2131101370));
        }
    }
}
