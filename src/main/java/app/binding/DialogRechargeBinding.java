/*
 * Binds the dialog_recharge layout: several text views, a close image, a radio group, a pay view
 * and a progress bar under a FrameLayout root. Both inflate overloads route to bind, which calls
 * the private constructor. The constructor resolves each id through required in declaration order.
 * If any id is missing, required throws and the caller gets no binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for dialog_recharge.
 */
public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cashbackText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup packGroup;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView talkTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topLineText;

  private DialogRechargeBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cashbackText = (TextView) required(root, R.id.cashbackText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    // If the view under packGroup is not a RadioGroup or a subclass of it, this cast fails with
    // ClassCastException.
    this.packGroup = (RadioGroup) required(root, R.id.packGroup);
    // payButton is held as a TextView, so a Button or any other TextView subclass in the layout
    // satisfies the cast.
    this.payButton = (TextView) required(root, R.id.payButton);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.talkTimeText = (TextView) required(root, R.id.talkTimeText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.topLineText = (TextView) required(root, R.id.topLineText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller adds the root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_recharge; a missing view fails with its resource name. */
  @NonNull
  public static DialogRechargeBinding bind(@NonNull View root) {
    return new DialogRechargeBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child also matches the child itself, so the root is the only view left
        // out of the search.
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
