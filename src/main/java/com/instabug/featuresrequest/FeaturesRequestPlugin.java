/*
 * The bug-report SDK's feature-requests plugin (the SDK's build loads it by class name as a
 * core.plugin.a): it keeps the context it was started with, offers "Request a feature" in the SDK's
 * prompt (the option opens FeaturesRequestActivity), and sends the user's votes: each vote the
 * requests' event source (FeatureRequestsManager) hands on is queued as a pending update and synced.
 * b() is the SDK's minified start-up step and does nothing here.
 */
package com.instabug.featuresrequest;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import app.cache.FeatureRequestsManager;
import app.callbacks2.Consumer;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;

import featurerequests.FeatureRequest;

import org.json.JSONException;
import org.json.JSONObject;

import requests.PendingRequestsStore;
import requestsync.RequestsSyncManager;

public class FeaturesRequestPlugin extends Plugin {
    /** The id of the plugin's prompt option. */
    public static final int PROMPT_OPTION_ID = 170;

    /** The one observer of the requests' changes, however often the plugin is started. */
    private static final Consumer VOTE_SENDER = FeaturesRequestPlugin::queueVote;

    private Context context;

    public FeaturesRequestPlugin() {
    }

    public static void b() {
    }

    /** Starts the plugin's feature on the given context. */
    public static void startFeature(FeaturesRequestPlugin plugin, Context context) {
        plugin.context = context;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        ((Map<Object, Object>) FeatureRequestsManager.getInstance().delegate).put(VOTE_SENDER, VOTE_SENDER);
    }

    /** A feature request whose vote the user changed: the vote goes to the server. */
    static void queueVote(Object changed) {
        if (!(changed instanceof FeatureRequest)) {
            return;
        }
        FeatureRequest request = (FeatureRequest) changed;
        try {
            PendingRequestsStore.getPendingUpdates().add(new JSONObject().put("id", request.id)
                    .put("vote", request.isLiked ? "up" : "down"));
        } catch (JSONException e) {
            return;
        }
        RequestsSyncManager.getInstance().sync();
    }

    @Override
    public ArrayList<PluginPromptOption> getPromptOptions() {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        if (appContext != null) {
            PluginPromptOption option = new PluginPromptOption();
            option.b = appContext.getString(R.string.ibg_request_feature);
            option.g = PROMPT_OPTION_ID;
            option.a_2 = 10;
            option.i = true;
            options.add(option);
        }
        return options;
    }
}
