package app.comments.ui;

import app.tasks2.BaseDataSource;

import java.lang.ref.WeakReference;

/**
 * The presenter of a feature request's details screen: it holds the screen weakly (view is null
 * once the screen is gone) and notes when the user changed the vote, so the screen that opened it
 * can refresh on return.
 */
public class PresenterHost extends BaseDataSource {
    public final Object view;
    public boolean voteChanged;

    public PresenterHost(FeatureRequestFragment view) {
        super(view);
        this.view = ((WeakReference<?>) viewReference).get();
    }

    /** The vote was toggled (the request and the cache are already updated). */
    public void notifyVoteChanged() {
        voteChanged = true;
    }
}
