package app.comments.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseFragment;
import app.tasks2.BaseDataSource;

import featurerequests.FeatureRequest;

import com.instabug.featuresrequest.R;

/**
 * A feature request's details screen: its vote button (the container, its arrow and the vote
 * count) and status, over the request's comments screen (CommentsFragment, opened with it). voting
 * is set once the user tapped the button; a tap toggles the user's vote (FeatureRequestClickListener 0).
 */
public class FeatureRequestFragment extends BaseFragment<BaseDataSource> {
    public FeatureRequest featureRequest;
    public boolean voting;
    public View voteContainer;
    public TextView voteCountView;
    public ImageView voteIcon;

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_feature_request_fragment;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = new PresenterHost(this);
        }
        voteContainer = findViewById(R.id.ib_fr_vote_container);
        voteCountView = (TextView) findViewById(R.id.ib_fr_vote_count);
        voteIcon = (ImageView) findViewById(R.id.ib_fr_vote_icon);
        if (featureRequest != null) {
            ((TextView) findViewById(R.id.ib_fr_status)).setText(getResources().getStringArray(R.array.ib_fr_status_names)[featureRequest.status.ordinal()]);
        }
        if (voteContainer != null && featureRequest != null) {
            voteContainer.setOnClickListener(v -> new FeatureRequestClickListener(this, 0).a_4());
            voteContainer.post(new VoteButtonUpdater(this, featureRequest));
        }
    }
}
