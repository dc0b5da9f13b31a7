/*
 * Binds one item_binding2 row, whose fields fall into four sets, gifted, purchase, redeemed and
 * returned, each a ConstraintLayout plus date, from and quantity text views, alongside a top date
 * text and a saved-time block. bind, reached from inflate, runs the private constructor, which
 * looks every child up once by id and stores the root twice, as root and rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_binding2.
 */
public final class ItemBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView giftedDateText;

  @NonNull
  public final TextView giftedFromText;

  @NonNull
  public final ConstraintLayout giftedLayout;

  @NonNull
  public final TextView giftedQtyText;

  @NonNull
  public final TextView purchaseDateText;

  @NonNull
  public final TextView purchaseFromText;

  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final TextView purchaseQtyText;

  @NonNull
  public final TextView redeemedDateText;

  @NonNull
  public final TextView redeemedFromText;

  @NonNull
  public final ConstraintLayout redeemedLayout;

  @NonNull
  public final TextView redeemedQtyText;

  @NonNull
  public final TextView returnedDateText;

  @NonNull
  public final TextView returnedFromText;

  @NonNull
  public final ConstraintLayout returnedLayout;

  @NonNull
  public final TextView returnedQtyText;

  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout savedTimeLayout;

  @NonNull
  public final TextView savedTimeText;

  private ItemBinding2(@NonNull View root) {
    // The cast requires a FrameLayout root; anything else throws ClassCastException before any
    // lookup.
    this.root = (FrameLayout) root;
    // The lookups do not depend on each other, so their order only decides which missing id is
    // reported, since the constructor stops at the first failing required call.
    this.dateText = (TextView) required(root, R.id.dateText);
    this.giftedDateText = (TextView) required(root, R.id.giftedDateText);
    this.giftedFromText = (TextView) required(root, R.id.giftedFromText);
    this.giftedLayout = (ConstraintLayout) required(root, R.id.giftedLayout);
    this.giftedQtyText = (TextView) required(root, R.id.giftedQtyText);
    this.purchaseDateText = (TextView) required(root, R.id.purchaseDateText);
    this.purchaseFromText = (TextView) required(root, R.id.purchaseFromText);
    this.purchaseLayout = (ConstraintLayout) required(root, R.id.purchaseLayout);
    this.purchaseQtyText = (TextView) required(root, R.id.purchaseQtyText);
    this.redeemedDateText = (TextView) required(root, R.id.redeemedDateText);
    this.redeemedFromText = (TextView) required(root, R.id.redeemedFromText);
    this.redeemedLayout = (ConstraintLayout) required(root, R.id.redeemedLayout);
    this.redeemedQtyText = (TextView) required(root, R.id.redeemedQtyText);
    this.returnedDateText = (TextView) required(root, R.id.returnedDateText);
    this.returnedFromText = (TextView) required(root, R.id.returnedFromText);
    this.returnedLayout = (ConstraintLayout) required(root, R.id.returnedLayout);
    this.returnedQtyText = (TextView) required(root, R.id.returnedQtyText);
    // The row itself: the adapter's holders are built on it.
    this.rootView = root;
    // rootView is set between lookups without effect on them; it is the same object as root, typed
    // as View.
    this.savedTimeLayout = (LinearLayout) required(root, R.id.savedTimeLayout);
    this.savedTimeText = (TextView) required(root, R.id.savedTimeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's root gets no layout params generated from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked, because addView below does that, so a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_binding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_binding2; a missing view fails with its resource name. */
  @NonNull
  public static ItemBinding2 bind(@NonNull View root) {
    return new ItemBinding2(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Non-ViewGroup roots skip the search and go straight to the missing-id exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Example: with children header (no match) and body holding the id, header.findViewById
        // returns null, body's returns the view, and the loop returns it.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message uses the full resource name of the id, so a missing child is reported by name
    // rather than as a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
