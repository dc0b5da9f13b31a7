/*
 * Binds the express_pass_history_item layout to seven typed fields: texts for amount, date,
 * status, title and reduced time, an icon, and a LinearLayout named reducedTimeLayout. bind wraps
 * an existing tree, and the inflate overloads create one first. Both paths end in the private
 * constructor, which looks up each view below the FrameLayout root and casts it.
 */
package databinding;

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
 * View binding for express_pass_history_item.
 */
public final class ExpressPassHistoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout reducedTimeLayout;

  @NonNull
  public final TextView reducedTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  private ExpressPassHistoryItemBinding(@NonNull View root) {
    // Binding a tree whose root is not a FrameLayout throws ClassCastException here.
    this.root = (FrameLayout) root;
    this.amountText = (TextView) required(root, R.id.amountText);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.iconImage = (ImageView) required(root, R.id.iconImage);
    // reducedTimeLayout and reducedTimeText are each looked up from the same root rather than one
    // inside the other, so each only needs to exist somewhere below it.
    this.reducedTimeLayout = (LinearLayout) required(root, R.id.reducedTimeLayout);
    this.reducedTimeText = (TextView) required(root, R.id.reducedTimeText);
    this.statusText = (TextView) required(root, R.id.statusText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressPassHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressPassHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.express_pass_history_item, parent, false);
    if (attachToParent) {
      // Adding happens after inflation, so the root enters the parent with the LayoutParams the
      // parent generated during inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated express_pass_history_item; a missing view fails with its resource name. */
  @NonNull
  public static ExpressPassHistoryItemBinding bind(@NonNull View root) {
    return new ExpressPassHistoryItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child's whole subtree is searched before the next child is tried, so a view's depth
        // never matters, only which child branch it sits in.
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
