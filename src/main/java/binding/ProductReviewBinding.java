/*
 * Binds product_review, a LinearLayout row for one review with an avatar image and the initial,
 * name, rating, date and review texts. inflate builds the row and passes it to bind. The private
 * constructor resolves each field through required, which searches only below the root, and reuses
 * the root itself for rootLayout.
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
 * View binding for product_review.
 */
public final class ProductReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView avatarBackground;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView initialText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewText;

  /**
   * Holds the same LinearLayout as root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A top view that is not a LinearLayout throws ClassCastException on the first line. After that,
   * ids resolve in the order avatarBackground, dateText, initialText, nameText, ratingText,
   * reviewText, and the first one absent is reported.
   */
  private ProductReviewBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.avatarBackground = (ImageView) required(root, R.id.avatarBackground);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.initialText = (TextView) required(root, R.id.initialText);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    this.reviewText = (TextView) required(root, R.id.reviewText);
    this.rootLayout = (LinearLayout) root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_review; a missing view fails with its resource name. */
  @NonNull
  public static ProductReviewBinding bind(@NonNull View root) {
    return new ProductReviewBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child's findViewById checks the child and then its descendants, so an id on a direct
      // child is found as well as a deeper one.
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
