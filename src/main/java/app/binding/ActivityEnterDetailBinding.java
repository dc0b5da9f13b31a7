/*
 * Inflates activity_enter_detail, or binds a root that is already inflated, then resolves six
 * child views by id into final fields cast to their widget types. Construction is all-or-nothing:
 * any missing or mistyped view makes bind throw, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_enter_detail.
 */
public final class ActivityEnterDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final TextView dobText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Each required call rescans from root, so the lookups do not depend on one another. Their order
   * only decides which missing id is reported first.
   */
  private ActivityEnterDetailBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.dobLayout = (LinearLayout) required(root, R.id.dob_layout);
    this.dobText = (TextView) required(root, R.id.dobText);
    this.nameEdit = (EditText) required(root, R.id.nameEdit);
    this.submitLayout = (LinearLayout) required(root, R.id.submit_layout);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEnterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout parameters without adding the
    // view. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_enter_detail; a missing view fails with its resource name. */
  @NonNull
  public static ActivityEnterDetailBinding bind(@NonNull View root) {
    return new ActivityEnterDetailBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order and the first hit ends the search, so a later
        // duplicate of the id is never returned.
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
