package app.featurerequest.comment;

import app.tasks2.BaseDataSource;
import app.callback2.Callback2;
import app.holder.ConfigProvider;
import app.threads.ExecutorHandle;
import base.BaseFragment;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Receives the post result through Callback2 and always hands it to the main thread.
 */
public final class AddCommentPresenter extends BaseDataSource implements Callback2 {

    public final CommentHost view;
    public ConfigProvider settings;
    public volatile String userName;

    public AddCommentPresenter(CommentHost view) {
        super(view);
        // Caches the entered email into userName in the background. Readers fall back to reading
        // it directly while it is still null.
        ExecutorHandle.runInBackground(new CommentDraftRunnable(this, 1));
        // view is read once from delegate's weak reference and is null if that reference is
        // already cleared.
        this.view = (CommentHost) ((WeakReference) delegate).get();
        // The host must be a BaseFragment, or this cast throws.
        BaseFragment baseFragment = (BaseFragment) view;
        baseFragment.getClass();
        if (baseFragment.getContext() != null) {
            ConfigProvider provider = ConfigProvider.instance;
            // The shared ConfigProvider is created lazily. settings stays null when there is no
            // context.
            if (provider == null) {
                provider = new ConfigProvider(26);
                ConfigProvider.instance = provider;
            }
            this.settings = provider;
        }

    }

    @Override
    public final void onSuccess(Object o) {
        JSONObject response = (JSONObject) o;
        ExecutorHandle.runOnMainThread(new CommentResultRunnable(this, 0));
    }

    @Override
    public final void onError(Throwable throwable) {
        ExecutorHandle.runOnMainThread(new CommentResultRunnable(this, 1));
    }
}
