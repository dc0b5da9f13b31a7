package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import binding.ToolbarBinding;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for layouts_layout.
 */
public final class LayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final TextView c;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final ToolbarBinding headerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.actionView = (TextView) required(root, R.id.actionView);
    this.agreeText = (TextView) required(root, R.id.agreeText);
    this.b = (LinearLayout) required(root, R.id.b);
    this.c = (TextView) required(root, R.id.c);
    this.checkBox = (CheckBox) required(root, R.id.checkBox);
    this.closeView = (ImageView) required(root, R.id.closeView);
    this.contentView = (TextView) required(root, R.id.contentView);
    this.d = (TextView) required(root, R.id.d);
    this.e = (View) required(root, R.id.e);
    this.headerView = ToolbarBinding.bind(required(root, R.id.headerView));
    this.imageView = (ImageView) required(root, R.id.imageView);
    this.submitLayout = (RelativeLayout) required(root, R.id.submitLayout);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.titleView = (TextView) required(root, R.id.titleView);
    this.toolbarBinding = ToolbarBinding.bind(required(root, R.id.toolbarBinding));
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
    View root = inflater.inflate(R.layout.layouts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layouts_layout; a missing view fails with its resource name. */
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
