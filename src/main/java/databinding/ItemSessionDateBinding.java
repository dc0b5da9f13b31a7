/*
 * Binds the item_session_date layout, a FrameLayout holding a LinearLayout container with day-name
 * and day-number text views, into typed fields. The inflate overloads build the view and pass it
 * to bind, whose constructor fetches the three children through required and stops at the first id
 * that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_session_date.
 */
public final class ItemSessionDateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView dayNumber;

  private ItemSessionDateBinding(@NonNull View root) {
    // A root that is not a FrameLayout fails this cast before any child lookup.
    this.root = (FrameLayout) root;
    // The lookup starts at root's children, so a root that itself carried R.id.container would not
    // satisfy it.
    this.container = (LinearLayout) required(root, R.id.container);
    this.dayName = (TextView) required(root, R.id.dayName);
    this.dayNumber = (TextView) required(root, R.id.dayNumber);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSessionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_session_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_session_date; a missing view fails with its resource name. */
  @NonNull
  public static ItemSessionDateBinding bind(@NonNull View root) {
    return new ItemSessionDateBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Child subtrees are searched in index order, and the first one containing the id supplies
      // the view.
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
