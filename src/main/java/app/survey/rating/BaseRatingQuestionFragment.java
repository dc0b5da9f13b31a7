package app.survey.rating;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingAbstractView;
import com.instabug.survey.ui.custom.OnRatingPickedListener;

import java.util.ArrayList;

import model.SurveyQuestion;

import survey.fragments.PartialSurveyFragment;
import survey.fragments.SurveyController;
import app.surveyui.SurveyFragment;

/**
 * The base class for the rating question fragments, such as {@link StarRatingQuestionFragment}.
 * <p><p>
 * Holds a reference to {@link RatingAbstractView} object.
 * It holds the selected rating value and notifies the parent with any change.
 */
public abstract class BaseRatingQuestionFragment extends PartialSurveyFragment implements OnRatingPickedListener {

    /**
     * A selection box used to select one preset rating value.
     */
    public RatingAbstractView ratingBar;
    // The survey page told of each answer, as the other question fragments keep it
    public SurveyController controller;

    /**
     * Final, so every rating subclass shares one layout, and it must hold the id looked up in
     * initRatingBar.
     */
    @Override
    public final int getLayout() {
        return R.layout.instabug_star_rating_question;
    }

    /**
     * Inflate the view and find the RatingBar
     */
    @Override
    public void onViewCreated2(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        initRatingBar(view);
    }

    /**
     * initialize the RatingBar
     *
     * @param view the parent view that has RatingBar
     */
    private void initRatingBar(View view) {
        // The lookup can find nothing; then ratingBar stays null, and every later use checks for
        // that.
        ratingBar = view.findViewById(R.id.ib_ratingbar);
        if (ratingBar != null) {
            ratingBar.setOnRatingBarChangeListener(this);
        }
    }

    /**
     * Shows the question text and restores a previously saved rating on the RatingBar.
     */
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and saved answer are applied only when the question, its title and the text
        // view all exist.
        if (currentQuestion != null && questionText != null && currentQuestion.title != null) {
            // set question text
            questionText.setText(currentQuestion.title);
            // Update RatingBar view
            if (currentQuestion.answer != null && !currentQuestion.answer.isEmpty()) {
                if (ratingBar != null) {
                    // Saved answers are whole-number strings written by i, so a stored "4" comes
                    // back as 4.0f.
                    ratingBar.c(Float.valueOf(currentQuestion.answer), false);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so currentQuestion survives
        // recreation.
        setRetainInstance(true);
        if (getArguments() != null) {
            currentQuestion = (SurveyQuestion) getArguments().getSerializable("question");
        }
    }

    /**
     * Saves the new selection of the user
     * and notifies the parent survey fragment about the new answer
     *
     * @param rating the newly selected value.
     */
    @Override
    public void i(float rating) {
        if (currentQuestion == null) {
            return;
        }
        // Ratings below 1 clear the answer; others are truncated, so 3.5 is stored as "3".
        if (rating >= 1) {
            String ratingString = "" + (int) rating;
            currentQuestion.setAnswer(ratingString);
        } else {
            currentQuestion.answer = null;
        }
        if (controller != null) {
            SurveyFragment surveyFragment = (SurveyFragment) controller;
            if (surveyFragment.survey != null) {
                String answer = currentQuestion.answer;
                // Validity follows the stored answer, so a cleared answer marks the question
                // invalid.
                if (answer != null && Integer.parseInt(answer) >= 1) {
                    surveyFragment.setAnswerValid(true);
                    ArrayList questions = surveyFragment.survey.questions;
                    if (questions != null) {
                        ((SurveyQuestion) questions.get(surveyFragment.getQuestionIndex(currentQuestion.id)))
                                .setAnswer(currentQuestion.answer);
                    }
                } else {
                    surveyFragment.setAnswerValid(false);
                }
            }
        }
    }

    @Nullable
    @Override
    public final String getSurveyTitle() {
        if (ratingBar != null) {
            // Truncated to a whole number, so a rating of 4.7 returns "4".
            return "" + (int) ratingBar.getRating();
        }
        return null;
    }
}
