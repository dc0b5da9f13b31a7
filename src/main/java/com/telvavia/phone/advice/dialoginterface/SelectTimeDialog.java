/*
 * Untitled dialog holding a TimePicker preset to the device's current time. Picker changes go to a
 * TimePickerChangeListener, and the close area goes to a DialogClickListener2 with action 11.
 * onTimeSet stores a chosen hour and minute in public fields. The TimeSelectionListener given to
 * the constructor is kept in resultListener and is not called by this class's own code.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.telvavia.phone.advice.R;

import java.util.Calendar;

import app.listeners4.TimeSelectionListener;

public final class SelectTimeDialog extends Dialog implements TimePickerDialog.OnTimeSetListener {

    public final Context context;
    public int hour;
    public int minute;
    public final TimeSelectionListener resultListener;

    public SelectTimeDialog(Context context, TimeSelectionListener resultListener) {
        super(context);
        this.context = context;
        this.resultListener = resultListener;
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Feature id 1 is Window.FEATURE_NO_TITLE; it is requested before setContentView, as the
        // platform requires.
        requestWindowFeature(1);
        if(this.getWindow()!=null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        setContentView(2131559286);
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, so at 3 pm the picker is preset to hour 15.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        Typeface semiBoldTF = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        TextView titleTV = findViewById(R.id.title);
        RelativeLayout closeDialogRL = findViewById(R.id.close_dialog_rl);
        titleTV.setTypeface(semiBoldTF);
        closeDialogRL.setOnClickListener(new DialogClickListener2(this, 11));
        TimePicker tp = findViewById(R.id.time_picker);
        // setHour and setMinute exist from API 23; older devices use the older setCurrentHour and
        // setCurrentMinute with the same values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tp.setHour(currentHour);
            tp.setMinute(currentMinute);
        } else {
            tp.setCurrentHour(currentHour);
            tp.setCurrentMinute(currentMinute);
        }
        tp.setOnTimeChangedListener(new TimePickerChangeListener(this));
    }

    /**
     * Only records the values; hour and minute stay 0 until this is called.
     */
    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
