/*
 * Presenter for a survey screen, reaching its host through the WeakReference held in delegate.
 * applyHeight records the chosen position and resizes the host's survey container to the height
 * for it, either at once or over 300 ms. finishSurvey updates the survey's interaction record,
 * queues it for saving, stores the finish time, and then tells the coordinator and the host. The
 * host must be a BaseSurveyActivity for the casts to hold.
 */
package app.survey2;

import app.tasks2.BundleSender;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.support2.AppHelper;
import app.threads.ExecutorHandle;

import com.instabug.library.core.ui.BaseFragmentActivity;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.ui.BaseSurveyActivity;
import com.telvavia.phone.advice.adapters.SizeAnimationListener;

import app.sizing.Hashing;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import app.surveymodels.ActionType;
import app.surveymodels.AudienceTarget;
import app.surveymodels.SurveyAction;

import app.flags.FeatureFlags;

import app.mvp.BaseView;
import app.surveyconfig.SurveySettings;
import app.surveydb.SurveyDbTask;
import app.surveyflow.SurveyCoordinator;
import model.SurveyQuestion;
import model.Survey;

public final class SurveyPresenter extends BundleSender {

    public SurveyPosition position;

    public SurveyPresenter(BaseView interfaceBaseFunctional) {
        super(interfaceBaseFunctional);
    }

    /**
     * Stores the position even when no host is reachable, so the field changes even if nothing is
     * resized.
     */
    public final void applyHeight(SurveyPosition target, boolean animate) {
        this.position = target;
        // The host may already have been collected; each null check below ends the method without
        // resizing.
        Reference referance = (WeakReference) this.delegate;
        if (referance != null) {
            SurveyHost host = (SurveyHost) referance.get();
            if (host != null) {
                BaseFragmentActivity baseActivity = (BaseFragmentActivity) host;
                if (baseActivity.E() != null) {
                    AppCompatActivity activity = baseActivity.E();
                    if (activity != null) {
                        // Height is computed from the activity and the target position, then
                        // applied to the host's d view.
                        int newHeight = Hashing.getHeight(
                                activity,
                                target);

                        BaseSurveyActivity surveyActivity = (BaseSurveyActivity) host;
                        if (animate) {


                            // Starts from the view's measured height, which is 0 before the view
                            // has been measured, so an early animated call grows from zero.
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(surveyActivity.d.getMeasuredHeight(), newHeight);
                            valueAnimator.addUpdateListener(new SizeAnimationListener(
                                    surveyActivity, 1));
                            // Each animation lasts 300 ms; SizeAnimationListener applies each
                            // intermediate value to the host.
                            valueAnimator.setDuration(300L);
                            valueAnimator.start();


                        } else {

                            // The cast requires d to sit in a RelativeLayout parent.
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) surveyActivity.d.getLayoutParams();

                            lp.height = newHeight;
                            // Setting the params again is what makes the view lay out with the new
                            // height; changing lp alone would not.
                            surveyActivity.d.setLayoutParams(lp);

                        }
                    }
                }
            }
        }
    }

    /** The host's height for that position, by the name the survey screens ask for it. */
    public final void updateLayout(SurveyPosition target, boolean animate) {
        applyHeight(target, animate);
    }

    /**
     * Does nothing when survey is null.
     */
    public final void finishSurvey(Survey survey) {
        if (survey != null) {
            // Set first, so the survey is marked ready to send whichever branch follows.
            survey.userInteraction.syncState = AudienceTarget.READY_TO_SEND;
            // Dismissal bookkeeping is skipped only when the survey has a rating flow that is both
            // enabled and available.
            if (!survey.hasRatingFlow() || !survey.isRatingEnabled() || !survey.isRatingAvailable()) {
                if (survey.isRecurring()) {
                    survey.userInteraction.shouldShowAgain = true;
                } else {
                    // A non-recurring survey may be shown again only if dismissedAt was still 0,
                    // meaning its first dismissal; the timestamp is overwritten just below, so a
                    // second dismissal yields false.
                    survey.userInteraction.shouldShowAgain = survey.userInteraction.dismissedAt == 0;
                }
                survey.userInteraction.dismissedAt = TimeUtils.currentTimeSeconds();
                survey.userInteraction.dismissed = true;
                // Record a dismiss action unless the last recorded action already is one
                if (survey.userInteraction.actionHistory.actions.size() >= 1 && ((SurveyAction) com.telvavia.phone.advice.utils.WindowAndTextHelpers.c(
                        survey.userInteraction.actionHistory.actions,
                        1)).type == ActionType.DISMISS) {
                } else {
                    // The new action carries the seconds timestamp just stored in dismissedAt and
                    // the current session index.
                    SurveyAction actionPerformed = new SurveyAction(
                            ActionType.DISMISS,
                            survey.userInteraction.dismissedAt,
                            survey.userInteraction.sessionIndex);
                    survey.userInteraction.actionHistory.actions.add(actionPerformed);
                }
            }
            // Runs after the block above, so surveys dismissed just now or earlier both face the
            // attempt cap.
            if (survey.userInteraction.dismissed) {
                int limit = SurveySettings.limit;
                // From four attempts on, a recurring survey is reset to 0 attempts and stays
                // showable; a non-recurring survey is blocked from showing again.
                if (survey.userInteraction.attemptCount >= 4) {
                    if (survey.isRecurring()) {
                        survey.userInteraction.shouldShowAgain = true;
                        survey.userInteraction.attemptCount = 0;
                    } else if (survey.userInteraction.attemptCount != 0) {
                        survey.userInteraction.shouldShowAgain = false;
                    }
                }
            }
            if (!(survey.type == 0 || survey.type == 1)) {
                List list = survey.questions;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    String str = ((SurveyQuestion) list.get(i2)).answer;
                    if (str == null || str.equals("")) {
                        break;
                    }
                }
            }
            SurveySettings.update();
            // The current feature flags are stored on the survey before the save is queued.
            survey.sessionFlags = FeatureFlags.current();
            // The save runs on the executor named surveys-db-executor, so it may finish after this
            // method returns.
            ExecutorHandle.getExecutor("surveys-db-executor").execute(new SurveyDbTask(1, survey));
            if (AppHelper.getSurveyInstance() != null) {
                AppHelper helper = AppHelper.getSurveyInstance();
                // This stamp is in milliseconds, while dismissedAt above is in seconds.
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                // The helper's secondary field is used as the preferences editor; nothing is
                // written when it is null, and apply() stores the value without blocking.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) helper.secondary;
                if (editor != null) {
                    editor.putLong("last_survey_time", currentTimeMillis);
                    editor.apply();
                }
            }
            // The coordinator and host are told only while the host is still referenced and its
            // E() is non-null; the save above happens either way.
            if (((WeakReference) this.delegate).get() != null) {
                SurveyHost baseFunctional = (SurveyHost) ((WeakReference) this.delegate).get();
                if (baseFunctional != null && ((BaseFragmentActivity) baseFunctional).E() != null) {
                    // The coordinator is told first, then the host's H is called with false.
                    SurveyCoordinator.getInstance().onSurveyFinished();
                    ((BaseSurveyActivity) baseFunctional).H(
                            false);

                }
            }
        }
    }
}
