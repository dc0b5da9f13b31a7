/*
 * Applies the outcome of posting a comment on the main thread: index 0 is success and any other
 * index is failure. Both branches dismiss the fragment's loading dialog if it is showing. On
 * success inside FeaturesRequestActivity, it updates the first CommentsFragment it finds and
 * navigates back. On failure it shows a long error toast.
 */
package app.featurerequest.comment;

import app.comments.ui.CommentsFragment;
import app.comments.ui.FeatureCommentsPresenter;
import featurerequests.FeatureRequest;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import java.util.List;

public final class CommentResultRunnable implements Runnable {

    public final int index;
    public final AddCommentPresenter presenter;

    public CommentResultRunnable(final AddCommentPresenter presenter, final int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // A null view means the fragment is gone, so nothing is updated.
                if (presenter.view != null) {
                    AddCommentFragment addCommentFragment = (AddCommentFragment) presenter.view;
                    if (addCommentFragment.loadingDialog != null && addCommentFragment.loadingDialog.isShowing()) {
                        addCommentFragment.loadingDialog.dismiss();
                    }
                    // Only inside FeaturesRequestActivity are the comments screen and back
                    // navigation handled. Back is pressed after the loop whether or not a
                    // CommentsFragment was found.
                    if (((AddCommentFragment) presenter.view).getActivity() != null && ((AddCommentFragment) presenter.view).getActivity() instanceof FeaturesRequestActivity) {
                        List<Fragment> fragments = ((FeaturesRequestActivity) ((AddCommentFragment) presenter.view).getActivity()).getSupportFragmentManager().getFragments();
                        // Only the first CommentsFragment is considered; the loop breaks there
                        // even when its request or presenter is null and nothing is updated.
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof CommentsFragment) {
                                CommentsFragment commentsFragment = (CommentsFragment) fragment;
                                FeatureRequest featureRequest = commentsFragment.featureRequest;
                                // For example, a count of 4 becomes 5 and shows at once, before
                                // the reload brings the server's list.
                                if (featureRequest != null && (commentsFragment.presenter) != null) {
                                    FeatureCommentsPresenter featureCommentsPresenter = (FeatureCommentsPresenter) commentsFragment.presenter;
                                    // The count is raised locally and rebound at once, then
                                    // the request's comments are fetched again.
                                    featureRequest
                                            .commentsCount++;
                                    commentsFragment.bindFeatureRequest(featureRequest);
                                    long id = commentsFragment.featureRequest.id;
                                    featureCommentsPresenter.loadComments(id);

                                    // Stores back the same presenter that was read above.
                                    commentsFragment.presenter = featureCommentsPresenter;
                                }
                                break;
                            }


                        }
                        ((AddCommentFragment) presenter.view).getActivity().onBackPressed();
                    }
                }
                break;
            default:
                // Failure: the dialog is closed and the toast is shown only while the fragment
                // still has an activity; the form stays open.
                if (presenter.view != null && ((AddCommentFragment) presenter.view) != null) {
                    AddCommentFragment addCommentFragment = (AddCommentFragment) presenter.view;
                    if (addCommentFragment.loadingDialog != null && addCommentFragment.loadingDialog.isShowing()) {
                        addCommentFragment.loadingDialog.dismiss();
                    }
                    if (((AddCommentFragment) presenter.view).getActivity() != null) {
                        Toast.makeText(((AddCommentFragment) presenter.view).getActivity(), R.string.feature_request_str_add_comment_error, Toast.LENGTH_LONG).show();
                    }
                }
                break;

        }
    }
}
