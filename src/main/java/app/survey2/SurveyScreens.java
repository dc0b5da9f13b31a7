package app.survey2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

/**
 * Puts a survey fragment into the survey screen's container, with the given enter and exit
 * animations (0 for none).
 */
public final class SurveyScreens {
    private SurveyScreens() {
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int enterAnim, int exitAnim) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim)
                .replace(R.id.instabug_fragment_container, fragment)
                .commit();
    }
}
