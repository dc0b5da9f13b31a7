/*
 * Binds the express_pass layout: a FrameLayout root holding two image views, a TabLayout, a header
 * TextView and a ViewPager2. inflate creates the tree and delegates to bind, and the private
 * constructor resolves each field once through required with a cast to its declared type. The
 * TabLayout and ViewPager2 are only looked up here; nothing in this class links them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for express_pass.
 */
public final class ExpressPassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPurchaseHistory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvToolbarHeader;

  @NonNull
  public final ViewPager2 viewPager;

  private ExpressPassBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Lookups run in declaration order and stop at the first one that throws, so only the first
    // missing id is reported.
    this.imgBack = (ImageView) required(root, R.id.imgBack);
    this.imgPurchaseHistory = (ImageView) required(root, R.id.imgPurchaseHistory);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.tvToolbarHeader = (TextView) required(root, R.id.tvToolbarHeader);
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpressPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.express_pass, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated express_pass; a missing view fails with its resource name. */
  @NonNull
  public static ExpressPassBinding bind(@NonNull View root) {
    return new ExpressPassBinding(root);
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
    // The numeric id is turned into its resource name only on this failure path, so the message
    // names the view rather than a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
