/*
 * Survey fragment shown as a sheet whose container reacts to touches and clicks. onViewCreated2
 * wires the close button and dialog container. onTouch hides the keyboard, passes each event to
 * MediaUtils.handleSheetTouch and a GestureDetector, and uses drag state held in MediaUtils static
 * fields. onResume sets the panel height for rating questions and resets that drag state.
 * Dismissal sends store-rating surveys to the activity's J and all others to the presenter's
 * finishSurvey.
 */
package survey.fragments;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.misc.OwnerBoundStep;
import com.instabug.library.core.ui.BaseFragmentActivity;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;
import app.tasks2.BaseDataSource;
import app.gesture.GestureHandler;
import app.survey2.SurveyPosition;
import app.survey2.SurveyPresenter;
import keyboard.KeyboardUtils;
import survey.SurveyMcqFragment;
import app.media.MediaUtils;
import sheet.SheetActionListener;
import model.Survey;
import nps.NpsFragment;
import opentext.OpenTextFragment;
import app.survey.rating.BaseRatingQuestionFragment;
import report.ErrorReportBuilder;
import app.listeners2.BaseRateUsFragment;

import java.lang.ref.WeakReference;

public abstract class PartialSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener, SheetActionListener {
    public ImageView closeButton;

    /**
     * Created on the first touch once a context exists, then reused for later touches.
     */
    public GestureDetector gestureDetector;

    /**
     * Expects a non-null survey, since isStoreRating is called on it; does nothing when the
     * fragment has no activity.
     */
    public void dismissSurvey(Survey survey) {
        if (getActivity() != null) {
            if (survey.isStoreRating() && (this instanceof BaseRateUsFragment)) {
                ((SurveyActivity) getActivity()).J(survey);
            } else {
                BaseDataSource presenter = ((SurveyActivity) getActivity()).a_2;
                if (presenter != null) {
                    ((SurveyPresenter) presenter).finishSurvey(survey);
                }
            }
        }
    }

    @Override
    public final boolean isEmbedded() {
        // Only these four question fragment kinds count as embedded. Embedded ones are never
        // rotated for right-to-left layouts, and a drag resizes their direct parent.
        return (this instanceof BaseRatingQuestionFragment) || (this instanceof SurveyMcqFragment) || (this instanceof NpsFragment) || (this instanceof OpenTextFragment);
    }

    // As the drag handler's listener: a tap or an upward drag shows the whole survey, a drag down past the threshold dismisses it
    @Override
    public void expand() {
        if (this.survey != null) {
            showSurvey(this.survey, false);
        }
    }

    @Override
    public void close() {
        // Goes through dismissSurvey, the same path the close button uses.
        if (this.survey != null) {
            dismissSurvey(this.survey);
        }
    }

    @Override
    public void onClick(View view) {
        if (this.survey == null) {
            return;
        }
        int id = view.getId();
        // The close button dismisses, and a tap on the dialog container always expands. A tap on
        // the question text expands unless the panel is already SECONDARY; with no presenter the
        // position counts as PRIMARY, so the tap still expands.
        if (id == R.id.survey_partial_close_btn) {
            dismissSurvey(this.survey);
        } else {
            if (id != R.id.instabug_survey_dialog_container) {
                if (id != R.id.instabug_text_view_question || getActivity() == null) {
                    return;
                }
                BaseDataSource presenter = ((SurveyActivity) getActivity()).a_2;
                if ((presenter != null ? ((SurveyPresenter) presenter).position : SurveyPosition.PRIMARY) == SurveyPosition.SECONDARY) {
                    return;
                }
            }
            showSurvey(this.survey, false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.survey != null && getActivity() != null && (getActivity() instanceof SurveyActivity)) {
            if (this instanceof BaseRatingQuestionFragment) {
                // Only rating question fragments set the height here: full-screen surveys get
                // PRIMARY, and the others get PARTIAL with a false flag.
                if (this.survey.isFullScreen()) {
                    BaseFragmentActivity activity = (SurveyActivity) getActivity();
                    BaseDataSource presenter = activity.a_2;
                    if (presenter != null) {
                        ((SurveyPresenter) presenter).applyHeight(SurveyPosition.PRIMARY, true);
                    }
                } else {
                    BaseFragmentActivity activity = (SurveyActivity) getActivity();
                    BaseDataSource presenter = activity.a_2;
                    if (presenter != null) {
                        ((SurveyPresenter) presenter).applyHeight(SurveyPosition.PARTIAL, false);
                    }
                }
            }
            // Resets the drag state shared in MediaUtils; -1 marks initialHeight as not yet
            // recorded, so the next onTouch records the sheet's height.
            MediaUtils.initialHeight = -1;
            MediaUtils.lastRawY = -1.0f;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity() == null) {
            return false;
        }
        // Any touch on the sheet first hides the keyboard.
        KeyboardUtils.hide(getActivity());
        boolean isEmbedded = isEmbedded();
        // Points MediaUtils at this fragment only when the reference is empty or its fragment has
        // been collected; another fragment that is still alive is left in place.
        if (MediaUtils.weakReference == null || MediaUtils.weakReference.get() == null) {
            MediaUtils.weakReference = new WeakReference(this);
        }
        ViewParent parent = view.getParent();
        // Embedded fragments resize the touched view's parent; the others resize the view four
        // levels up, so this depends on how deeply the layout is nested.
        View view2 = isEmbedded ? (View) parent : (View) parent.getParent().getParent().getParent();
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        // Only the first touch after a reset records the starting height.
        if (MediaUtils.initialHeight == -1) {
            MediaUtils.initialHeight = layoutParams.height;
        }
        MediaUtils.handleSheetTouch(motionEvent, isEmbedded, false, this, view2, layoutParams);
        if (this.gestureDetector == null && getContext() != null) {
            this.gestureDetector = new GestureDetector(getContext(), new GestureHandler(new OwnerBoundStep(this, 25)));
        }
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Always consumes the touch, so the container keeps getting the rest of the gesture.
        return true;
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        super.onViewCreated2(view, savedInstanceState);
        ImageView imageView = (ImageView) findView(R.id.survey_partial_close_btn);
        this.closeButton = imageView;
        if (imageView != null && this.survey != null) {
            // With accessibility on, screen readers reach the close button after the root view.
            updateTraversalOrder(imageView.getRootView().getId());
            if (this.survey.dismissible) {
                // Only dismissible surveys show the close button.
                this.closeButton.setVisibility(View.VISIBLE);
                this.closeButton.setOnClickListener(this);
            } else {
                this.closeButton.setVisibility(View.GONE);
            }
        }
        RelativeLayout relativeLayout = this.dialogContainer;
        if (relativeLayout != null) {
            Survey survey = this.survey;
            // Drag handling is attached only for dismissible surveys, while clicks on the
            // container are always handled.
            if (survey != null && survey.dismissible) {
                relativeLayout.setOnTouchListener(this);
            }
            relativeLayout.setOnClickListener(this);
        }
    }

    public final void updateTraversalOrder(int id) {
        if (ErrorReportBuilder.isAccessibilityEnabled() && this.closeButton != null) {
            this.closeButton.setAccessibilityTraversalAfter(id);
        }
    }
}
