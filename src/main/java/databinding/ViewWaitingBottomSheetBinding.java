/*
 * Gives typed access to the two buttons of the view_waiting_bottom_sheet layout. A caller inflates
 * the layout (optionally adding it to a parent) or binds a tree it already has. Either way the
 * private constructor looks up both buttons by id below the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for view_waiting_bottom_sheet.
 */
public final class ViewWaitingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button callNowButton;

  @NonNull
  public final Button closeButton;

  /**
   * The root must be a FrameLayout and both ids must resolve to Buttons. Otherwise construction
   * ends with a ClassCastException or a NullPointerException naming the id.
   */
  private ViewWaitingBottomSheetBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.callNowButton = (Button) required(root, R.id.callNowButton);
    this.closeButton = (Button) required(root, R.id.closeButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewWaitingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. The explicit add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_waiting_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated view_waiting_bottom_sheet; a missing view fails with its resource name. */
  @NonNull
  public static ViewWaitingBottomSheetBinding bind(@NonNull View root) {
    return new ViewWaitingBottomSheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in index order, each with its own subtree, and the first match is
        // returned.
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
