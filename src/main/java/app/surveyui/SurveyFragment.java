package app.surveyui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.R;
import com.instabug.survey.ui.BaseSurveyActivity;

import app.survey.rating.StarRatingQuestionFragment;
import app.survey2.SurveyPresenter;
import model.Survey;
import model.SurveyQuestion;
import nps.NpsFragment;
import opentext.OpenTextFragment;
import survey.mcq.DefaultMcqSurveyFragment;

/**
 * A survey with several questions: one page per question in a pager (question type 0 open text,
 * 1 multiple choice, 2 star rating, 3 NPS), a progress line ("2 / 5"), and a button that moves
 * on once the shown question has an answer ("Next", then "Submit" on the last one, which ends
 * the survey through the screen's presenter). The survey comes in the "survey" argument.
 */
public class SurveyFragment extends Fragment {
    public Survey survey;
    public InstabugViewPager pager;
    public QuestionsAdapter surveyAdapter;
    public TextView progressText;
    public Button submitButton;
    public int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.instabug_survey_pager_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pager = view.findViewById(R.id.instabug_survey_pager);
        this.progressText = view.findViewById(R.id.instabug_survey_pager_progress);
        this.submitButton = view.findViewById(R.id.instabug_survey_pager_submit);
        if (this.survey == null) {
            return;
        }
        this.submitButton.setOnClickListener(button -> next());
        this.surveyAdapter = new QuestionsAdapter(getChildFragmentManager(), this.survey);
        this.pager.setAdapter(this.surveyAdapter);
        this.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateProgress();
            }
        });
        updateProgress();
    }

    /** Shows which question is on screen out of how many. */
    public void updateProgress() {
        if (this.progressText == null || this.survey == null || this.survey.questions == null) {
            return;
        }
        int total = this.survey.questions.size();
        this.progressText.setText(total == 0 ? "" : (currentPosition + 1) + " / " + total);
        if (this.submitButton != null) {
            this.submitButton.setText(currentPosition + 1 >= total ? R.string.submit : R.string.next);
        }
    }

    /** The shown question answered: the next one, or the survey's end after the last; else the survey's message. */
    public void next() {
        if (this.survey.questions == null || this.survey.questions.isEmpty()) {
            finishSurvey();
            return;
        }
        SurveyQuestion question = this.survey.questions.get(currentPosition);
        if (!question.isAnswered()) {
            Toast.makeText(getContext(), R.string.instabug_str_error_survey_without_answer, Toast.LENGTH_SHORT).show();
        } else if (currentPosition + 1 < this.survey.questions.size()) {
            this.pager.setCurrentItem(currentPosition + 1);
        } else {
            finishSurvey();
        }
    }

    /** Ends the survey through the screen's presenter (which saves it and closes the screen). */
    public void finishSurvey() {
        if (getActivity() instanceof BaseSurveyActivity && this.survey != null) {
            Object presenter = ((BaseSurveyActivity) getActivity()).a_2;
            if (presenter instanceof SurveyPresenter) {
                ((SurveyPresenter) presenter).finishSurvey(this.survey);
            }
        }
    }

    // The question fragments' answer hooks: whether the current answer is valid, and where a question stands
    public boolean answerValid;

    public void setAnswerValid(boolean valid) {
        this.answerValid = valid;
    }

    /** The position of the question with this id among the survey's questions, -1 when none has it. */
    public int getQuestionIndex(long id) {
        if (this.survey == null || this.survey.questions == null) {
            return -1;
        }
        for (int i = 0; i < this.survey.questions.size(); i++) {
            if (this.survey.questions.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /** One page per question, made for the question's type. */
    public static final class QuestionsAdapter extends FragmentStatePagerAdapter {
        public final Survey survey;

        public QuestionsAdapter(FragmentManager fragmentManager, Survey survey) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.survey = survey;
        }

        @Override
        public int getCount() {
            return survey.questions == null ? 0 : survey.questions.size();
        }

        @Override
        public Fragment getItem(int position) {
            SurveyQuestion question = survey.questions.get(position);
            Fragment fragment;
            switch (question.type) {
                case 1:
                    fragment = new DefaultMcqSurveyFragment();
                    break;
                case 2:
                    fragment = new StarRatingQuestionFragment();
                    break;
                case 3:
                    fragment = new NpsFragment();
                    break;
                default:
                    fragment = new OpenTextFragment();
                    break;
            }
            Bundle arguments = new Bundle();
            arguments.putSerializable("question", question);
            arguments.putSerializable("survey", survey);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
