/*
 * Binds booking_accept_reject, a FrameLayout with title, message, cancel and reject texts and a
 * close icon. Both inflate overloads and bind end in the private constructor, whose required calls
 * either return each view or throw, leaving no field null; callers then read the public final
 * fields or getRoot.
 */
package binding;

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
 * View binding for booking_accept_reject.
 */
public final class BookingAcceptRejectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final TextView titleText;

  /**
   * Five lookups run in declared order; for example, if both messageText and rejectText are
   * absent, the error names messageText because it is searched first.
   */
  private BookingAcceptRejectBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cancelText = (TextView) required(root, R.id.cancelText);
    this.closeIcon = (ImageView) required(root, R.id.closeIcon);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.rejectText = (TextView) required(root, R.id.rejectText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookingAcceptRejectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingAcceptRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_accept_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated booking_accept_reject; a missing view fails with its resource name. */
  @NonNull
  public static BookingAcceptRejectBinding bind(@NonNull View root) {
    return new BookingAcceptRejectBinding(root);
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
    // getResourceName turns the int id into its package:type/entry name for the message; this line
    // runs only when no child matched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
