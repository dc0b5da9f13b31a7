package toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for secondary_toolbar: its users read the toolbar and the subtitle; the other views
 * are bound when the layout holds them.
 */
public final class SecondaryToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView email;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final View profile1EmptyView;

  @NonNull
  public final View profile1Recycler;

  @NonNull
  public final View profile2EmptyView;

  @NonNull
  public final View profile2Recycler;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileListContainer;

  @NonNull
  public final RecyclerView profileRecycler;

  @NonNull
  public final TabLayout provider;

  @NonNull
  public final TextView selectedItemView;

  @NonNull
  public final SecondaryToolbarBinding settings;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout type;

  @NonNull
  public final Toolbar secondaryToolbar;

  @NonNull
  public final TextView subtitleView;

  private SecondaryToolbarBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.bannerLayout = (ConstraintLayout) optional(root, R.id.bannerLayout);
    this.closeButton = (ImageView) optional(root, R.id.closeButton);
    this.email = (ImageView) optional(root, R.id.email);
    this.emptyLayout = (LinearLayout) optional(root, R.id.emptyLayout);
    this.joinButton = (TextView) optional(root, R.id.joinButton);
    this.profile1EmptyView = (View) optional(root, R.id.profile1EmptyView);
    this.profile1Recycler = (View) optional(root, R.id.profile1Recycler);
    this.profile2EmptyView = (View) optional(root, R.id.profile2EmptyView);
    this.profile2Recycler = (View) optional(root, R.id.profile2Recycler);
    this.profileImage = (ImageView) optional(root, R.id.profileImage);
    this.profileListContainer = (RelativeLayout) optional(root, R.id.profileListContainer);
    this.profileRecycler = (RecyclerView) optional(root, R.id.profileRecycler);
    this.provider = (TabLayout) optional(root, R.id.provider);
    this.selectedItemView = (TextView) optional(root, R.id.selectedItemView);
    this.settings = optional(root, R.id.settings) == null ? null : SecondaryToolbarBinding.bind(optional(root, R.id.settings));
    this.subtitleText = (TextView) optional(root, R.id.subtitleText);
    this.titleText = (TextView) optional(root, R.id.titleText);
    this.type = (RelativeLayout) optional(root, R.id.type);
    this.subtitleView = (TextView) required(root, R.id.subtitleView);
    this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecondaryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.secondary_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated secondary_toolbar; a missing view fails with its resource name. */
  @NonNull
  public static SecondaryToolbarBinding bind(@NonNull View root) {
    return new SecondaryToolbarBinding(root);
  }

  /** The view with the given id below root, or null: only the toolbar and its subtitle are read by the users. */
  static View optional(View root, int id) {
    return root.findViewById(id) == root ? null : root.findViewById(id);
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
