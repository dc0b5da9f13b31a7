/*
 * Binds the user passbook row: a FrameLayout root holding a main LinearLayout, a cashback icon and
 * four text views for source time, amounts and the user's operation. The private constructor
 * resolves all six views through required in declaration order, so an absent id fails at the first
 * gap. bind and both inflate overloads all end in that constructor.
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
 * View binding for item_user_passbook.
 */
public final class ItemUserPassbookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final ImageView ivCashbackIcon;

  @NonNull
  public final TextView tvCashbackSourceTime;

  @NonNull
  public final TextView tvDisplayAmount;

  @NonNull
  public final TextView tvSavedAmount;

  @NonNull
  public final TextView tvUserOperation;

  private ItemUserPassbookBinding(@NonNull View root) {
    // The cast needs the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException before a single child is looked up.
    this.root = (FrameLayout) root;
    this.clMain = (LinearLayout) required(root, R.id.clMain);
    this.ivCashbackIcon = (ImageView) required(root, R.id.ivCashbackIcon);
    this.tvCashbackSourceTime = (TextView) required(root, R.id.tvCashbackSourceTime);
    this.tvDisplayAmount = (TextView) required(root, R.id.tvDisplayAmount);
    this.tvSavedAmount = (TextView) required(root, R.id.tvSavedAmount);
    this.tvUserOperation = (TextView) required(root, R.id.tvUserOperation);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPassbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_user_passbook; a missing view fails with its resource name. */
  @NonNull
  public static ItemUserPassbookBinding bind(@NonNull View root) {
    return new ItemUserPassbookBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so every lookup falls through to
    // the exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Example: if tvSavedAmount is absent, the message ends in that id's resource name, in
    // package:type/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
