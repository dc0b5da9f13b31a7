/*
 * Binds the item_upcoming_child layout into typed fields that hold a consultation's date, start
 * time, status, notes, join button, join message, timer view and copy-link text, for whatever code
 * fills the row. inflate builds the view from the layout and passes it to bind. The constructor
 * resolves every field through required and casts each one to its declared type, so one missing or
 * mistyped view stops the whole binding.
 */
package databinding;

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
 * View binding for item_upcoming_child.
 */
public final class ItemUpcomingChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView consultationDate;

  @NonNull
  public final TextView copyLinkTV;

  @NonNull
  public final TextView joinBtn;

  @NonNull
  public final TextView joinMsg;

  /**
   * Held as a plain View, so the widget type under R.id.joinTimer is not checked at bind time.
   */
  @NonNull
  public final View joinTimer;

  @NonNull
  public final TextView notesTV;

  @NonNull
  public final TextView slotStatus;

  /**
   * Cast to TextView, so the view under R.id.startTimeIV must be a TextView or binding fails with
   * a ClassCastException.
   */
  @NonNull
  public final TextView startTimeIV;

  private ItemUpcomingChildBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.consultationDate = (TextView) required(root, R.id.consultationDate);
    this.copyLinkTV = (TextView) required(root, R.id.copyLinkTV);
    this.joinBtn = (TextView) required(root, R.id.joinBtn);
    this.joinMsg = (TextView) required(root, R.id.joinMsg);
    this.joinTimer = required(root, R.id.joinTimer);
    this.notesTV = (TextView) required(root, R.id.notesTV);
    this.slotStatus = (TextView) required(root, R.id.slotStatus);
    this.startTimeIV = (TextView) required(root, R.id.startTimeIV);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUpcomingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated item root, not the parent, comes back for binding.
    View root = inflater.inflate(R.layout.item_upcoming_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_upcoming_child; a missing view fails with its resource name. */
  @NonNull
  public static ItemUpcomingChildBinding bind(@NonNull View root) {
    return new ItemUpcomingChildBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search and goes straight to the missing-id
    // failure.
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
