/*
 * Inflates or wraps the otp_verify layout and resolves nineteen child views by id into final
 * public fields, so callers reach each widget without lookups of their own. Either inflate
 * overload leads to bind, which runs the private constructor. The constructor casts the root to
 * FrameLayout and fetches every child through required, in field order. Required looks only
 * beneath the root and throws on the first id it cannot find, so a built binding has every field
 * filled. The fields are final, so each keeps pointing at the same view for the binding's
 * lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for otp_verify.
 */
public final class OtpVerifyBinding implements ViewBinding {
  /**
   * The inflated root itself, held with its concrete FrameLayout type so getRoot can return it
   * without a cast.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button changeNumberButton;

  @NonNull
  public final TextView changeNumberText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText otpInput;

  @NonNull
  public final ImageView panditImage;

  /**
   * progressView is kept as a plain View with no cast, so any view class under that id satisfies
   * the binding.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final TextView verifyButtonText;

  @NonNull
  public final ProgressBar verifyProgress;

  private OtpVerifyBinding(@NonNull View root) {
    // The cast comes first and throws ClassCastException if the layout root is not a FrameLayout,
    // before any child is looked up.
    this.root = (FrameLayout) root;
    // Lookups run in field order, so when several ids are absent the exception names the first one
    // in this sequence. Each cast must match the widget class in the layout, or construction fails
    // with ClassCastException.
    this.backButton = (Button) required(root, R.id.backButton);
    this.changeNumberButton = (Button) required(root, R.id.changeNumberButton);
    this.changeNumberText = (TextView) required(root, R.id.changeNumberText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.footerText = (TextView) required(root, R.id.footerText);
    this.headerLabel = (TextView) required(root, R.id.headerLabel);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.otpInput = (EditText) required(root, R.id.otpInput);
    this.panditImage = (ImageView) required(root, R.id.panditImage);
    this.progressView = required(root, R.id.progressView);
    this.resendButton = (Button) required(root, R.id.resendButton);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.timerLayout = (LinearLayout) required(root, R.id.timerLayout);
    this.timerText = (TextView) required(root, R.id.timerText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.verifyButton = (Button) required(root, R.id.verifyButton);
    this.verifyButtonText = (TextView) required(root, R.id.verifyButtonText);
    this.verifyProgress = (ProgressBar) required(root, R.id.verifyProgress);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout attributes have no parent to build
    // params from, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is false here, so the inflater can build layout
    // params for the root from the parent's type; the attach itself is done separately below.
    View root = inflater.inflate(R.layout.otp_verify, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; attaching happens before the child lookups in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated otp_verify; a missing view fails with its resource name. */
  @NonNull
  public static OtpVerifyBinding bind(@NonNull View root) {
    return new OtpVerifyBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children, so the search is skipped and the call goes
    // straight to the exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and each child's findViewById also checks that child
      // itself and its descendants, so the first hit wins. For example, with children A and B
      // where the id sits under B, A returns null at i = 0 and B's match is returned at i = 1.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName turns the int id into its package:type/name form for the message; an id
    // unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
