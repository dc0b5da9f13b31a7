/*
 * Gives typed access to the two text views of the e_pass_gift_dialog_success layout, whose root
 * must be a FrameLayout. Callers either inflate the layout through an inflate overload, which ends
 * in bind, or pass an already inflated root to bind. The private constructor then looks up each
 * view with required and stores it in a final field. It either finishes with every field set or
 * throws, so a binding that exists never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_gift_dialog_success.
 */
public final class EPassGiftDialogSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvYouUnclockEpass;

  @NonNull
  public final TextView tvTapOk;

  private EPassGiftDialogSuccessBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Lookups run in field order and stop at the first missing id, so a layout lacking both views
    // reports only tvYouUnclockEpass.
    this.tvYouUnclockEpass = (TextView) required(root, R.id.tvYouUnclockEpass);
    this.tvTapOk = (TextView) required(root, R.id.tv_tap_ok);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassGiftDialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // layout_ attributes on the root are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassGiftDialogSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind needs; attaching is then done by hand, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.e_pass_gift_dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated e_pass_gift_dialog_success; a missing view fails with its resource name. */
  @NonNull
  public static EPassGiftDialogSuccessBinding bind(@NonNull View root) {
    return new EPassGiftDialogSuccessBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so the lookup goes straight to the
    // failure below.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child checks that child and its whole subtree; the first match in
        // child order wins when an id repeats.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to the resources, so
    // that case never reaches the NullPointerException.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
