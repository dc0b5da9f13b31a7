/*
 * Logs a SelectAReason button click on the delete or deactivate screen when a touch reports action
 * 1. It always returns false, so the touched view still receives and handles the event itself.
 * Both action ids behave the same.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.telvavia.phone.advice.javaclass.DeleteDeactivateProfile;

public final class DeleteReasonTouchListener implements View.OnTouchListener {
    public final int actionId;
    public final DeleteDeactivateProfile deleteProfile;

    public DeleteReasonTouchListener(DeleteDeactivateProfile deleteProfile, int actionId) {
        this.actionId = actionId;
        this.deleteProfile = deleteProfile;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (actionId) {
            case 0:
                if (event.getAction() == 1) {
                    deleteProfile.buttonClickedEvent("SelectAReason");
                }
                return false;
            default:
                if (event.getAction() == 1) {
                    deleteProfile.buttonClickedEvent("SelectAReason");
                }
                return false;
        }

    }
}
