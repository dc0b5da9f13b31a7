package app.misc;

import app.cache.migration.Migration2;
import app.featurerequest.comment.AddCommentFragment;
import app.lifecycle3.LifecycleListener;
import app.reactive.ItemEmitter;
import app.source.EmitterSource;

import survey.fragments.PartialSurveyFragment;

/**
 * A step bound to its owner (b) and told apart by kind (a), in several roles: kind 9 is the task
 * source of a migration (it hands the migration on and completes); kind 6 is the post action of the
 * add-comment screen; kind 25 takes the partial survey's gestures; the country-code lookup keeps
 * its surveys manager in b; the message parser the download steps hand on is only carried.
 */
public class OwnerBoundStep implements EmitterSource<Object>, Runnable, LifecycleListener {
    public final int a;
    public final Object b;

    public OwnerBoundStep(Object b, int kind) {
        this.a = kind;
        this.b = b;
    }

    /** The migration's task: the migration is emitted for its final step, then the task completes. */
    @Override
    public void subscribe(ItemEmitter<Object> emitter) {
        emitter.emit((Migration2) b);
        emitter.complete();
    }

    /**
     * The post action: the entered email is checked (an error is shown on the field when it is not valid); with a
     * valid email and a comment, the comment is posted on the screen's request.
     */
    @Override
    public void run() {
        AddCommentFragment fragment = (AddCommentFragment) b;
        if (fragment.validateEmail() && fragment.commentEditText != null && !String.valueOf(fragment.commentEditText.getText()).trim().isEmpty()) {
            fragment.presenter.addComment(fragment.featureId, fragment.commentEditText.getText().toString().trim(),
                    fragment.nameEditText == null ? null : String.valueOf(fragment.nameEditText.getText()), fragment.emailEditText.getText().toString());
        }
    }

    // The partial survey's gestures (kind 25): swiping down closes the survey, swiping up or a tap
    // opens it in full; the screen's lifecycle is not followed here.
    @Override
    public void onSwipeDown() {
        PartialSurveyFragment fragment = (PartialSurveyFragment) b;
        if (fragment.survey != null) {
            fragment.dismissSurvey(fragment.survey);
        }
    }

    @Override
    public void onSwipeUp() {
        onSingleTap();
    }

    @Override
    public void onSingleTap() {
        PartialSurveyFragment fragment = (PartialSurveyFragment) b;
        if (fragment.survey != null) {
            fragment.showSurvey(fragment.survey, false);
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
