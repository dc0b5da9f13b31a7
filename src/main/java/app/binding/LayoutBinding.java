/*
 * Binds binding_layout, a FrameLayout that holds a no-internet LinearLayout, a TabLayout and a
 * ViewPager2. The views are resolved once in the private constructor, which bind calls. Both
 * inflate overloads end in bind, so every path yields either a holder whose fields are all set and
 * non-null, or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for binding_layout.
 */
public final class LayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutBinding(@NonNull View root) {
    // Field order fixes lookup order: noInternetLayout first, then tabLayout, then viewPager. The
    // first one missing is the one reported.
    this.root = (FrameLayout) root;
    this.noInternetLayout = (LinearLayout) required(root, R.id.noInternetLayout);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // while leaving the decision to attach to the caller.
    View root = inflater.inflate(R.layout.binding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated binding_layout; a missing view fails with its resource name. */
  @NonNull
  public static LayoutBinding bind(@NonNull View root) {
    return new LayoutBinding(root);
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
    // Reached only when no child subtree holds the id, including when root has no children at all.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
