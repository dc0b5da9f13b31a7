/*
 * Wraps item_faq_child_category and gives callers its question row, question and answer text and
 * arrow icon as typed final fields. Inflation produces the view tree, and bind hands its root to
 * the private constructor. The constructor resolves all four ids through required, so callers can
 * use the fields without further lookups.
 */
package binding;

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
 * View binding for item_faq_child_category.
 */
public final class ItemFaqChildCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView questionText;

  private ItemFaqChildCategoryBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.answerText = (TextView) required(root, R.id.answerText);
    this.arrowIcon = (ImageView) required(root, R.id.arrowIcon);
    this.questionLayout = (LinearLayout) required(root, R.id.questionLayout);
    // questionText is also used by faq_category_item; each binding searches only its own root, so
    // the shared id does not clash.
    this.questionText = (TextView) required(root, R.id.questionText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFaqChildCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes get no LayoutParams; pass a parent to
    // the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqChildCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_child_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_faq_child_category; a missing view fails with its resource name. */
  @NonNull
  public static ItemFaqChildCategoryBinding bind(@NonNull View root) {
    return new ItemFaqChildCategoryBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child's findViewById covers that child and its descendants, and returns null when
        // the id is absent there.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    // Thrown only after every child has been searched without a match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
