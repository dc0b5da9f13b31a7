/*
 * Binds one category entry of the passbook filter: the FrameLayout root, a parent LinearLayout, a
 * checked-state image, the category image as an AppCompatImageView, and its name. bind builds the
 * holder by looking up each view below the root once, so later reads are plain field accesses.
 * inflate only adds inflating and optional attaching in front of bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_user_passbook_filter_category.
 */
public final class ItemUserPassbookFilterCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final ImageView ivFilterChecked;

  @NonNull
  public final AppCompatImageView ivFilterImage;

  @NonNull
  public final TextView tvFilterName;

  private ItemUserPassbookFilterCategoryBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.clParent = (LinearLayout) required(root, R.id.clParent);
    this.ivFilterChecked = (ImageView) required(root, R.id.ivFilterChecked);
    // The AppCompatImageView cast is stricter than ImageView: a view under this id that is not an
    // AppCompatImageView or a subclass throws ClassCastException here.
    this.ivFilterImage = (AppCompatImageView) required(root, R.id.ivFilterImage);
    this.tvFilterName = (TextView) required(root, R.id.tvFilterName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserPassbookFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPassbookFilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_passbook_filter_category, parent, false);
    // The view is added only after inflation has finished with attachToRoot false, so bind always
    // receives the item's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_user_passbook_filter_category; a missing view fails with its resource name. */
  @NonNull
  public static ItemUserPassbookFilterCategoryBinding bind(@NonNull View root) {
    return new ItemUserPassbookFilterCategoryBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The lookup stops at the first child subtree that holds the id; later children are not
        // searched.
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
