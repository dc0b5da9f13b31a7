/*
 * Inflates or wraps the product_terms_condition layout and exposes a ConstraintLayout and a
 * TextView as final public fields. Both inflate overloads end in bind, whose private constructor
 * casts the root to FrameLayout. It then looks up the two children with required, which throws
 * naming the first id it cannot find below the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_terms_condition.
 */
public final class ProductTermsConditionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as the androidx ConstraintLayout; a layout using another class under this id fails the
   * cast.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView termsText;

  private ProductTermsConditionBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.layout = (ConstraintLayout) required(root, R.id.layout);
    this.termsText = (TextView) required(root, R.id.termsText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; if attachToParent is true, parent must be non-null
    // because addView is called on it after inflation.
    View root = inflater.inflate(R.layout.product_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_terms_condition; a missing view fails with its resource name. */
  @NonNull
  public static ProductTermsConditionBinding bind(@NonNull View root) {
    return new ProductTermsConditionBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are checked in index order and the first subtree containing the id wins, so a
      // duplicate id in a later child is never returned.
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
