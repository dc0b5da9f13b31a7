/*
 * Backs the add-comment form. On construction it starts a background read of the entered email
 * into userName, resolves its view from the base class's weak reference, and picks up the shared
 * ConfigProvider when the fragment has a context. addComment sends the comment through
 * NetworkManager. Success and failure both hop to the main thread through CommentResultRunnable,
 * with index 0 for success and 1 for failure.
 */
package app.featurerequest.comment;

import app.tasks2.BaseDataSource;
import app.callback2.Callback2;
import app.holder.ConfigProvider;
import app.threads.ExecutorHandle;
import base.BaseFragment;

import java.lang.ref.WeakReference;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import net.ellazo.RequestBuilder;

import network.RequestCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddCommentPresenter extends BaseDataSource implements Callback2 {

    /**
     * Whatever the weak reference held at construction; it can be null, so every user checks it
     * first.
     */
    public final CommentHost view;
    public ConfigProvider settings;
    /**
     * Volatile because CommentDraftRunnable writes it on a background thread, and the draft task
     * and text watcher read it from other threads.
     */
    public volatile String userName;

    public AddCommentPresenter(CommentHost view) {
        super(view);
        // Started before view is assigned; the task touches only userName.
        ExecutorHandle.runInBackground(new CommentDraftRunnable(this, 1));
        this.view = (CommentHost) ((WeakReference) delegate).get();
        BaseFragment baseFragment = (BaseFragment) view;
        baseFragment.getClass();
        if (baseFragment.getContext() != null) {
            // Lazily creates and stores the shared provider the first time it is needed; settings
            // stays null when the fragment has no context.
            ConfigProvider provider = ConfigProvider.instance;
            if (provider == null) {
                provider = new ConfigProvider(26);
                ConfigProvider.instance = provider;
            }
            this.settings = provider;
        }

    }

    /** Posts the comment on the request (POST /feature_reqs/{id}/comments); the answer goes to onSuccess or onError. */
    public final void addComment(long featureId, String comment, String name, String email) {
        RequestBuilder builder = new RequestBuilder();
        builder.method = "POST";
        builder.path = "/feature_reqs/" + featureId + "/comments";
        try {
            builder.jsonBody = new JSONObject().put("comment", new JSONObject().put("body", comment)).put("name", name).put("email", email);
        } catch (JSONException e) {
            onError(e);
            return;
        }
        NetworkManager.newInstance().doRequest("FEATURES_REQUEST", 1, builder.build(), new RequestCallbacks() {
            @Override
            public void onSucceeded(Object response) {
                try {
                    // Success means the body parsed as a JSON object; a body that does not parse
                    // is reported as an error instead.
                    onSuccess(new JSONObject(String.valueOf(((RequestResponse) response).getResponseBody())));
                } catch (JSONException e) {
                    onError(e);
                }
            }

            @Override
            public void onFailed(Object error) {
                // Non-Throwable failure values are wrapped in an Exception built from their text,
                // so onError always receives a Throwable.
                onError(error instanceof Throwable ? (Throwable) error : new Exception(String.valueOf(error)));
            }
        });
    }

    @Override
    public final void onSuccess(Object o) {
        JSONObject response = (JSONObject) o;
        // Hands off to the main thread, where the success branch dismisses the dialog, updates the
        // comments screen and navigates back.
        ExecutorHandle.runOnMainThread(new CommentResultRunnable(this, 0));
    }

    @Override
    public final void onError(Throwable throwable) {
        ExecutorHandle.runOnMainThread(new CommentResultRunnable(this, 1));
    }
}
