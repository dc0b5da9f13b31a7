/*
 * Runnable that closes a survey activity. Kind 0 only finishes it; every other kind also calls
 * CoreConfigHolder.clear() after finishing. The kind is fixed at construction, so each instance
 * always takes the same branch.
 */
package app.survey2;

import app.model2.CoreConfigHolder;

import com.instabug.survey.ui.BaseSurveyActivity;

public final class ActivityFinisher implements Runnable {

    public final int kind;
    public final BaseSurveyActivity activity;

    public ActivityFinisher(BaseSurveyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                // Any other kind also clears the shared state after closing
                activity.finish();
                CoreConfigHolder.clear();
                return;
        }
    }
}
