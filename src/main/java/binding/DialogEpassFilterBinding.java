/*
 * Binds dialog_epass_filter, a FrameLayout with four checkboxes (cbGifted, cbPurchased,
 * cbRedeemed, cbReturned), a close image and two views for card_clear and card_done. inflate and
 * bind both lead to the private constructor, which fills each final field once from the inflated
 * tree; if any of the seven ids is missing no binding is returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for dialog_epass_filter.
 */
public final class DialogEpassFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Kept as View, so the card_clear and card_done ids may be any view type without a cast failure.
   */
  @NonNull
  public final View cardClear;

  @NonNull
  public final View cardDone;

  @NonNull
  public final CheckBox cbGifted;

  @NonNull
  public final CheckBox cbPurchased;

  @NonNull
  public final CheckBox cbRedeemed;

  @NonNull
  public final CheckBox cbReturned;

  @NonNull
  public final ImageView ivClose;

  /**
   * The resource ids mix styles (card_clear and iv_close next to cbGifted), and each field maps to
   * one of them; renaming an id in the layout needs the matching R.id reference here changed too,
   * or binding throws.
   */
  private DialogEpassFilterBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cardClear = required(root, R.id.card_clear);
    this.cardDone = required(root, R.id.card_done);
    this.cbGifted = (CheckBox) required(root, R.id.cbGifted);
    this.cbPurchased = (CheckBox) required(root, R.id.cbPurchased);
    this.cbRedeemed = (CheckBox) required(root, R.id.cbRedeemed);
    this.cbReturned = (CheckBox) required(root, R.id.cbReturned);
    this.ivClose = (ImageView) required(root, R.id.iv_close);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEpassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpassFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_epass_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_epass_filter; a missing view fails with its resource name. */
  @NonNull
  public static DialogEpassFilterBinding bind(@NonNull View root) {
    return new DialogEpassFilterBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child returns that child itself or its first matching descendant; null
        // moves the search on to the next child.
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
