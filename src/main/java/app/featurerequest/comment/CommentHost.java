package app.featurerequest.comment;

/**
 * The presenter's result handling casts this view to AddCommentFragment, so any other
 * implementation would fail those casts.
 */
public interface CommentHost extends app.mvp.BaseView {
    //implementation of view is AddCommentFragment
}
