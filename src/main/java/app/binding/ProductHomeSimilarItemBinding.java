/*
 * Looks up every view the product_home_similar_item tree needs and keeps them in final fields, so
 * callers reach them without searching again. inflate builds the tree and hands it to bind, which
 * runs the private constructor. The constructor casts the root and resolves each id with required,
 * which throws at the first id it cannot find. Two groups are wrapped in nested classes whose
 * constructors search only their own subtree, so an id used in both, such as productImage, is
 * looked up separately in each.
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
 * View binding for product_home_similar_item.
 */
public final class ProductHomeSimilarItemBinding implements ViewBinding {
  /**
   * The inflated root itself; the constructor casts it first, so a root that is not a FrameLayout
   * fails with ClassCastException before any child lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView ratingText;

  /**
   * Same object as root, typed as View; required never returns it, because required looks only
   * below root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRating;

  /**
   * Wrapper over the imageContainer group; all of its lookups are confined to that group.
   */
  @NonNull
  public final ImageContainer imageContainer;

  @NonNull
  public final ProductImageLayout productImageLayout;

  private ProductHomeSimilarItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.discountText = (TextView) required(root, R.id.discountText);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.originalPrice = (TextView) required(root, R.id.originalPrice);
    this.originalPriceText = (TextView) required(root, R.id.originalPriceText);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.productNameText = (TextView) required(root, R.id.productNameText);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    this.rootView = root;
    this.tvDiscount = (TextView) required(root, R.id.tvDiscount);
    this.tvOriginalPrice = (TextView) required(root, R.id.tvOriginalPrice);
    this.tvPrice = (TextView) required(root, R.id.tvPrice);
    this.tvProductName = (TextView) required(root, R.id.tvProductName);
    this.tvRating = (TextView) required(root, R.id.tvRating);
    // The outer lookup returns the group view that carries the id, and the wrapper constructor
    // then binds that group's children.
    this.imageContainer = new ImageContainer(required(root, R.id.imageContainer));
    this.productImageLayout = new ProductImageLayout(required(root, R.id.productImageLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductHomeSimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHomeSimilarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProductHomeSimilarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view. The add is done here only when asked, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.product_home_similar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_home_similar_item; a missing view fails with its resource name. */
  @NonNull
  public static ProductHomeSimilarItemBinding bind(@NonNull View root) {
    return new ProductHomeSimilarItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Only children are searched, in child order, each depth-first through findViewById, so with a
    // duplicate id the first match in that order wins. A root that is not a ViewGroup has no
    // children and always falls through to the throw.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Views under the imageContainer group, whose root is cast to LinearLayout; both image ids are
   * searched only below that root.
   */
  public static final class ImageContainer {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView productImage;

    ImageContainer(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.image = (ImageView) required(root, R.id.image);
      this.productImage = (ImageView) required(root, R.id.productImage);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  public static final class ProductImageLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView productImage;

    /**
     * The search starts from this group, so only a productImage below it can match, whichever
     * productImage lies elsewhere in the item.
     */
    ProductImageLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.productImage = (ImageView) required(root, R.id.productImage);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
