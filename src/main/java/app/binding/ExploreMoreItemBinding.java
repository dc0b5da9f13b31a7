/*
 * Binds the explore_more_item layout, whose root must be a FrameLayout, to its category icon, card
 * and name views. The inflate overloads hand the inflated root to bind. bind builds the binding
 * through the private constructor, which finds each id with required. The icon is found before the
 * card and the name, so a layout missing all three reports categoryIcon.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for explore_more_item.
 */
public final class ExploreMoreItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * Kept as a plain View with no cast, so the card id may sit on any widget class.
   */
  @NonNull
  public final View exploreMoreCard;

  @NonNull
  public final TextView tvCategoryName;

  private ExploreMoreItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The cast requires an ImageView or a subclass under categoryIcon, otherwise
    // ClassCastException is thrown before the card is looked up.
    this.categoryIcon = (ImageView) required(root, R.id.categoryIcon);
    this.exploreMoreCard = required(root, R.id.exploreMoreCard);
    this.tvCategoryName = (TextView) required(root, R.id.tvCategoryName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExploreMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.explore_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated explore_more_item; a missing view fails with its resource name. */
  @NonNull
  public static ExploreMoreItemBinding bind(@NonNull View root) {
    return new ExploreMoreItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A non-group root goes straight to the failure; for a group, only its children's subtrees are
    // searched, so the root's own id is never matched.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
