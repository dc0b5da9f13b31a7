/*
 * Binds the comment_item views to typed fields, either by looking each id up below an inflated
 * root or from views a caller passes in. inflate never lets the inflater attach the row; it adds
 * the row to parent itself when asked, then binds. required searches each child's subtree, so the
 * root never matches its own id, and a missing id throws NullPointerException naming the resource.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for comment_item.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView initialText;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView timeText;

  private CommentItemBinding(@NonNull View root) {
    // A root that is not a LinearLayout fails here with ClassCastException, before any lookup.
    this.root = (LinearLayout) root;
    this.avatarContainer = (RelativeLayout) required(root, R.id.avatarContainer);
    this.avatarIcon = (ImageView) required(root, R.id.avatarIcon);
    this.commentText = (TextView) required(root, R.id.commentText);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.initialText = (TextView) required(root, R.id.initialText);
    this.messageLayout = (LinearLayout) required(root, R.id.messageLayout);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.noticeText = (TextView) required(root, R.id.noticeText);
    this.secondaryIcon = (ImageView) required(root, R.id.secondaryIcon);
    this.timeText = (TextView) required(root, R.id.timeText);
  }

  /**
   * Takes views already found; only messageLayout is still looked up, below root, so root must
   * contain one or construction throws.
   */
  public CommentItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull ImageView secondaryIcon, @NonNull ImageView avatarIcon, @NonNull LinearLayout contentLayout, @NonNull RelativeLayout avatarContainer, @NonNull TextView timeText, @NonNull TextView commentText, @NonNull TextView noticeText, @NonNull TextView nameText, @NonNull TextView initialText) {
    this.root = root;
    this.secondaryIcon = secondaryIcon;
    this.avatarIcon = avatarIcon;
    this.contentLayout = contentLayout;
    this.avatarContainer = avatarContainer;
    this.timeText = timeText;
    this.commentText = commentText;
    this.noticeText = noticeText;
    this.nameText = nameText;
    this.initialText = initialText;
    this.messageLayout = (LinearLayout) required(root, R.id.messageLayout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets it supply the row's layout params.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated comment_item; a missing view fails with its resource name. */
  @NonNull
  public static CommentItemBinding bind(@NonNull View root) {
    return new CommentItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // A root that is not a ViewGroup has no children to search, so every lookup on it fails.
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child in order whose subtree holds the id wins when the id occurs more than
        // once.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // An id unknown to the resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
