/*
 * Looks up the seven child views of one feature request comment row once, when the holder is
 * built, and keeps them in final fields so binding code can reuse them without repeated
 * findViewById calls.
 */
package app.comments.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

public final class CommentViewHolder {
    public final ImageView avatarView;
    public final TextView usernameView;
    public final TextView dateView;
    public final TextView detailsView;
    /**
     * Contains the status views below it; any id missing from the inflated layout leaves its field
     * null.
     */
    public final RelativeLayout adminCommentLayout;
    public final TextView statusView;
    public final TextView statusDateView;

    public CommentViewHolder(View view) {
        avatarView = view.findViewById(R.id.instabug_feature_requests_comment_avatar);
        usernameView = view.findViewById(R.id.instabug_feature_requests_comment_username);
        dateView = view.findViewById(R.id.instabug_feature_requests_comment_date);
        detailsView = view.findViewById(R.id.instabug_feature_feature_details_comment);
        adminCommentLayout = view.findViewById(R.id.instabug_feature_request_admin_comment_layout);
        statusView = view.findViewById(R.id.instabug_feature_request_new_status);
        statusDateView = view.findViewById(R.id.instabug_feature_request_new_status_date);
    }
}
