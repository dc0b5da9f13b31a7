/*
 * Ties the product_mall_rating layout to typed fields. inflate creates the view tree and can add
 * it to a parent, bind hands the root to the private constructor, and the constructor finds each
 * child by id through required and casts it to its widget type. If any of the six views is
 * missing, construction stops with an exception naming that id, so a binding that exists has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_mall_rating.
 */
public final class ProductMallRatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvProductName;

  private ProductMallRatingBinding(@NonNull View root) {
    // The root is cast rather than looked up, so a root that is not a FrameLayout throws
    // ClassCastException before any child is searched.
    this.root = (FrameLayout) root;
    this.btnSubmit = (Button) required(root, R.id.btnSubmit);
    this.checkBox = (CheckBox) required(root, R.id.checkBox);
    this.etReview = (EditText) required(root, R.id.etReview);
    this.ivProduct = (ImageView) required(root, R.id.ivProduct);
    this.ratingBar = (RatingBar) required(root, R.id.ratingBar);
    this.tvProductName = (TextView) required(root, R.id.tvProductName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductMallRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMallRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters; the
    // root is added by hand below, so attachToParent alone decides whether it is attached.
    View root = inflater.inflate(R.layout.product_mall_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_mall_rating; a missing view fails with its resource name. */
  @NonNull
  public static ProductMallRatingBinding bind(@NonNull View root) {
    return new ProductMallRatingBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so every lookup on it falls
    // through to the exception below.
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
