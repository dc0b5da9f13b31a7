package app.ui.util;

import android.app.Activity;

import app.survey2.SurveyPosition;

/**
 * The announcement screen's name for app.sizing.Hashing: the panel height for a position.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int resolveColor(Activity activity, SurveyPosition position) {
        return app.sizing.Hashing.getHeight(activity, position);
    }
}
