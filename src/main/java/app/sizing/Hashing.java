package app.sizing;

import android.app.Activity;
import android.util.DisplayMetrics;

import app.survey2.SurveyPosition;

/**
 * Heights of the survey/announcement panel for each position, in pixels of the activity's screen:
 * PRIMARY takes the whole screen, SECONDARY 60 % of it, PARTIAL 30 %.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int getHeight(Activity activity, SurveyPosition position) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        if (position == null) {
            return screenHeight;
        }
        switch (position) {
            case PARTIAL:
                return (int) (screenHeight * 0.3f);
            case SECONDARY:
                return (int) (screenHeight * 0.6f);
            default:
                return screenHeight;
        }
    }
}
