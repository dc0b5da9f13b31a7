/*
 * When the pager lands on the thanks page, fills in its title and message from the survey. Missing
 * values fall back to the default thanks title string and the current question's title.
 */
package survey.fragments;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.instabug.survey.R;
import app.listeners2.SurveyThanksFragment;

public final class SurveyPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AudienceTarget host;

    public SurveyPageChangeListener(AudienceTarget audienceTarget) {
        this.host = audienceTarget;
    }

    @Override
    public final void onPageSelected(int i) {
        Fragment fragment = this.host.fragments.get(i);
        if (fragment instanceof SurveyThanksFragment) {
            SurveyThanksFragment thanksFragment = (SurveyThanksFragment) fragment;
            // Needs the survey, the message view and the current question; titleView is checked on
            // its own, so a missing title view still lets the message update.
            if (thanksFragment.survey != null && thanksFragment.questionText != null && thanksFragment.currentQuestion != null) {
                if (thanksFragment.survey.getThanksTitle() != null) {
                    TextView textView = thanksFragment.titleView;
                    if (textView != null) {
                        textView.setText(thanksFragment.survey.getThanksTitle());
                    }
                } else {
                    TextView textView2 = thanksFragment.titleView;
                    if (textView2 != null) {
                        textView2.setText(R.string.instabug_custom_survey_thanks_title);
                    }
                }
                if (thanksFragment.survey.getThanksMessage() != null) {
                    thanksFragment.questionText.setText(thanksFragment.survey.getThanksMessage());
                } else {
                    String str = thanksFragment.currentQuestion.title;
                    if (str != null) {
                        thanksFragment.questionText.setText(str);
                    }
                }
            }
        }
        // Every page, thanks or not, reaches the base listener after any texts are set.
        super.onPageSelected(i);
    }
}
