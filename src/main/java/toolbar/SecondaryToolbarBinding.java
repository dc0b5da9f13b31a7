/*
 * Binds the views of the secondary_toolbar layout to typed fields. inflate inflates the layout and
 * hands its root to bind, which runs the constructor. The constructor looks up each id once
 * through required and casts the view to the field's type. The settings field builds another
 * binding of this class for a nested bar, whose ids are looked up only below the nested view.
 */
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
 * View binding for secondary_toolbar.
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

  /**
   * Every lookup runs here, so a missing id throws NullPointerException and a view of another
   * class throws ClassCastException before the binding exists. The root must be a FrameLayout, and
   * the order of assignments has no effect.
   */
  private SecondaryToolbarBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.bannerLayout = (ConstraintLayout) required(root, R.id.bannerLayout);
    this.closeButton = (ImageView) required(root, R.id.closeButton);
    this.email = (ImageView) required(root, R.id.email);
    this.emptyLayout = (LinearLayout) required(root, R.id.emptyLayout);
    this.joinButton = (TextView) required(root, R.id.joinButton);
    this.profile1EmptyView = required(root, R.id.profile1EmptyView);
    this.profile1Recycler = required(root, R.id.profile1Recycler);
    this.profile2EmptyView = required(root, R.id.profile2EmptyView);
    this.profile2Recycler = required(root, R.id.profile2Recycler);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.profileListContainer = (RelativeLayout) required(root, R.id.profileListContainer);
    this.profileRecycler = (RecyclerView) required(root, R.id.profileRecycler);
    this.provider = (TabLayout) required(root, R.id.provider);
    this.selectedItemView = (TextView) required(root, R.id.selectedItemView);
    // The nested bar is bound only where it holds one of its own (binding it always recursed without end).
    View nested = required(root, R.id.settings);
    // A plain view or an empty group leaves settings null. Otherwise bind starts again at the
    // nested view and needs every id of this layout below it, or the outer binding throws too.
    this.settings = nested instanceof ViewGroup && ((ViewGroup) nested).getChildCount() > 0 ? SecondaryToolbarBinding.bind(nested) : null;
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.type = (RelativeLayout) required(root, R.id.type);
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
    // Passing the parent with false lets the parent shape the root's layout params without
    // attaching it; attachToParent true then adds it and needs a non-null parent.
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

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Each child is searched in turn with findViewById, which checks the child and then its
    // descendants, so the first child whose subtree holds the id wins. Example: if the nested
    // settings bar comes before the view holding titleText and also holds a titleText, the outer
    // field gets the nested one.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when no child holds the id, or when root is not a group or has no children; the
    // message names the id through the root's resources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
