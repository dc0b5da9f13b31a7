/*
 * Wraps one of DateOfBirthDialog's scroll methods or showPlaceProgress as a Runnable. The method
 * is selected by an integer fixed at construction, so the action can be handed to anything that
 * takes a Runnable and run later.
 */
package com.telvavia.phone.advice.vedicLuck.dialog;

// Runs one of the dialog's deferred actions, chosen by its id.
public final class DateOfBirthClickRunnable implements Runnable {
    public final int actionId;
    public final DateOfBirthDialog dialog;

    public DateOfBirthClickRunnable(DateOfBirthDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        DateOfBirthDialog target = this.dialog;
        // Ids 1 and 3 both call scrollToBottom; any id outside 0 to 3 runs showPlaceProgress.
        switch (action) {
            case 0:
                target.scrollToBottomAfterTimeChange(target);
                return;
            case 1:
                target.scrollToBottom();
                return;
            case 2:
                target.postScrollToBottom(target);
                return;
            case 3:
                target.scrollToBottom();
                return;
            default:
                target.showPlaceProgress(target);
                return;
        }
    }
}
