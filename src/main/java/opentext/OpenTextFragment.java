/*
 * Shows one survey question with a text field whose contents become the question's answer as the
 * user types. onCreate reads the question from the "question" argument; onViewCreated2 sets the
 * title, restores any earlier answer into the field and only then attaches the watcher;
 * getSurveyTitle gives the answer back, or null when it is missing or blank.
 */
package opentext;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.instabug.survey.R;

import app.database.SimpleTextWatcher;
import model.SurveyQuestion;
import survey.fragments.PartialSurveyFragment;

/**
 * An open question: the user types the answer.
 */
public class OpenTextFragment extends PartialSurveyFragment {
    public EditText answerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.currentQuestion = (SurveyQuestion) getArguments().getSerializable("question");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_open_text_question;
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        this.answerView = (EditText) findView(R.id.instabug_survey_open_text_answer);
        if (this.questionText != null && this.currentQuestion != null) {
            this.questionText.setText(this.currentQuestion.title);
        }
        if (this.answerView == null) {
            return;
        }
        // The earlier answer goes back into the field before the watcher is attached, so restoring
        // it does not pass through setAnswer again.
        if (this.currentQuestion != null && this.currentQuestion.answer != null) {
            this.answerView.setText(this.currentQuestion.answer);
        }
        this.answerView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (currentQuestion != null) {
                    currentQuestion.setAnswer(s.toString());
                }
            }
        });
    }

    @Override
    public String getSurveyTitle() {
        // An answer such as "   " counts as none, since trim leaves it empty and null comes back.
        if (this.currentQuestion == null || this.currentQuestion.answer == null || this.currentQuestion.answer.trim().isEmpty()) {
            return null;
        }
        return this.currentQuestion.answer;
    }
}
