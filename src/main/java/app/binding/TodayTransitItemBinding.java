/*
 * Maps the today_transit_item layout to typed fields. inflate builds the view tree and bind wraps
 * a tree that already exists. Both end in the private constructor, which fills each field through
 * required, so a binding object exists only when every listed view was found.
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
 * View binding for today_transit_item.
 */
public final class TodayTransitItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView clickToAction;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView prediction;

  @NonNull
  public final View viewDetails;

  /**
   * Root must be a FrameLayout. Each lookup result is cast, so a view of another type fails with
   * ClassCastException, and the first id not found stops construction.
   */
  private TodayTransitItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.clickToAction = (TextView) required(root, R.id.clickToAction);
    this.name = (TextView) required(root, R.id.name);
    this.prediction = (TextView) required(root, R.id.prediction);
    // viewDetails is stored as a plain View with no cast, so any widget type with that id is
    // accepted.
    this.viewDetails = required(root, R.id.viewDetails);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TodayTransitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTransitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.today_transit_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated today_transit_item; a missing view fails with its resource name. */
  @NonNull
  public static TodayTransitItemBinding bind(@NonNull View root) {
    return new TodayTransitItemBinding(root);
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
