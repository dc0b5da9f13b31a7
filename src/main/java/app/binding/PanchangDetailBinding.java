/*
 * Wraps an inflated panchang_detail view tree and exposes its widgets as final fields, each looked
 * up once when the binding is built. Both inflate overloads end in bind, and bind goes straight to
 * the private constructor, so every path resolves views the same way. Each lookup goes through
 * required, which searches below the root and throws if an id is absent. A binding that was built
 * therefore holds every listed view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;
import layouts.HeaderBinding;

/**
 * View binding for panchang_detail.
 */
public final class PanchangDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private PanchangDetailBinding(@NonNull View root) {
    // The root must itself be a FrameLayout; any other type fails here with a ClassCastException
    // before any child is looked up.
    this.root = (FrameLayout) root;
    this.errorText = (TextView) required(root, R.id.errorText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.refreshButton = (Button) required(root, R.id.refreshButton);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    // The toolbar entry is a nested layout, so the subtree found by its id is handed to
    // HeaderBinding.bind instead of being cast.
    this.toolbar = HeaderBinding.bind(required(root, R.id.toolbar));
    this.viewPager = (ViewPager) required(root, R.id.viewPager);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanchangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanchangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add happens below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.panchang_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated panchang_detail; a missing view fails with its resource name. */
  @NonNull
  public static PanchangDetailBinding bind(@NonNull View root) {
    return new PanchangDetailBinding(root);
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
