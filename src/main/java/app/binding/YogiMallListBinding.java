/*
 * Inflates or binds the yogi_mall_list layout and holds typed references to its views, all
 * resolved once when the binding is built. Both inflate overloads end in bind, whose constructor
 * looks up each view with required and casts it to the declared type. The toolbar's views are
 * found the same way below the toolbarLayout view by the nested ToolbarLayout. A view missing from
 * the hierarchy fails construction with a NullPointerException naming its resource, and a view of
 * another type fails with a ClassCastException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for yogi_mall_list.
 */
public final class YogiMallListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final ImageView ivFilterApplied;

  @NonNull
  public final ImageView ivNoProduct;

  @NonNull
  public final ImageView ivSortApplied;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSortFilter;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvNoProduct;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  private YogiMallListBinding(@NonNull View root) {
    // The root itself must be a FrameLayout; any other root type throws ClassCastException here,
    // before any child is looked up.
    this.root = (FrameLayout) root;
    this.clMain = (LinearLayout) required(root, R.id.clMain);
    this.ivFilterApplied = (ImageView) required(root, R.id.ivFilterApplied);
    this.ivNoProduct = (ImageView) required(root, R.id.ivNoProduct);
    this.ivSortApplied = (ImageView) required(root, R.id.ivSortApplied);
    this.llCategories = (LinearLayout) required(root, R.id.llCategories);
    this.llFilter = (LinearLayout) required(root, R.id.llFilter);
    this.llSort = (LinearLayout) required(root, R.id.llSort);
    this.llSortFilter = (LinearLayout) required(root, R.id.llSortFilter);
    this.rvCategory = (RecyclerView) required(root, R.id.rvCategory);
    this.rvProducts = (RecyclerView) required(root, R.id.rvProducts);
    this.tvNoProduct = (TextView) required(root, R.id.tvNoProduct);
    // The view found under toolbarLayout becomes the root of the nested binding, so the toolbar
    // views are searched only below it.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static YogiMallListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YogiMallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by hand below, so asking to attach with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.yogi_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated yogi_mall_list; a missing view fails with its resource name. */
  @NonNull
  public static YogiMallListBinding bind(@NonNull View root) {
    return new YogiMallListBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children, so every id falls through to the failure
    // below.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById searches each child and its descendants, so the first child subtree holding
        // the id wins; with duplicate ids the earliest child's match is returned.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message carries the resource name of the missing id; an id the resources don't know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout flCart;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivWishList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCartCount;

    @NonNull
    public final TextView tvTitle;

    ToolbarLayout(@NonNull View root) {
      // The toolbar root must be a LinearLayout, or the cast throws ClassCastException.
      this.root = (LinearLayout) root;
      this.flCart = (LinearLayout) required(root, R.id.flCart);
      this.ivSearch = (ImageView) required(root, R.id.ivSearch);
      this.ivWishList = (ImageView) required(root, R.id.ivWishList);
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.tvCartCount = (TextView) required(root, R.id.tvCartCount);
      this.tvTitle = (TextView) required(root, R.id.tvTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
