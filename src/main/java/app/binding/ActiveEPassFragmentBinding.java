/*
 * Gives typed access to the views of the active_e_pass_fragment layout. Both inflate overloads
 * inflate the layout and pass its root to bind, whose constructor looks up each field once through
 * required and casts it to the field's widget type. A binding is therefore either complete or its
 * creation throws. The fields are final and set only in the constructor, so a binding keeps
 * pointing at the same view instances for its whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for active_e_pass_fragment.
 */
public final class ActiveEPassFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View cardBuyNow;

  @NonNull
  public final EditText etEPassCount;

  @NonNull
  public final ImageView imgDecrease;

  @NonNull
  public final ImageView imgIncrease;

  @NonNull
  public final View layoutActivePasses;

  @NonNull
  public final RecyclerView rvActiveEPass;

  @NonNull
  public final View scrollBuyPass;

  @NonNull
  public final TextView tvCutPrice;

  @NonNull
  public final TextView tvPricePerPass;

  @NonNull
  public final TextView tvTotalEPass;

  @NonNull
  public final TextView tvValidity;

  /**
   * Lookups run in field order and stop at the first missing id with a NullPointerException. A
   * found view of another class than the field's type fails the cast with a ClassCastException
   * instead. The root itself must be a FrameLayout.
   */
  private ActiveEPassFragmentBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cardBuyNow = required(root, R.id.cardBuyNow);
    this.etEPassCount = (EditText) required(root, R.id.etEPassCount);
    this.imgDecrease = (ImageView) required(root, R.id.imgDecrease);
    this.imgIncrease = (ImageView) required(root, R.id.imgIncrease);
    this.layoutActivePasses = required(root, R.id.layoutActivePasses);
    this.rvActiveEPass = (RecyclerView) required(root, R.id.rvActiveEPass);
    this.scrollBuyPass = required(root, R.id.scrollBuyPass);
    this.tvCutPrice = (TextView) required(root, R.id.tvCutPrice);
    this.tvPricePerPass = (TextView) required(root, R.id.tvPricePerPass);
    this.tvTotalEPass = (TextView) required(root, R.id.tvTotalEPass);
    this.tvValidity = (TextView) required(root, R.id.tvValidity);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActiveEPassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveEPassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so parent only
    // supplies layout parameters. The view is then added by hand, which is why parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.active_e_pass_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated active_e_pass_fragment; a missing view fails with its resource name. */
  @NonNull
  public static ActiveEPassFragmentBinding bind(@NonNull View root) {
    return new ActiveEPassFragmentBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks the child itself and then its descendants. With duplicate ids, the
        // match under the lowest-index child wins: an id present under children 1 and 3 resolves
        // to child 1's copy.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a ViewGroup or no child holds the id. The message carries the full
    // resource name returned by Resources.getResourceName.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
