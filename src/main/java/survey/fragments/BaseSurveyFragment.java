/*
 * Base for survey fragments hosted by a SurveyActivity. onCreate takes the activity's survey, and
 * onViewCreated2 binds the shared views and accessibility labels. showSurvey sizes the host panel
 * and swaps in a full SurveyFragment. Closing hands a store-rating survey to the activity and
 * finishes any other through the presenter. Presenter calls cast the activity's a_2 field to
 * SurveyPresenter and act only when it is set. Most steps return early when the fragment has no
 * activity.
 */
package survey.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import base.BaseFragment;
import com.instabug.library.core.ui.BaseFragmentActivity;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;
import contract.SurveyFragmentView;
import app.tasks2.BaseDataSource;
import host.SurveyHost;
import app.survey2.SurveyPosition;
import app.survey2.SurveyPresenter;
import app.surveyui.SurveyFragment;
import app.media.MediaUtils;
import model.Survey;
import model.SurveyQuestion;
import report.ErrorReportBuilder;
import app.listeners2.BaseRateUsFragment;
import app.listeners2.SurveyThanksFragment;
import app.ui.ActivityUtils;

import java.lang.ref.Reference;

public abstract class BaseSurveyFragment extends BaseFragment implements View.OnClickListener, SurveyFragmentView {

    /**
     * Set only when the host is a SurveyActivity at onCreate; while it is null, flush, close,
     * shouldHandleBack and the labelling code do nothing.
     */
    public Survey survey;
    public QuestionListener listener;
    public RelativeLayout dialogContainer;
    public View shadowView;
    /**
     * Looked up in survey.questions to build the spoken position label for this question.
     */
    public SurveyQuestion currentQuestion;
    public TextView questionText;

    @Override
    public final void flush() {
        // Redisplays the current survey as a full SurveyFragment, with the keyboard flag off.
        Survey survey = this.survey;
        if (survey == null) {
            return;
        }
        showSurvey(survey, false);
    }

    public abstract String getSurveyTitle();

    @Override
    public void close() {
        Survey survey = this.survey;
        if (survey == null) {
            return;
        }
        // A store-rating survey shown by a rate-us fragment goes to the activity's J. Any other
        // survey is finished by the presenter. Nothing happens when the activity is not a
        // SurveyHost.
        if (survey.isStoreRating() && (this instanceof BaseRateUsFragment)) {
            if (getActivity() instanceof SurveyHost) {
                ((com.instabug.survey.ui.BaseSurveyActivity) ((SurveyHost) getActivity())).J(this.survey);
            }
        } else if (getActivity() instanceof SurveyHost) {
            BaseDataSource presenter = ((com.instabug.survey.ui.BaseSurveyActivity) ((SurveyHost) getActivity())).a_2;
            if (presenter != null) {
                ((SurveyPresenter) presenter).finishSurvey(this.survey);
            }
        }
    }

    public abstract boolean isEmbedded();

    /** Whether a back press is this fragment's to handle: a survey is on screen. */
    public boolean shouldHandleBack() {
        return survey != null;
    }

    /** A back press on the survey closes it, as its close button does. */
    public void handleBack() {
        close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            this.survey = ((SurveyActivity) getActivity()).f_2;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the MediaUtils weak reference that PartialSurveyFragment.onTouch fills, whichever
        // fragment it holds at the time.
        Reference weakRef = MediaUtils.weakReference;
        if (weakRef != null) {
            weakRef.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).L(false);
        }
        if (getContext() == null) {
            return;
        }
        this.shadowView = findView(R.id.survey_shadow);
        this.questionText = (TextView) view.findViewById(R.id.instabug_text_view_question);
        this.dialogContainer = (RelativeLayout) findView(R.id.instabug_survey_dialog_container);
        if (ErrorReportBuilder.isAccessibilityEnabled()) {
            View container = this.dialogContainer;
            if (container != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // Value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the
                // container itself but still reach its children.
                container.setImportantForAccessibility(2);
                // Extra accessibility setup on API 28+
                if (sdkInt >= 28) {
                    this.dialogContainer.setScreenReaderFocusable(false);
                }
            }
        }
        // In right-to-left layouts, only fragments that are not embedded get rotated.
        if (getContext() != null && !isEmbedded() && ActivityUtils.isRtl(getContext())) {
            view.setRotation(180.0f);
        }
        // The thanks page gets no position label; SurveyPageChangeListener fills its texts when
        // that page is selected.
        if (this instanceof SurveyThanksFragment) {
            return;
        }
        TextView textView = this.questionText;
        if (ErrorReportBuilder.isAccessibilityEnabled()) {
            Survey survey = this.survey;
            // Added only for surveys with more than one question. indexOf counts from 0, so 1 is
            // added: the third of five questions passes 3 and 5. A question not in the list gives
            // -1, which becomes 0.
            if (survey != null && survey.questions.size() > 1 && this.currentQuestion != null && textView != null) {
                int size = this.survey.questions.size();
                int indexOf = this.survey.questions.indexOf(this.currentQuestion) + 1;
                textView.setContentDescription(getString(R.string.ibg_surveys_question_order_content_description, Integer.valueOf(indexOf), Integer.valueOf(size), this.currentQuestion.title));
            }
        }
    }

    /**
     * Does nothing outside a SurveyActivity. A null or empty survey skips the panel sizing but can
     * still be swapped in as a new SurveyFragment carrying the survey and the keyboard flag.
     */
    public final void showSurvey(Survey survey, boolean shouldShowKeyboard) {
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) {
            return;
        }
        if (survey != null && survey.questions != null && survey.questions.size() > 0) {
            // Survey type 2, or a first question of type 3, uses PRIMARY. A first question of type
            // 2 applies PRIMARY and then also SECONDARY unless every question is type 2: types
            // [2,2] stay PRIMARY, while [2,1] end on SECONDARY. Any other first question goes
            // straight to SECONDARY.
            if (survey.type == 2 || survey.questions.get(0).type == 3) {
                BaseFragmentActivity activity = (SurveyActivity) getActivity();
                BaseDataSource presenter = activity.a_2;
                if (presenter != null) {
                    ((SurveyPresenter) presenter).applyHeight(SurveyPosition.PRIMARY, true);
                }
            } else {
                boolean showSecondary = true;
                if (survey.questions.get(0).type == 2) {
                    BaseFragmentActivity activity = (SurveyActivity) getActivity();
                    BaseDataSource presenter = activity.a_2;
                    if (presenter != null) {
                        ((SurveyPresenter) presenter).applyHeight(SurveyPosition.PRIMARY, true);
                    }
                    // Stays on the primary panel only when every question is of type 2
                    showSecondary = false;
                    for (SurveyQuestion question : survey.questions) {
                        if (question.type != 2) {
                            showSecondary = true;
                            break;
                        }
                    }
                }
                if (showSecondary) {
                    BaseFragmentActivity activity = (SurveyActivity) getActivity();
                    BaseDataSource presenter = activity.a_2;
                    if (presenter != null) {
                        ((SurveyPresenter) presenter).applyHeight(SurveyPosition.SECONDARY, true);
                    }
                }
            }
        }
        // Commits only while resumed, which avoids a commit after state is saved; zero animation
        // resources make the swap instant.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            FragmentTransaction customAnimations = getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("survey", survey);
            bundle.putBoolean("should_show_keyboard", shouldShowKeyboard);
            Fragment fragment = new SurveyFragment();
            fragment.setArguments(bundle);
            customAnimations.replace(R.id.instabug_fragment_container, fragment).commit();
        }
    }
}
