/*
 * Binds product_filter_header_item, a FrameLayout tab with a title, a count text, a selection
 * marker view and an inner LinearLayout. inflate builds it and passes it to bind, which runs the
 * private constructor. Each field there comes from required, so a built binding has every view
 * set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_filter_header_item.
 */
public final class ProductFilterHeaderItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final View selectedTab;

  @NonNull
  public final TextView title;

  /**
   * Fields resolve in the order countTv, itemLayout, selectedTab, title, and the first id not
   * found is the one named in the exception.
   */
  private ProductFilterHeaderItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.countTv = (TextView) required(root, R.id.countTv);
    this.itemLayout = (LinearLayout) required(root, R.id.itemLayout);
    // selectedTab is typed View, so any view class under that id is accepted without a cast.
    this.selectedTab = required(root, R.id.selectedTab);
    this.title = (TextView) required(root, R.id.title);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_filter_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_filter_header_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductFilterHeaderItemBinding bind(@NonNull View root) {
    return new ProductFilterHeaderItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
