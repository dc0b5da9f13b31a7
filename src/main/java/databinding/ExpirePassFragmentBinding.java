/*
 * Binds the expire_pass_fragment layout: a Button, an unchecked View and two RecyclerViews.
 * Callers use inflate or bind, and both reach the private constructor. The constructor casts the
 * root to FrameLayout and then resolves each id through required. A missing id or a wrong type
 * means no binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for expire_pass_fragment.
 */
public final class ExpirePassFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnPassHistory;

  /**
   * Kept as plain View, so any view type under this id binds. Only its presence is checked.
   */
  @NonNull
  public final View layoutNoPass;

  /**
   * Both this field and rvExpirePass are RecyclerViews found under different ids, so they are two
   * separate lists.
   */
  @NonNull
  public final RecyclerView layoutPassList;

  @NonNull
  public final RecyclerView rvExpirePass;

  private ExpirePassFragmentBinding(@NonNull View root) {
    // The root cast runs first, so a non-FrameLayout root fails before the lookups.
    this.root = (FrameLayout) root;
    this.btnPassHistory = (Button) required(root, R.id.btnPassHistory);
    this.layoutNoPass = required(root, R.id.layoutNoPass);
    this.layoutPassList = (RecyclerView) required(root, R.id.layoutPassList);
    this.rvExpirePass = (RecyclerView) required(root, R.id.rvExpirePass);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpirePassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpirePassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false. A non-null parent here only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.expire_pass_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated expire_pass_fragment; a missing view fails with its resource name. */
  @NonNull
  public static ExpirePassFragmentBinding bind(@NonNull View root) {
    return new ExpirePassFragmentBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Scans each child's subtree in index order and returns the first match. An id used only on
      // root itself counts as missing.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The resulting exception text names the resource, for example a message ending in the full
    // resource name of the missing id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
