/*
 * Resolves every view of a toolbar tree into final fields in one constructor pass, with required
 * deciding for each lookup whether an absent id gives null or an exception. That choice rests only
 * on the type of the root handed to bind: a ConstraintLayout root tolerates any missing id, and
 * any other root fails on the first missing one. Two lookups go further, binding a nested
 * ToolbarBinding from headerView and a SecondaryToolbarBinding from settings. A single bind can
 * therefore walk several levels of the tree.
 */
package binding;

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
import toolbar.SecondaryToolbarBinding;

/**
 * View binding for binding_toolbar, which screens include as their toolbar and bind. inflate() builds the kundli
 * section's live-show invite sheet (binding_toolbar_live_show, a ConstraintLayout root): its close, title, banner,
 * picture, subtitle and Join; the toolbar's views, absent from it, stay null.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final ImageView email;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ToolbarBinding headerView;

  @NonNull
  public final ImageView imageView;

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
  public final TextView titleView;

  @NonNull
  public final RelativeLayout type;

  @NonNull
  public final Toolbar secondaryToolbar;

  @NonNull
  public final TextView subtitleView;

  /**
   * Fields are assigned in order and any lookup may throw, so a missing view ends construction
   * before later lookups run; casting a null result yields null without an exception.
   */
  private ToolbarBinding(@NonNull View root) {
    this.root = (ViewGroup) root;
    this.actionView = (TextView) required(root, R.id.actionView);
    this.b = (LinearLayout) required(root, R.id.b);
    this.bannerLayout = (ConstraintLayout) required(root, R.id.bannerLayout);
    this.c = (TextView) required(root, R.id.c);
    this.closeButton = (ImageView) required(root, R.id.closeButton);
    this.closeView = (ImageView) required(root, R.id.closeView);
    this.contentView = (TextView) required(root, R.id.contentView);
    this.d = (TextView) required(root, R.id.d);
    this.e = required(root, R.id.e);
    this.email = (ImageView) required(root, R.id.email);
    this.emptyLayout = (LinearLayout) required(root, R.id.emptyLayout);
    // The nested header is bound only where it holds a toolbar of its own (binding it always recursed without end).
    View header = required(root, R.id.headerView);
    // A headerView that is null, a plain View or a group with no children leaves this field null.
    // A group with one or more children is bound as its own ToolbarBinding, whose root type again
    // decides whether its missing views are null or fatal, and which looks up its own headerView
    // in turn.
    this.headerView = header instanceof ViewGroup && ((ViewGroup) header).getChildCount() > 0 ? ToolbarBinding.bind(header) : null;
    this.imageView = (ImageView) required(root, R.id.imageView);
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
    View settings = required(root, R.id.settings);
    // The view can be null only under a ConstraintLayout root, because under any other root
    // required has already thrown, so this check matters just for the sheet.
    this.settings = settings == null ? null : SecondaryToolbarBinding.bind(settings);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.titleView = (TextView) required(root, R.id.titleView);
    this.type = (RelativeLayout) required(root, R.id.type);
    this.subtitleView = (TextView) required(root, R.id.subtitleView);
    this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the sheet root no layout params from a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.binding_toolbar_live_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an included binding_toolbar (a missing view fails with its resource name) or the inflated sheet. */
  @NonNull
  public static ToolbarBinding bind(@NonNull View root) {
    return new ToolbarBinding(root);
  }

  /**
   * The view with the given id below root (root itself excluded, so a group may hold a child of its own id); below
   * the sheet's ConstraintLayout root, a toolbar view it lacks is null.
   */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child and its subtree is searched in index order, so a match under an earlier child
      // wins and the root itself is never matched.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached only when no child holds the id. Under a ConstraintLayout root this returns null, so
    // when the sheet is bound every field may be null despite its annotation.
    if (root instanceof ConstraintLayout) {
      return null;
    }
    // Any other root, including a plain View with no children, fails with the id's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
