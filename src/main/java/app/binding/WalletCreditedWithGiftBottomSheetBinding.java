/*
 * Binds wallet_credited_with_gift_bottom_sheet to six typed views under a FrameLayout root: an
 * inner LinearLayout, a Button, an ImageView and three TextViews. Both inflate overloads delegate
 * to bind, which runs the private constructor. There, each field is filled once through required
 * and stays final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for wallet_credited_with_gift_bottom_sheet.
 */
public final class WalletCreditedWithGiftBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button consultNowBtn;

  @NonNull
  public final TextView expiryDateTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMessage;

  /**
   * Views are looked up in declaration order. If consultNowBtn is absent, construction throws
   * there, and expiryDateTv and the later ids are never checked.
   */
  private WalletCreditedWithGiftBottomSheetBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // bottomSheetLayout is always a descendant and never root itself, because required searches
    // only root's children and their subtrees.
    this.bottomSheetLayout = (LinearLayout) required(root, R.id.bottomSheetLayout);
    this.consultNowBtn = (Button) required(root, R.id.consultNowBtn);
    this.expiryDateTv = (TextView) required(root, R.id.expiryDateTv);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.tvAmount = (TextView) required(root, R.id.tvAmount);
    this.tvMessage = (TextView) required(root, R.id.tvMessage);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WalletCreditedWithGiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCreditedWithGiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_credited_with_gift_bottom_sheet, parent, false);
    // parent must be non-null here; the view was inflated unattached so that this step stays
    // optional.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated wallet_credited_with_gift_bottom_sheet; a missing view fails with its resource name. */
  @NonNull
  public static WalletCreditedWithGiftBottomSheetBinding bind(@NonNull View root) {
    return new WalletCreditedWithGiftBottomSheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // With zero children the loop body never runs, and the lookup goes straight to the
      // exception.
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
