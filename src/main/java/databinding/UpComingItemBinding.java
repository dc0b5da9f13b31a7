/*
 * Binds up_coming_item, a list item with a LinearLayout root that shows an astrologer image and
 * name, a category, an amount, an upload icon and an up-sell section with its own recycler.
 * Construction goes through inflate, then bind, then the private constructor. Every child view is
 * fetched by id, while rootLayout is taken from the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for up_coming_item.
 */
public final class UpComingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView astrologerNameText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout upSellContainer;

  @NonNull
  public final TextView upSellCountText;

  @NonNull
  public final RecyclerView upSellRecycler;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final ImageView astrologerImage;

  private UpComingItemBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.amountText = (TextView) required(root, R.id.amountText);
    this.astrologerNameText = (TextView) required(root, R.id.astrologerNameText);
    this.categoryText = (TextView) required(root, R.id.categoryText);
    // rootLayout is not looked up: it is the root cast again, so root and rootLayout always refer
    // to the same LinearLayout, and since required never matches the root, a lookup by id would
    // not find it.
    this.rootLayout = (LinearLayout) root;
    this.upSellContainer = (LinearLayout) required(root, R.id.upSellContainer);
    this.upSellCountText = (TextView) required(root, R.id.upSellCountText);
    // upSellRecycler is a nested RecyclerView inside the item; the binding only exposes it, and
    // the caller sets any adapter or layout manager.
    this.upSellRecycler = (RecyclerView) required(root, R.id.upSellRecycler);
    // astrologerImage is assigned before uploadIcon, unlike the field order; that order only
    // decides which missing id is reported first.
    this.astrologerImage = (ImageView) required(root, R.id.astrologerImage);
    this.uploadIcon = (ImageView) required(root, R.id.uploadIcon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpComingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpComingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.up_coming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated up_coming_item; a missing view fails with its resource name. */
  @NonNull
  public static UpComingItemBinding bind(@NonNull View root) {
    return new UpComingItemBinding(root);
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
