/*
 * Exposes the views of the cashback_item layout as typed final fields. The inflate overloads build
 * the view tree and pass its root to bind, which calls the private constructor. The constructor
 * casts the root to FrameLayout and resolves each child through required, casting it to the
 * field's type. Any absent child aborts construction with a NullPointerException, so an instance
 * exists only when all five children were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for cashback_item.
 */
public final class CashbackItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivCashbackIcon;

  @NonNull
  public final TextView tvCashbackAmount;

  @NonNull
  public final TextView tvCashbackMsg;

  @NonNull
  public final TextView tvCashbackSourceTime;

  @NonNull
  public final View viewLine;

  /**
   * Lookups run in the order written, so when several views are absent the message names the first
   * one reached, with ivCashbackIcon checked before the text views.
   */
  private CashbackItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.ivCashbackIcon = (ImageView) required(root, R.id.ivCashbackIcon);
    this.tvCashbackAmount = (TextView) required(root, R.id.tvCashbackAmount);
    this.tvCashbackMsg = (TextView) required(root, R.id.tvCashbackMsg);
    this.tvCashbackSourceTime = (TextView) required(root, R.id.tvCashbackSourceTime);
    // This lookup has no cast, so a view of any class carrying this id satisfies the field.
    this.viewLine = required(root, R.id.viewLine);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching; a given parent still lets the inflater
    // build layout params suited to it.
    View root = inflater.inflate(R.layout.cashback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated cashback_item; a missing view fails with its resource name. */
  @NonNull
  public static CashbackItemBinding bind(@NonNull View root) {
    return new CashbackItemBinding(root);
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
