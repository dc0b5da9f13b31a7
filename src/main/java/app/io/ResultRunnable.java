package app.io;

import app.comments.models.CommentsResult;
import app.comments.ui.CommentsFragment;
import app.comments.ui.FeatureCommentsPresenter;

/**
 * Hands a result to the screen waiting for it, on the thread that runs this. Kind 20 gives a
 * feature request's comments to the comments screen of the presenter (owner), if it is still there.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ResultRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 20) {
            Object view = ((FeatureCommentsPresenter) owner).view;
            if (view instanceof CommentsFragment) {
                ((CommentsFragment) view).showComments((CommentsResult) value);
            }
        }
    }
}
