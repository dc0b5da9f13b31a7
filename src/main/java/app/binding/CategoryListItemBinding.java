/*
 * Binds category_list_item: a FrameLayout root with a name text, a LinearLayout, a card view and
 * an image. inflate and bind both run the private constructor, which looks up every view through
 * required, so a binding exists only when all four are present.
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
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for category_list_item.
 */
public final class CategoryListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout clMain;

  /**
   * Kept as plain View, so no cast constrains the class used under R.id.demoCategoryCard.
   */
  @NonNull
  public final View demoCategoryCard;

  @NonNull
  public final ImageView imgConsultationCategory;

  private CategoryListItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.categoryName = (TextView) required(root, R.id.categoryName);
    // The view under R.id.clMain must be a LinearLayout or this cast throws.
    this.clMain = (LinearLayout) required(root, R.id.clMain);
    this.demoCategoryCard = required(root, R.id.demoCategoryCard);
    this.imgConsultationCategory = (ImageView) required(root, R.id.imgConsultationCategory);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached lets it supply the root's layout params;
    // attachToParent true then adds the root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated category_list_item; a missing view fails with its resource name. */
  @NonNull
  public static CategoryListItemBinding bind(@NonNull View root) {
    return new CategoryListItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Example: with children A and B both holding R.id.categoryName somewhere below, the view
      // under A is returned and B is never searched.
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
