/*
 * Multiple-choice survey screen built on the default MCQ fragment. onCreate takes the survey from
 * the arguments bundle. onViewCreated attaches a kind-0 ScrollListener to the grid, so a touch
 * scroll re-shows the survey. Choosing an option stores the answer on the first question and then
 * re-shows the survey. initViews adjusts the host activity's layout, the shadow, the grid and a
 * fade overlay whose drawable follows the light or dark theme.
 */
package survey;

import app.core.ColorTheme;

import app.flags.FeatureFlags;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import model.SurveyQuestion;
import model.Survey;

import survey.mcq.DefaultMcqSurveyFragment;

public class SurveyMcqFragment extends DefaultMcqSurveyFragment {
    public View fadeView;

    @Override
    public final void onOptionSelected(String answerText) {
        Survey persistedSurvey = survey;

        // Does nothing when there is no survey or no questions; only the first question receives
        // the answer.
        if (persistedSurvey != null &&
                persistedSurvey.questions != null &&
                persistedSurvey.questions.size() != 0
        ) {
            persistedSurvey.questions.get(0).setAnswer(answerText);
            showSurvey(persistedSurvey, false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads a Serializable under the key survey; without arguments the inherited survey
            // field is left as it was.
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a grid view no listener is attached, so touch scrolling never re-shows the
        // survey.
        if (gridView == null) {
            return;
        }
        gridView.setOnScrollListener(new ScrollListener(this, 0));
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        fadeView = findView(R.id.survey_mcq_fade);
        // Without a host activity the method stops right after the fade view lookup; a present
        // activity must be a SurveyActivity for the cast that follows.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).updateLayout(true);
        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }
        if (gridView != null) {
            gridView.setEnabled(true);
            gridView.setVerticalScrollBarEnabled(false);
        }
        // The theme background, visibility and updateTraversalOrder all apply only when the fade
        // view exists.
        if (fadeView == null) {
            return;
        }
        if (FeatureFlags.getColorTheme() == ColorTheme.InstabugColorThemeLight) {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }
        fadeView.setVisibility(View.VISIBLE);
        updateTraversalOrder(R.id.instabug_survey_mcq_grid_container);
    }
}
