/*
 * Binds one gift entry layout: a FrameLayout root with two CheckBoxes, three text views for
 * detail, price and label, a coin image and a free-gift LinearLayout. bind resolves the seven
 * views once through required and keeps them in final fields. inflate creates the row, attaches it
 * on request and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for layout_gift_item.
 */
public final class LayoutGiftItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CheckBox checkboxRecharge;

  @NonNull
  public final TextView freeGiftDetail;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final CheckBox imgCheckedLow;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final LinearLayout llFreeGift;

  private LayoutGiftItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Each cast fixes the view type the layout must use for that id. checkboxRecharge and
    // imgCheckedLow both need a CheckBox or a subclass, else ClassCastException.
    this.checkboxRecharge = (CheckBox) required(root, R.id.checkboxRecharge);
    this.freeGiftDetail = (TextView) required(root, R.id.freeGiftDetail);
    this.giftPrice = (TextView) required(root, R.id.giftPrice);
    this.giftText = (TextView) required(root, R.id.giftText);
    this.imgCheckedLow = (CheckBox) required(root, R.id.imgCheckedLow);
    this.ivCoins = (ImageView) required(root, R.id.ivCoins);
    this.llFreeGift = (LinearLayout) required(root, R.id.llFreeGift);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the row is neither given parent
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layout_gift_item; a missing view fails with its resource name. */
  @NonNull
  public static LayoutGiftItemBinding bind(@NonNull View root) {
    return new LayoutGiftItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // getChildCount is read on every pass. The tree is not changed during the search, so each
        // child is visited once, in index order.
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
