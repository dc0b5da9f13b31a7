/*
 * Runs one of two background reads, chosen by index. Index 0, started from the fragment's A,
 * gathers the stored name and an email, and posts both to the main thread in a TaskRunnable built
 * with 3. Any other index, used as 1 by the presenter constructor, stores UuidManager's entered
 * email in presenter.userName.
 */
package app.featurerequest.comment;

import app.holder.Compressor;
import app.holder.ConfigProvider;
import app.channel.sync.PreferencesStore;
import app.analytics2.UuidManager;
import app.task.TaskRunnable;
import app.threads.ExecutorHandle;

public final class CommentDraftRunnable implements Runnable {

    public final int index;
    public final AddCommentPresenter presenter;

    public CommentDraftRunnable(final AddCommentPresenter presenter, final int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ConfigProvider.getSettings().getClass();
                // Stays empty when the Compressor instance or its preferences are missing, or when
                // no name was saved.
                String userName = "";
                if (Compressor.getInstance() != null) {
                    if (Compressor.getInstance().preferences != null) {
                        userName = Compressor.getInstance().preferences.getString(
                                "entered_name", ""
                        );
                    }
                }
                // Reuses the email already fetched by the constructor's task when that task has
                // finished; otherwise it reads the email again.
                String email = presenter.userName != null ? presenter.userName : UuidManager.getEnteredEmail();
                ExecutorHandle.runOnMainThread(new TaskRunnable(
                        presenter, userName, email, 3));
                break;
            default:
                presenter.userName = UuidManager.getEnteredEmail();
                break;
        }
    }
}
