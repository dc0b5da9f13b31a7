/*
 * Builds a no-title dialog from dialog_astro_notify_me whose title names the astrologer. On
 * confirm it reads the radio choice, closes, and passes the choice to the QuitDialogListener.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

import app.listeners4.QuitDialogListener;

/**
 * Asks whether to be notified when an astrologer comes online, once or every time. Confirm hands
 * (true, once, everyTime) to the listener, which saves a new notify-me entry; cancel just closes.
 */
public class AstroNotifyMeDialog extends Dialog {
    private final String astrologerName;
    private final QuitDialogListener listener;

    public AstroNotifyMeDialog(Context context, String astrologerName, QuitDialogListener listener) {
        super(context);
        this.astrologerName = astrologerName;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_astro_notify_me);
        // A null name falls back to the this_astrologer text, so the title always has a name to
        // format in.
        String name = astrologerName != null ? astrologerName : getContext().getString(R.string.this_astrologer);
        ((TextView) findViewById(R.id.tvNotifyTitle)).setText(getContext().getString(R.string.notify_me_title, name));
        RadioGroup options = findViewById(R.id.rgNotifyOption);
        ((Button) findViewById(R.id.btnNotifyCancel)).setOnClickListener(v -> dismiss());
        ((Button) findViewById(R.id.btnNotifyConfirm)).setOnClickListener(v -> {
            // Any choice other than every time counts as once, including no choice (id -1), so the
            // call becomes (true, true, false).
            boolean everyTime = options.getCheckedRadioButtonId() == R.id.rbNotifyEveryTime;
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed.
            dismiss();
            if (listener != null) {
                listener.dismissQuitDialog(true, !everyTime, everyTime);
            }
        });
    }
}
