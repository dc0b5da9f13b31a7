/*
 * Writes the picked time into the add-profile birth-time field and also stores the hour and minute
 * on the activity. The minute is zero-padded to two digits, while the hour is written without
 * padding.
 */
package app.calrolix.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final CalrolixAddProfileActivity activity;

    public TimeSetListener(CalrolixAddProfileActivity calrolixAddProfileActivity) {
        this.activity = calrolixAddProfileActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        CalrolixAddProfileActivity calrolixAddProfileActivity = this.activity;
        // For example, 7 and 5 become 7:05, and 14 and 30 become 14:30.
        if (i2 < 10) {
            calrolixAddProfileActivity.binding.birthTimeInput.setText(i + ":0" + i2);
        } else {
            calrolixAddProfileActivity.binding.birthTimeInput.setText(i + ":" + i2);
        }
        // The numeric hour and minute are kept on the activity alongside the displayed text.
        calrolixAddProfileActivity.hour = i;
        calrolixAddProfileActivity.minute = i2;
    }
}
