/*
 * Binds product_filter_radio_item, a FrameLayout row with the same three ids as the check row: an
 * icon, an inner LinearLayout and a title. bind runs the private constructor, which resolves each
 * view through required. inflate only builds the layout, attaches it if asked, then calls bind.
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
 * View binding for product_filter_radio_item.
 */
public final class ProductFilterRadioItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgMenuIcon;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TextView title;

  /**
   * The order imgMenuIcon, rlParent, title sets which absent id the exception names. A view of the
   * wrong class under an id fails its cast with ClassCastException.
   */
  private ProductFilterRadioItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.imgMenuIcon = (ImageView) required(root, R.id.imgMenuIcon);
    this.rlParent = (LinearLayout) required(root, R.id.rlParent);
    this.title = (TextView) required(root, R.id.title);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductFilterRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for its layout params; the attaching is done by
    // addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.product_filter_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_filter_radio_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductFilterRadioItemBinding bind(@NonNull View root) {
    return new ProductFilterRadioItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in index order and the first hit wins, so when two children hold the
      // same id the one with the lower index is returned.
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
