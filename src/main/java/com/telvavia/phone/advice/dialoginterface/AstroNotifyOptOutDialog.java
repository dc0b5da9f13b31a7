package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

import app.listeners4.QuitDialogListener;

/**
 * For an astrologer the user is already notified about: shows the current choice (once or every
 * time) and offers turning it off. Confirm hands (false, once, everyTime) to the listener, which
 * updates the existing entry; both flags false means off.
 */
public class AstroNotifyOptOutDialog extends Dialog {
    private final boolean isOnce;
    private final boolean isEveryTime;
    private final QuitDialogListener listener;

    public AstroNotifyOptOutDialog(Context context, boolean isOnce, boolean isEveryTime, QuitDialogListener listener) {
        super(context);
        this.isOnce = isOnce;
        this.isEveryTime = isEveryTime;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_astro_notify_me);
        ((TextView) findViewById(R.id.tvNotifyTitle)).setText(R.string.notify_me_change_title);
        RadioButton off = findViewById(R.id.rbNotifyOff);
        off.setVisibility(View.VISIBLE);
        RadioGroup options = findViewById(R.id.rgNotifyOption);
        options.check(isEveryTime ? R.id.rbNotifyEveryTime : isOnce ? R.id.rbNotifyOnce : R.id.rbNotifyOff);
        ((Button) findViewById(R.id.btnNotifyCancel)).setOnClickListener(v -> dismiss());
        ((Button) findViewById(R.id.btnNotifyConfirm)).setOnClickListener(v -> {
            int checked = options.getCheckedRadioButtonId();
            dismiss();
            if (listener != null) {
                listener.dismissQuitDialog(false, checked == R.id.rbNotifyOnce, checked == R.id.rbNotifyEveryTime);
            }
        });
    }
}
