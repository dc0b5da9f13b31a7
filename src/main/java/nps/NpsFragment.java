/*
 * Shows one survey question as a row of eleven buttons, scores 0 through MAX_SCORE, and stores the
 * tapped score as the question's answer. onCreate reads the question from the "question" argument,
 * onViewCreated2 sets the title and builds the buttons, onScoreSelected writes the answer, and
 * getSurveyTitle hands that stored answer back.
 */
package nps;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.survey.R;

import model.SurveyQuestion;
import survey.fragments.PartialSurveyFragment;

/**
 * An NPS question ("how likely are you to recommend ..."): a row of scores 0 to 10; the chosen
 * score is the answer.
 */
public class NpsFragment extends PartialSurveyFragment {
    public static final int MAX_SCORE = 10;

    public LinearLayout scoresView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.currentQuestion = (SurveyQuestion) getArguments().getSerializable("question");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_nps_question;
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        this.scoresView = (LinearLayout) findView(R.id.instabug_survey_nps_scores);
        TextView question = this.questionText;
        if (question != null && this.currentQuestion != null) {
            question.setText(this.currentQuestion.title);
        }
        // Without the row or a context no buttons are built, though the title has already been set
        // above.
        if (this.scoresView == null || getContext() == null) {
            return;
        }
        // Clearing first keeps a second call on the same view from leaving two rows of buttons.
        this.scoresView.removeAllViews();
        for (int score = 0; score <= MAX_SCORE; score++) {
            Button button = new Button(getContext());
            button.setText(String.valueOf(score));
            // The lambda needs a final copy of the loop value, so the button labelled 7 records
            // "7".
            final int chosen = score;
            button.setOnClickListener(v -> onScoreSelected(chosen));
            // Width 0 with weight 1 splits the row's width equally among the eleven buttons.
            this.scoresView.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Records the score as the question's answer. */
    public void onScoreSelected(int score) {
        if (this.currentQuestion != null) {
            this.currentQuestion.setAnswer(String.valueOf(score));
        }
    }

    @Override
    public String getSurveyTitle() {
        return this.currentQuestion == null ? null : this.currentQuestion.answer;
    }
}
