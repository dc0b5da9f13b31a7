package app.comments.ui;

import app.tasks2.BaseDataSource;

import app.comments.models.CommentsResult;

import androidx.fragment.app.Fragment;

import app.callback2.Callback2;

import app.threads.ExecutorHandle;

import app.io.ResultRunnable;

import sync.SyncManager;

import app.holder.ConfigProvider;

import base.BaseFragment;

import java.lang.ref.WeakReference;

public final class FeatureCommentsPresenter extends BaseDataSource implements Callback2 {
    /**
     * Field initializers run after super(view) returns, so this reads viewReference as the base
     * constructor left it; it is null once the view has been collected.
     */
    public final FeatureRequestsHost view = (FeatureRequestsHost) ((WeakReference) viewReference).get();
    public ConfigProvider configProvider;

    public FeatureCommentsPresenter(FeatureRequestsHost view) {
        super(view);
        // Throws ClassCastException unless the host is a BaseFragment.
        Fragment fragment = (BaseFragment) view;
        // Without a context, configProvider stays null.
        if (fragment.getContext() != null) {
            // Lazily create the shared config instance.
            ConfigProvider provider = ConfigProvider.instance;
            if (provider == null) {
                provider = new ConfigProvider(26);
                ConfigProvider.instance = provider;
            }
            configProvider = provider;
        }
    }

    @Override
    public final void onSuccess(Object models) {
        CommentsResult parsedModels = (CommentsResult) models;
        // Any result that is not a CommentsResult fails here with ClassCastException.
        ExecutorHandle.execute(new ResultRunnable(20, this, parsedModels));
    }

    public final void syncComments() {
        FeatureRequestsHost view = this.view;
        if (view == null) {
            return;
        }
        BaseFragment fragment = (BaseFragment) view;
        // Syncs only while the fragment has a context.
        if (fragment.getContext() != null) {
            SyncManager.getInstance().refresh();
        }
    }

    @Override
    public final void onError(Throwable t) {
        t.printStackTrace();
    }
}
