/*
 * Shows one multiple-choice question: the question text above a grid of options from a
 * DefaultMcqOptionsAdapter that calls back into this fragment. onCreate reads the question from
 * the arguments, onViewCreated2 binds the text and grid views, and onViewCreated fills them and
 * restores any earlier answer, relying on those views already being bound. A pick writes the
 * answer to the current question and to its copy in the controller's group, then refreshes the
 * controller. getSurveyTitle returns the picked option text, or shows an error toast and returns
 * null.
 */
package survey.mcq;

import app.database.RtlUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.instabug.survey.R;

import java.util.ArrayList;

import questions.McqQuestion;
import questions.QuestionGroup;
import survey.fragments.McqSurveyController;
import survey.fragments.PartialSurveyFragment;
import survey.fragments.SurveyController;

public abstract class McqSurveyFragment extends PartialSurveyFragment implements OptionSelectionListener {
    public GridView gridView;
    public DefaultMcqOptionsAdapter adapter;
    /**
     * Treated as a McqSurveyController in onOptionSelected; when it is null, syncing and refresh
     * are skipped.
     */
    public SurveyController controller;

    @Override // survey.mcq.OptionSelectionListener
    public void onOptionSelected(String str) {
        McqQuestion mcqQuestion = (McqQuestion) this.currentQuestion;
        if (mcqQuestion == null) {
            return;
        }
        // The answer is written on this fragment's question first, then copied to the entry with
        // the same id in the controller's group, so that entry matches even if it is a separate
        // object. refresh(true) then runs with the updated answer.
        mcqQuestion.setAnswer(str);
        SurveyController surveyController = this.controller;
        if (surveyController != null) {
            McqQuestion mcqQuestion2 = (McqQuestion) this.currentQuestion;
            McqSurveyController mcqSurveyController = (McqSurveyController) surveyController;
            QuestionGroup questionGroup = mcqSurveyController.group;
            if (questionGroup != null) {
                ArrayList arrayList = questionGroup.questions;
                if (arrayList != null) {
                    ((McqQuestion) arrayList.get(mcqSurveyController.indexOfQuestion(mcqQuestion2.id))).setAnswer(mcqQuestion2.answer);
                    mcqSurveyController.refresh(true);
                }
            }
        }
    }

    @Override // survey.fragments.PartialSurveyFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps currentQuestion and the adapter across configuration
        // changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            this.currentQuestion = (McqQuestion) getArguments().getSerializable("question");
        }
    }

    @Override // survey.fragments.PartialSurveyFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setFocusableInTouchMode(true);
        McqQuestion question = (McqQuestion) this.currentQuestion;
        // Without a question, an activity or a question text view, nothing is filled in and no
        // adapter is created, so getSurveyTitle will report that there is no answer.
        if (question != null && getActivity() != null && this.questionText != null) {
            String str = question.title;
            if (str != null) {
                this.questionText.setText(str);
            }
            this.adapter = new DefaultMcqOptionsAdapter(getActivity(), question, this);
            GridView gridView = this.gridView;
            if (gridView != null) {
                gridView.setAdapter(this.adapter);
            }
            McqOptionsAdapter mcqOptionsAdapter = this.adapter;
            String str2 = question.answer;
            // Matches the stored answer case-insensitively. For example, answer "yes" selects
            // option "Yes", which the adapter constructor's exact match misses. The first match
            // wins and the method returns.
            if (str2 != null && !str2.isEmpty()) {
                for (int i = 0; i < mcqOptionsAdapter.getCount(); i++) {
                    if (str2.equalsIgnoreCase(mcqOptionsAdapter.getItem(i))) {
                        mcqOptionsAdapter.selectedIndex = i;
                        return;
                    }
                }
            }
        }
    }

    @Override // survey.fragments.PartialSurveyFragment
    public final int getLayout() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override // survey.fragments.PartialSurveyFragment
    public void onViewCreated2(View view, Bundle bundle) {
        super.onViewCreated2(view, bundle);
        this.questionText = (TextView) view.findViewById(R.id.instabug_text_view_question);
        this.gridView = (GridView) view.findViewById(R.id.instabug_survey_mcq_grid_view);
        if (getActivity() != null) {
            // Right-to-left layouts cap the question text at three lines.
            if (this.questionText != null && RtlUtils.isRtl(getActivity())) {
                this.questionText.setMaxLines(3);
            }
        }
    }

    @Override // survey.fragments.PartialSurveyFragment
    public final String getSurveyTitle() {
        McqOptionsAdapter mcqOptionsAdapter = this.adapter;
        if (mcqOptionsAdapter != null) {
            int i = mcqOptionsAdapter.selectedIndex;
            // The selection is used only when an option is chosen. An index of -1 or a missing
            // adapter falls through to the toast and null, which tells the caller that no answer
            // exists.
            if ((i == -1 ? null : mcqOptionsAdapter.getItem(i)) != null) {
                McqOptionsAdapter mcqOptionsAdapter2 = this.adapter;
                int i2 = mcqOptionsAdapter2.selectedIndex;
                return i2 != -1 ? mcqOptionsAdapter2.getItem(i2) : null;
            }
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), getLocalizedString(R.string.instabug_str_error_survey_without_answer), Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
