/*
 * onViewCreated2 builds the presenter, fills the header from featureRequest, wires the add-comment
 * button and then asks for the comments. featureRequest must be set before the view is created,
 * because its id is read there. showComments then stores the result, sets the request's count to
 * the number of comments loaded and fills the list. Both binding methods return early when the
 * view is gone.
 */
package app.comments.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.comments.models.CommentsResult;
import app.featurerequest.comment.AddCommentFragment;
import app.tasks2.BaseDataSource;
import base.BaseFragment;
import featurerequests.FeatureRequest;

import com.instabug.featuresrequest.R;

import org.json.JSONObject;

/**
 * The comments screen of a feature request: the request's title, description and comment count, and the
 * comments its presenter loaded (FeatureCommentsPresenter, from the SDK's server); its button opens the
 * add-comment screen over it.
 */
public class CommentsFragment extends BaseFragment implements FeatureRequestsHost {
    public FeatureRequest featureRequest;
    public BaseDataSource presenter;
    public CommentsResult comments;

    @Override
    public int getLayout() {
        return R.layout.ib_fr_comments_fragment;
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        // A new presenter is made each time the view is created, so a recreated view never keeps
        // the old one.
        FeatureCommentsPresenter commentsPresenter = new FeatureCommentsPresenter(this);
        presenter = commentsPresenter;
        // The header is bound before loading starts, so the title and stored count show while
        // comments load.
        bindFeatureRequest(featureRequest);
        view.findViewById(R.id.ib_fr_add_comment_btn).setOnClickListener(v -> {
            AddCommentFragment add = new AddCommentFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("featureId", featureRequest.id);
            add.setArguments(arguments);
            // The add screen is added over this one, not in its place, and goes on the back stack,
            // so Back returns here.
            getParentFragmentManager().beginTransaction().add(R.id.instabug_fragment_container, add).addToBackStack(null).commit();
        });
        commentsPresenter.loadComments(featureRequest.id);
    }

    /** Shows the request's title, description and comment count. */
    public void bindFeatureRequest(FeatureRequest featureRequest) {
        this.featureRequest = featureRequest;
        View root = getView();
        // Called without a view, this only stores the request, which is bound once a view exists.
        if (root == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.ib_fr_comments_title)).setText(featureRequest.title);
        ((TextView) root.findViewById(R.id.ib_fr_comments_description)).setText(featureRequest.description);
        ((TextView) root.findViewById(R.id.ib_fr_comments_count)).setText(getString(R.string.ib_fr_comments_count, featureRequest.commentsCount));
    }

    /** Keeps the loaded comments and lists them (each with its writer's name); the count shown follows them. */
    public void showComments(CommentsResult result) {
        this.comments = result;
        if (featureRequest != null) {
            // The loaded list wins over the stored count: if the request said 5 and 3 comments
            // loaded, "3" is shown.
            featureRequest.commentsCount = result.comments.size();
            bindFeatureRequest(featureRequest);
        }
        if (getView() == null) {
            return;
        }
        ((ListView) getView().findViewById(R.id.ib_fr_comments_list)).setAdapter(new ArrayAdapter<Object>(requireContext(), 0, result.comments) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row is reused; a row is inflated only when none is passed in.
                View shown = row != null ? row : LayoutInflater.from(getContext()).inflate(R.layout.ib_fr_comment_row, parent, false);
                CommentViewHolder holder = new CommentViewHolder(shown);
                // Each item must be a JSONObject. A missing name or body shows as empty text,
                // because optString returns "".
                JSONObject comment = (JSONObject) getItem(position);
                holder.usernameView.setText(comment.optString("name"));
                holder.detailsView.setText(comment.optString("body"));
                return shown;
            }
        });
    }
}
