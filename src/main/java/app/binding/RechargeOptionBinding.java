/*
 * Wraps an inflated recharge_option layout and looks up its two check boxes and cashback image
 * once, keeping them as final fields. The inflate overloads inflate the layout, optionally attach
 * it, and pass it to bind. bind runs the constructor, which calls required for each view and stops
 * at the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for recharge_option.
 */
public final class RechargeOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox amountButton;

  @NonNull
  public final ImageView cashbackImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox selectedButton;

  private RechargeOptionBinding(@NonNull View root) {
    // rootLayout below is this same LinearLayout. A root of any other type fails here with a
    // ClassCastException.
    this.root = (LinearLayout) root;
    this.amountButton = (CheckBox) required(root, R.id.amountButton);
    this.cashbackImage = (ImageView) required(root, R.id.cashbackImage);
    this.rootLayout = (LinearLayout) root;
    this.selectedButton = (CheckBox) required(root, R.id.selectedButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recharge_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated recharge_option; a missing view fails with its resource name. */
  @NonNull
  public static RechargeOptionBinding bind(@NonNull View root) {
    return new RechargeOptionBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and each child's findViewById checks that child and
      // then its subtree, so with a duplicate id the match in the lowest-indexed child wins. A
      // root that is not a ViewGroup skips the loop and always throws.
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
