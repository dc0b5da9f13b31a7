/*
 * Binds the add_ring_size layout's views to final fields, so callers reach the size spinner,
 * submit button and texts without further lookups. Both inflate overloads end in bind, which runs
 * the private constructor. The constructor fills the fields through required in declaration order,
 * so the first missing id stops binding with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for add_ring_size.
 */
public final class AddRingSizeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Kept as a plain View, so a view of any type carrying this id binds without a cast.
   */
  @NonNull
  public final View addOnProductCard;

  @NonNull
  public final TextView addOnProductLabel;

  @NonNull
  public final TextView addOnProductNameText;

  @NonNull
  public final TextView addSizeTitle;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final TextView selectSizeText;

  @NonNull
  public final TextView sizeGuideText;

  @NonNull
  public final Spinner sizeSpinner;

  @NonNull
  public final Button submitButton;

  private AddRingSizeBinding(@NonNull View root) {
    // Throws ClassCastException when the layout's root is not a FrameLayout, before any child is
    // looked up.
    this.root = (FrameLayout) root;
    this.addOnProductCard = required(root, R.id.addOnProductCard);
    this.addOnProductLabel = (TextView) required(root, R.id.addOnProductLabel);
    this.addOnProductNameText = (TextView) required(root, R.id.addOnProductNameText);
    this.addSizeTitle = (TextView) required(root, R.id.addSizeTitle);
    this.crossImage = (ImageView) required(root, R.id.crossImage);
    this.selectSizeText = (TextView) required(root, R.id.selectSizeText);
    this.sizeGuideText = (TextView) required(root, R.id.sizeGuideText);
    this.sizeSpinner = (Spinner) required(root, R.id.sizeSpinner);
    this.submitButton = (Button) required(root, R.id.submitButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddRingSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRingSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the parent build the root's layout params. It
    // also keeps the returned view as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.add_ring_size, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated add_ring_size; a missing view fails with its resource name. */
  @NonNull
  public static AddRingSizeBinding bind(@NonNull View root) {
    return new AddRingSizeBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // findViewById on each direct child searches that child and its subtree. Children are tried
      // in order, so if two hold the id, the earlier child's view wins.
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
