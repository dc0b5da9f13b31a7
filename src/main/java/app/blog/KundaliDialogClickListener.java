/*
 * Handles dialog button presses for the section activity, choosing the action by the kind fixed at
 * construction: kind 0 opens the sign-up screen and any other kind finishes the activity.
 */
package app.blog;

import android.content.DialogInterface;
import android.content.Intent;

import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;

/**
 * Dialog button listener for {@link KundaliSectionMainActivity}.
 */
public final class KundaliDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final KundaliSectionMainActivity activity;

    public KundaliDialogClickListener(KundaliSectionMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button of a dialog that shares one instance does
        // the same thing.
        switch (kind) {
            case 0: {
                // open the sign-up screen
                int defaultInt = KundaliSectionMainActivity.DEFAULT_INT;
                // The activity stays open while the sign-up screen starts; only the other kind
                // finishes it.
                activity.startActivity(
                        new Intent(activity, LoginSignUpActivity.class)
                                .putExtra("kundlisignup", "signup"));
                break;
            }
            default: {
                // close activity
                int defaultInt = KundaliSectionMainActivity.DEFAULT_INT;
                activity.finish();
                break;
            }
        }
    }
}
