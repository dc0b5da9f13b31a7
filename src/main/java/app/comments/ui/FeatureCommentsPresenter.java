/*
 * Loads and refreshes the comments of one feature request for a fragment-backed view. loadComments
 * sends a GET request, parses the response body's comments array into a CommentsResult and passes
 * it to onSuccess, which hands it to the main thread; request and parse failures end in onError,
 * which only prints the stack trace. syncComments asks SyncManager to refresh while the view is
 * alive and attached to a context.
 */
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

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import java.lang.ref.WeakReference;

import net.ellazo.RequestBuilder;

import network.RequestCallbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureCommentsPresenter extends BaseDataSource implements Callback2 {
    /**
     * Read once from the superclass's weak reference after the superclass constructor runs; it
     * stays null if that reference was already cleared, which syncComments checks.
     */
    public final FeatureRequestsHost view = (FeatureRequestsHost) ((WeakReference) viewReference).get();
    /**
     * Stays null when the fragment had no context at construction time.
     */
    public ConfigProvider configProvider;

    public FeatureCommentsPresenter(FeatureRequestsHost view) {
        super(view);
        // The host must be a BaseFragment; any other host type fails here with ClassCastException.
        Fragment fragment = (BaseFragment) view;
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
        // Any result that is not a CommentsResult fails here with ClassCastException. The screen takes it on the main
        // thread.
        ExecutorHandle.runOnMainThread(new ResultRunnable(20, this, parsedModels));
    }

    /** The request's comments (GET /feature_reqs/{id}/comments) go to onSuccess, a failure to onError. */
    public final void loadComments(long featureId) {
        RequestBuilder builder = new RequestBuilder();
        builder.method = "GET";
        builder.path = "/feature_reqs/" + featureId + "/comments";
        NetworkManager.newInstance().doRequest("FEATURES_REQUEST", 1, builder.build(), new RequestCallbacks() {
            @Override
            public void onSucceeded(Object response) {
                CommentsResult result = new CommentsResult();
                try {
                    // A body that is not JSON, or lacks a comments array, throws JSONException; an
                    // empty array yields an empty result that still reaches onSuccess.
                    JSONArray comments = new JSONObject(String.valueOf(((RequestResponse) response).getResponseBody())).getJSONArray("comments");
                    for (int i = 0; i < comments.length(); i++) {
                        result.comments.add(comments.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    // Returning here keeps a failed parse from also reaching onSuccess.
                    onError(e);
                    return;
                }
                onSuccess(result);
            }

            @Override
            public void onFailed(Object error) {
                // Non-Throwable errors are wrapped so onError always receives a Throwable; a null
                // error becomes an Exception with the message "null".
                onError(error instanceof Throwable ? (Throwable) error : new Exception(String.valueOf(error)));
            }
        });
    }

    public final void syncComments() {
        FeatureRequestsHost view = this.view;
        if (view == null) {
            return;
        }
        BaseFragment fragment = (BaseFragment) view;
        // A fragment without a context is not attached, so the refresh is skipped.
        if (fragment.getContext() != null) {
            SyncManager.getInstance().refresh();
        }
    }

    @Override
    public final void onError(Throwable t) {
        t.printStackTrace();
    }
}
