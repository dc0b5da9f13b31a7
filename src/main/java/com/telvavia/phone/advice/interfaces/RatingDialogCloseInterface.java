/*
 * Two callbacks for a rating dialog: one for the dialog's exit and one to exit the chat at once.
 */
package com.telvavia.phone.advice.interfaces;

public interface RatingDialogCloseInterface {
    void onRatingDialogExit();

    void ExitChatNow();
}
