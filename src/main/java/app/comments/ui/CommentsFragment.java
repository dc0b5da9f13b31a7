package app.comments.ui;

import android.view.View;
import android.widget.TextView;

import app.comments.models.CommentsResult;
import app.tasks2.BaseDataSource;
import base.BaseFragment;
import featurerequests.FeatureRequest;

import com.instabug.featuresrequest.R;

/**
 * The comments screen of a feature request: the request's title and comment count, and the
 * comments its presenter loaded.
 */
public class CommentsFragment extends BaseFragment implements FeatureRequestsHost {
    public FeatureRequest featureRequest;
    public BaseDataSource presenter;
    public CommentsResult comments;

    @Override
    public int getLayout() {
        return R.layout.ib_fr_comments_fragment;
    }

    /** Shows the request's title and comment count. */
    public void bindFeatureRequest(FeatureRequest featureRequest) {
        this.featureRequest = featureRequest;
        View root = getView();
        if (root == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.ib_fr_comments_title)).setText(featureRequest.title);
        ((TextView) root.findViewById(R.id.ib_fr_comments_count)).setText(String.valueOf(featureRequest.commentsCount));
    }

    /** Keeps the loaded comments; the count shown follows them. */
    public void showComments(CommentsResult result) {
        this.comments = result;
        if (featureRequest != null) {
            featureRequest.commentsCount = result.comments.size();
            bindFeatureRequest(featureRequest);
        }
    }
}
