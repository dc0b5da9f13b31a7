/*
 * Copies each picker change into the dialog's hour and minute fields, which the confirm click in
 * DialogClickListener2 later converts to 12-hour text.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.widget.TimePicker;

public final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {
    public final SelectTimeDialog dialog;

    public TimePickerChangeListener(SelectTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        SelectTimeDialog dialog = this.dialog;
        dialog.hour = hourOfDay;
        dialog.minute = minute;
    }
}
