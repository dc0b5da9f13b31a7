/*
 * Inflates one list-item layout by numeric resource id and binds it only if every expected child
 * is there, returning a holder for the root LinearLayout, two ImageViews and seven TextViews.
 * inflate checks thirteen ids in a fixed order inside a labeled block. The first missing one
 * breaks out, and the code after the block turns that id into its resource name and throws. Four
 * of the checked views are confirmed to exist but not kept, and four extra fields alias stored
 * views under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeatureItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconView;

  public final ImageView thumbnailView;

  public final TextView answerView;

  public final TextView authorView;

  public final TextView commentsView;

  public final TextView dateView;

  public final TextView likesView;

  public final TextView questionView;

  public final TextView statusView;

  // the redial time-out sheet's names (reDial's, as main's reads the same views): its root, the cancel button (question_view), two labels
  public final LinearLayout rootLayout;
  /**
   * Aliases set in the constructor: titleView is questionView, votesView is likesView and
   * subtitleView is answerView.
   */
  public final TextView titleView, votesView, subtitleView;

  public FeatureItemBinding(LinearLayout rootView, ImageView iconView, ImageView thumbnailView,
      TextView answerView, TextView authorView, TextView commentsView, TextView dateView,
      TextView likesView, TextView questionView, TextView statusView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.thumbnailView = thumbnailView;
    this.answerView = answerView;
    this.authorView = authorView;
    this.commentsView = commentsView;
    this.dateView = dateView;
    this.likesView = likesView;
    this.questionView = questionView;
    this.statusView = statusView;
    this.rootLayout = rootView;
    this.titleView = questionView;
    this.votesView = likesView;
    this.subtitleView = answerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params for the inflated root; the root is never attached to it, so
   * the caller adds getRoot itself.
   */
  public static FeatureItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(2131559180, parent, false);
    // Holds the id being checked, so that after a break the error message names the exact view
    // that was missing.
    int id;
    missingId: {
      // Only required to be present, not kept.
      id = 2131363644;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131363653;
      ImageView iconView = ViewBindings.findChildViewById(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363678;
      ImageView thumbnailView = ViewBindings.findChildViewById(root, id);
      if (thumbnailView == null) {
        break missingId;
      }

      // Only required to be present, not kept.
      id = 2131363686;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      // Also checked only for presence, like the one after it; neither view reaches the
      // constructor.
      id = 2131363687;
      if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131364079;
      if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = 2131365682;
      TextView answerView = ViewBindings.findChildViewById(root, id);
      if (answerView == null) {
        break missingId;
      }

      id = 2131365874;
      TextView authorView = ViewBindings.findChildViewById(root, id);
      if (authorView == null) {
        break missingId;
      }

      id = 2131365949;
      TextView commentsView = ViewBindings.findChildViewById(root, id);
      if (commentsView == null) {
        break missingId;
      }

      id = 2131366121;
      TextView dateView = ViewBindings.findChildViewById(root, id);
      if (dateView == null) {
        break missingId;
      }

      id = 2131366123;
      TextView likesView = ViewBindings.findChildViewById(root, id);
      if (likesView == null) {
        break missingId;
      }

      id = 2131366221;
      TextView questionView = ViewBindings.findChildViewById(root, id);
      if (questionView == null) {
        break missingId;
      }

      id = 2131366340;
      TextView statusView = ViewBindings.findChildViewById(root, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout's top view
      // is a LinearLayout and throws ClassCastException otherwise.
      return new FeatureItemBinding((LinearLayout) root, iconView, thumbnailView, answerView,
          authorView, commentsView, dateView, likesView, questionView, statusView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // for an id that is not a known resource it throws Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block and a layout that lacks a view fails at
    // inflate time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
