/*
 * onViewCreated binds the list, wires row taps and the add button, then calls load. load sends a
 * GET through NetworkManager. On success, it parses the body with fromJson and posts the result to
 * the main thread, where show replaces featureRequests and rebuilds the adapter. featureRequests
 * and the adapter rows keep one order, so a tapped row's position indexes straight into the list.
 * A parse error or network failure is only logged, and the shown list stays as it was.
 */
package app.featurerequest.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.comments.ui.CommentsFragment;
import app.comments.ui.FeatureRequestFragment;
import app.featurerequest.add.AddFeatureFragment;

import com.instabug.featuresrequest.R;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import featurerequests.FeatureRequest;
import featurerequests.FeatureRequestStatus;

import java.util.ArrayList;
import java.util.List;

import net.ellazo.RequestBuilder;

import network.RequestCallbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import user.UserManager;

/**
 * The feature requests list: the requests the SDK's server knows (GET /feature_reqs), each with its
 * votes; a tap opens the request's details (where the user votes) with its comments, the add button the add screen.
 */
public class FeaturesListFragment extends Fragment {
    /**
     * Only show fills this, on the main thread, clearing and refilling it on each fetch.
     */
    public final List<FeatureRequest> featureRequests = new ArrayList<>();
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ib_fr_features_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listView = view.findViewById(R.id.ib_fr_features_list);
        // Tapping position 2 opens featureRequests.get(2), the request on the third row.
        listView.setOnItemClickListener((parent, row, position, id) -> {
            FeatureRequestFragment details = new FeatureRequestFragment();
            details.featureRequest = featureRequests.get(position);
            CommentsFragment comments = new CommentsFragment();
            // Both fragments hold the same FeatureRequest object, so a change made to it on one
            // screen is seen by the other.
            comments.featureRequest = details.featureRequest;
            // The comments go in the details' own container, in the same step: back closes both.
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, details)
                    .add(R.id.ib_fr_comments_container, comments)
                    .addToBackStack(null)
                    .commit();
        });
        view.findViewById(R.id.ib_fr_add_feature_btn).setOnClickListener(v -> open(new AddFeatureFragment()));
        // This runs each time the view is created, so returning from details or add fetches the
        // list again.
        load();
    }

    private void open(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Fetches the requests; the answer is shown on the main thread while the list is still shown. */
    public void load() {
        RequestBuilder builder = new RequestBuilder();
        builder.method = "GET";
        builder.path = "/feature_reqs";
        NetworkManager.newInstance().doRequest("FEATURES_REQUEST", 1, builder.build(), new RequestCallbacks() {
            @Override
            public void onSucceeded(Object response) {
                List<FeatureRequest> fetched = new ArrayList<>();
                try {
                    // The body must be a JSON object with a feature_requests array; a missing key
                    // or a wrong type throws JSONException.
                    JSONArray items = new JSONObject(String.valueOf(((RequestResponse) response).getResponseBody()))
                            .getJSONArray("feature_requests");
                    for (int i = 0; i < items.length(); i++) {
                        fetched.add(fromJson(items.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    // A parse failure is handled like a network failure: it is logged and nothing
                    // is shown, including items parsed before the bad one.
                    onFailed(e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> show(fetched));
            }

            @Override
            public void onFailed(Object error) {
                Log.e("IBG-FR", "Error while fetching feature requests: " + error);
            }
        });
    }

    private void show(List<FeatureRequest> fetched) {
        // The fragment may have left its activity while the request ran, and getString below needs
        // it attached.
        if (listView == null || getContext() == null) {
            return;
        }
        featureRequests.clear();
        featureRequests.addAll(fetched);
        List<String> rows = new ArrayList<>();
        for (FeatureRequest request : fetched) {
            // Each row shows the title, a middle dot, then likesCount formatted through the
            // feature_request_votes_count string.
            rows.add(request.title + " \u00b7 " + getString(R.string.feature_request_votes_count, request.likesCount));
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    /**
     * id and title must be present or this throws; every other field falls back to a default when
     * absent.
     */
    static FeatureRequest fromJson(JSONObject item) throws JSONException {
        // The request is built with the current user's name and email from UserManager; the
        // server's creator_name is set separately below.
        FeatureRequest request = new FeatureRequest(UserManager.getUserName(), UserManager.getUserEmail(), null);
        request.id = item.getLong("id");
        request.title = item.getString("title");
        request.description = item.optString("description", null);
        // When their keys are absent, likesCount, commentsCount and date read 0, isLiked reads
        // false, and description and creatorName stay null.
        request.likesCount = item.optInt("likes_count");
        request.commentsCount = item.optInt("comments_count");
        request.isLiked = item.optBoolean("liked");
        // status is used as an ordinal into FeatureRequestStatus; a missing status gives 0, the
        // first constant.
        request.status = FeatureRequestStatus.values()[item.optInt("status")];
        request.creatorName = item.optString("creator_name", null);
        request.date = item.optLong("date");
        return request;
    }
}
