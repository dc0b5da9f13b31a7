/*
 * Handles two clicks on a feature request screen: action 0 toggles the user's vote, and any other
 * action goes back. A vote toggle flips isLiked, adjusts likesCount and the vote status, saves the
 * request, and notifies the presenter and the shared manager. It then posts a VoteButtonUpdater
 * onto the vote container to redraw the button.
 */
package app.comments.ui;

import app.tasks2.BaseDataSource;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.ClickStep;

import instabug.report.InstabugReportUtils;

import app.cache.FeatureRequestsManager;

import featurerequests.FeatureRequest;
import featurerequests.UserVoteStatus;

import org.json.JSONException;

public final class FeatureRequestClickListener implements ClickStep {

    /**
     * 0 means vote toggle, and every other value takes the back path.
     */
    public final int actionType;

    public final FeatureRequestFragment target;

    public FeatureRequestClickListener(FeatureRequestFragment target, int i) {
        this.actionType = i;
        this.target = target;
    }

    @Override
    public final void a_4() {

        switch (this.actionType) {
            case 0:
                FeatureRequestFragment fragment = this.target;
                // voting is set before any null check, so it becomes true even when there is no
                // presenter or request.
                fragment.voting = true;
                BaseDataSource basePresenter = fragment.presenter;
                if (basePresenter != null) {
                    FeatureRequest featureRequest = fragment.featureRequest;
                    if (featureRequest != null) {
                        PresenterHost presenter = (PresenterHost) basePresenter;

                        // Example: a liked request with 5 likes becomes unliked with 4 and status
                        // USER_UN_VOTED, while an unliked one with 5 becomes liked with 6 and
                        // status USER_VOTED_UP.
                        if (featureRequest.isLiked) {
                            featureRequest.isLiked = false;
                            featureRequest.likesCount -= 1;
                            featureRequest.userVoteStatus = UserVoteStatus.USER_UN_VOTED;
                            try {
                                // lets the JSONException handler compile
                                if (false) {
                                    throw (JSONException) null;
                                }
                                // A JSONException from saving is swallowed, so the presenter and
                                // the manager still get the in-memory change.
                                InstabugReportUtils.saveFeatureRequest(featureRequest);
                            } catch (JSONException ignored) {
                            }
                            presenter.notifyVoteChanged();
                            FeatureRequestsManager.getInstance().update(featureRequest);
                        } else {
                            featureRequest.isLiked = true;
                            featureRequest.likesCount += 1;
                            featureRequest.userVoteStatus = UserVoteStatus.USER_VOTED_UP;
                            try {
                                // lets the JSONException handler compile
                                if (false) {
                                    throw (JSONException) null;
                                }
                                InstabugReportUtils.saveFeatureRequest(featureRequest);
                            } catch (JSONException ignored) {
                            }
                            presenter.notifyVoteChanged();
                            FeatureRequestsManager.getInstance().update(featureRequest);
                        }
                        // The view refreshed is the presenter's view; nothing is posted when that
                        // view is null or has no vote container.
                        FeatureRequestFragment featureRequestFragment = (FeatureRequestFragment) presenter.view;
                        if (featureRequestFragment != null) {
                            View view = featureRequestFragment.voteContainer;
                            if (view != null) {
                                // The redraw is posted to the container's message queue instead of
                                // running inline, and VoteButtonUpdater rechecks that the fragment
                                // is still added before it touches views.
                                view.post(new VoteButtonUpdater(featureRequestFragment, featureRequest));
                            }
                        }
                    }
                }
                return;
            default:
                BaseDataSource backPresenter = this.target.presenter;
                if (backPresenter != null) {
                    // Back is pressed on the activity of the presenter's view; with no presenter,
                    // view or activity, the click does nothing.
                    FeatureRequestFragment hostFragment = (FeatureRequestFragment) ((PresenterHost) backPresenter).view;
                    if (hostFragment != null && hostFragment.getActivity() != null) {
                        hostFragment.getActivity().onBackPressed();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
