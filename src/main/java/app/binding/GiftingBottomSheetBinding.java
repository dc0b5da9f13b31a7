/*
 * Holds typed references into the gifting_bottom_sheet layout under a FrameLayout root. These
 * cover text views for the action, balance, cashback, message and headers, two RecyclerViews, a
 * ProgressBar, and three views kept as plain View. inflate inflates the layout and passes it to
 * bind, whose private constructor resolves each child once through required, in field order, and
 * throws on the first missing id. There is no rootLayout field, and getRoot returns the
 * FrameLayout itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for gifting_bottom_sheet.
 */
public final class GiftingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView actionButton;

  /**
   * again, closeButton and dividerView are declared as View, so their lookups carry no cast and
   * the layout may use any view type for those ids.
   */
  @NonNull
  public final View again;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView cashbackText;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView consultationMessageText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rechargeHeaderText;

  @NonNull
  public final RecyclerView rechargeRecyclerView;

  @NonNull
  public final TextView secondaryActionText;

  @NonNull
  public final TextView titleText;

  private GiftingBottomSheetBinding(@NonNull View root) {
    // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
    this.root = (FrameLayout) root;
    this.actionButton = (TextView) required(root, R.id.actionButton);
    this.again = required(root, R.id.again);
    this.balanceText = (TextView) required(root, R.id.balanceText);
    this.cashbackText = (TextView) required(root, R.id.cashbackText);
    this.closeButton = required(root, R.id.closeButton);
    this.consultationMessageText = (TextView) required(root, R.id.consultationMessageText);
    this.dividerView = required(root, R.id.dividerView);
    // Both RecyclerView lookups cast their result, so those ids must name RecyclerViews. No
    // adapter or layout manager is set here.
    this.giftRecyclerView = (RecyclerView) required(root, R.id.giftRecyclerView);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.rechargeHeaderText = (TextView) required(root, R.id.rechargeHeaderText);
    this.rechargeRecyclerView = (RecyclerView) required(root, R.id.rechargeRecyclerView);
    this.secondaryActionText = (TextView) required(root, R.id.secondaryActionText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets a non-null parent supply layout params for the
    // root, while the actual attach happens only through addView below.
    View root = inflater.inflate(R.layout.gifting_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are resolved after any attach, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  /** Binds the inflated gifting_bottom_sheet; a missing view fails with its resource name. */
  @NonNull
  public static GiftingBottomSheetBinding bind(@NonNull View root) {
    return new GiftingBottomSheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each direct child and its subtree are searched in index order, and the first hit is
      // returned. With no children, or when root is not a ViewGroup, nothing is found and the code
      // falls through to the exception.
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
