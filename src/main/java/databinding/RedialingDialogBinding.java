/*
 * Holds the redialing dialog's views: a cross image, a profile image, and title, message, initial
 * and ok texts. bind and both inflate overloads go through the private constructor, which fetches
 * each view by id below the root. The public constructor instead takes views that are already
 * built and stores them as given, with no lookup or check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for redialing_dialog.
 */
public final class RedialingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final TextView initialText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView titleText;

  /**
   * Each required call scans the root's children in order and throws a NullPointerException naming
   * the missing id, so a binding either has every view or is not created at all.
   */
  private RedialingDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.crossButton = (ImageView) required(root, R.id.crossButton);
    this.initialText = (TextView) required(root, R.id.initialText);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.okButton = (TextView) required(root, R.id.okButton);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  /**
   * A CardView is accepted as root because it is a FrameLayout. The parameter order differs from
   * the field order, so callers must pass the views in the order of this signature.
   */
  public RedialingDialogBinding(@NonNull CardView root, @NonNull ImageView profileImage, @NonNull ImageView crossButton, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView okButton, @NonNull TextView initialText) {
    this.root = root;
    this.profileImage = profileImage;
    this.crossButton = crossButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.okButton = okButton;
    this.initialText = initialText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedialingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedialingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redialing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated redialing_dialog; a missing view fails with its resource name. */
  @NonNull
  public static RedialingDialogBinding bind(@NonNull View root) {
    return new RedialingDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child searches that child and everything under it, so the first child
        // whose subtree holds the id wins; the root itself is never matched.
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
