/*
 * Binds the expire_pass_item layout: a LinearLayout container and four TextViews for date, date
 * label, pass name and status. The private constructor, reached through bind or either inflate
 * overload, casts the root to FrameLayout and then resolves each view with required. The first
 * missing id or mismatched type aborts construction, so callers never get a binding with an unset
 * field.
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
 * View binding for expire_pass_item.
 */
public final class ExpirePassItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Cast to LinearLayout, so replacing this container with another layout type in the XML breaks
   * binding with a ClassCastException.
   */
  @NonNull
  public final LinearLayout passContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvStatus;

  private ExpirePassItemBinding(@NonNull View root) {
    // The root must be a FrameLayout. This cast fails before any lookup if it is not.
    this.root = (FrameLayout) root;
    this.passContainer = (LinearLayout) required(root, R.id.passContainer);
    this.tvDate = (TextView) required(root, R.id.tvDate);
    this.tvDateLabel = (TextView) required(root, R.id.tvDateLabel);
    this.tvPassName = (TextView) required(root, R.id.tvPassName);
    this.tvStatus = (TextView) required(root, R.id.tvStatus);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpirePassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpirePassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on every call. Attaching happens only through the addView
    // branch.
    View root = inflater.inflate(R.layout.expire_pass_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated expire_pass_item; a missing view fails with its resource name. */
  @NonNull
  public static ExpirePassItemBinding bind(@NonNull View root) {
    return new ExpirePassItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are walked by index, and findViewById on each checks that child and its
      // descendants. The first view found is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // A missing view is reported as a NullPointerException carrying the resource name, or as
    // Resources.NotFoundException if the id has no name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
