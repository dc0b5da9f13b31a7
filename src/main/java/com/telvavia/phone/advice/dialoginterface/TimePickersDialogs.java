/*
 * Shows a TimePicker in a custom dialog and reports the chosen time in 12-hour form. onCreate sets
 * the hour and minute fields, and the picker, to the current time. Each change on the picker goes
 * through onTimeSet, which keeps the fields up to date. The OK button passes the fields to
 * updateTime, which formats them, calls the listener, and dismisses the dialog. Pressing OK
 * without touching the picker reports the time at which the dialog was opened.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.TimeSetLisner;

import java.util.Calendar;

public class TimePickersDialogs extends Dialog implements TimePickerDialog.OnTimeSetListener {
    private Context context;
    private TimeSetLisner timeLisner;
    private int hour;
    private int minute;

    public TimePickersDialogs(Context context, TimeSetLisner timeSetLisner) {
        super(context);
        this.context = context;
        this.timeLisner = timeSetLisner;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow()!=null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.timepickerdialog);
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        // These local variables hide the fields of the same name. They are copied into the fields
        // just below.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        this.hour = hour;
        this.minute = minute;
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView tvOk = (TextView) findViewById(R.id.tvOk);
        RelativeLayout buttonLogin = (RelativeLayout) findViewById(R.id.button_login);
        tvOk.setTypeface(typeface);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //We are gatting the time selecte by the user
                updateTime(TimePickersDialogs.this.hour, TimePickersDialogs.this.minute);
            }
        });

        TimePicker simpleTimePicker = (TimePicker) findViewById(R.id.timePicker);

        // API level 23 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            simpleTimePicker.setHour(hour);
            simpleTimePicker.setMinute(minute);
        } else {
            simpleTimePicker.setCurrentHour(hour);
            simpleTimePicker.setCurrentMinute(minute);
        }
        simpleTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                // This reuses the TimePickerDialog.OnTimeSetListener method to store the values,
                // although this class is a plain Dialog.
                TimePickersDialogs.this.onTimeSet(timePicker, hour, minute);
            }
        });

    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        this.hour = hourOfDay;
        this.minute = minute;
    }


    /**
     * Pads values below 10 with a leading zero; for example, 7 becomes "07".
     */
    private static String utilTime(int value) {

        if (value < 10)
            return "0" + String.valueOf(value);
        else
            return String.valueOf(value);
    }


    private void updateTime(int hours, int mins) {

        String timeSet = "";
        // Traced cases: 0 gives 12 AM, 9 gives 9 AM, 12 gives 12 PM, and 13 gives 1 PM.
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12)
            timeSet = "PM";
        else
            timeSet = "AM";


        String minutes = "";
        if (mins < 10)
            minutes = "0" + String.valueOf(mins);
        else
            minutes = String.valueOf(mins);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();
        if (timeLisner != null) {
            // The listener receives the converted 12-hour value, not the 24-hour one. The dialog
            // closes only when a listener was given.
            timeLisner.selectedTime(aTime, hours, mins, timeSet);
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog without reporting any time.
        super.onBackPressed();
        dismiss();
    }
}
