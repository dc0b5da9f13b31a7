/*
 * Lets one class act as the click listener for several controls of DateOfBirthDialog. Each
 * instance is bound to a dialog and a fixed integer, and onClick passes the dialog and the clicked
 * view to the handler that integer selects.
 */
package com.telvavia.phone.advice.vedicLuck.dialog;

import android.view.View;

// Routes a click to one of the dialog's handlers, chosen by its id.
public final class DateOfBirthClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so one instance always routes to the same handler.
     */
    public final int actionId;
    public final DateOfBirthDialog dialog;

    public DateOfBirthClickListener(DateOfBirthDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        DateOfBirthDialog target = this.dialog;
        // Ids 0 to 7 each map to one handler; any other value, negative or larger, falls through
        // to confirmDate.
        switch (action) {
            case 0:
                target.confirmTime(target, view);
                return;
            case 1:
                target.validateAndSubmit(target, view);
                return;
            case 2:
                target.onGenderOptionClick(target, view);
                return;
            case 3:
                target.clearPlaceField(target, view);
                return;
            case 4:
                target.onCancelClick(target, view);
                return;
            case 5:
                target.onCountryClick(target, view);
                return;
            case 6:
                target.toggleDatePicker(target, view);
                return;
            case 7:
                target.toggleTimePicker(target, view);
                return;
            default:
                target.confirmDate(target, view);
                return;
        }
    }
}
