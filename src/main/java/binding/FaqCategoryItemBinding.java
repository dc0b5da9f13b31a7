/*
 * Wraps the faq_category_item layout and hands callers its card, click area and question text as
 * final fields resolved once at bind time. inflate turns the layout into views and passes the root
 * to bind. bind's constructor looks each id up through required in field order, and the first id
 * not found aborts construction, so no half-filled binding is returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for faq_category_item.
 */
public final class FaqCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView questionText;

  private FaqCategoryItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Cast to the Material card type; a view of another class with this id throws
    // ClassCastException here.
    this.cardView = (MaterialCardView) required(root, R.id.cardView);
    this.clickArea = required(root, R.id.clickArea);
    this.questionText = (TextView) required(root, R.id.questionText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated faq_category_item; a missing view fails with its resource name. */
  @NonNull
  public static FaqCategoryItemBinding bind(@NonNull View root) {
    return new FaqCategoryItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in index order, each with its whole subtree. With children A and B
      // and the id only under B, A's search returns null and B's match is returned.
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
