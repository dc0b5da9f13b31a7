/*
 * Wraps the subh-hora layout, binding its top-level widgets plus two nested groups held by
 * EmptyStateBindingViews and ToolbarBindingViews. The constructor resolves each flat field through
 * required from the fragment root. It then finds each group's root by id and passes it to the
 * group class, whose constructor resolves its views with the same required beneath that group
 * root. Every view is fetched and cast once at bind time, and a missing id or wrong type throws
 * before any binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_subh_hora.
 */
public final class FragmentSubhHoraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SwitchCompat favoriteToggle;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View scrollView;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EmptyStateBindingViews emptyStateBinding;

  @NonNull
  public final ToolbarBindingViews toolbarBinding;

  /**
   * rootLayout is a child found by id like any other, distinct from root, which is the inflated
   * FrameLayout itself. required never matches root, so the two cannot be the same view.
   */
  private FragmentSubhHoraBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.authorView = (TextView) required(root, R.id.authorView);
    this.avatarImage = (ImageView) required(root, R.id.avatarImage);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.countView = (TextView) required(root, R.id.countView);
    this.coverImage = (ImageView) required(root, R.id.coverImage);
    this.dateView = (TextView) required(root, R.id.dateView);
    // dividerView, scrollView and subtitleView are stored as plain View with no cast, so their
    // widget types in the layout are not checked.
    this.dividerView = required(root, R.id.dividerView);
    // Throws ClassCastException if favoriteToggle is not a SwitchCompat or a subclass of it.
    this.favoriteToggle = (SwitchCompat) required(root, R.id.favoriteToggle);
    this.listView = (RecyclerView) required(root, R.id.listView);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.scrollView = required(root, R.id.scrollView);
    this.subtitleView = required(root, R.id.subtitleView);
    this.titleView = (TextView) required(root, R.id.titleView);
    // The group class casts its root to LinearLayout, so emptyStateBinding must be one, and its
    // child lookups stay inside it.
    this.emptyStateBinding = new EmptyStateBindingViews(required(root, R.id.emptyStateBinding));
    this.toolbarBinding = new ToolbarBindingViews(required(root, R.id.toolbarBinding));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubhHoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubhHoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is handled right after.
    View root = inflater.inflate(R.layout.fragment_subh_hora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_subh_hora; a missing view fails with its resource name. */
  @NonNull
  public static FragmentSubhHoraBinding bind(@NonNull View root) {
    return new FragmentSubhHoraBinding(root);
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
    // Reached when root is a leaf view or when the id is under none of its children.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds six tab views and a title. The tabs are untyped View fields, and lookups start at
   * tab0View.
   */
  public static final class EmptyStateBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View tab0View;

    @NonNull
    public final View tab1View;

    @NonNull
    public final View tab2View;

    @NonNull
    public final View tab3View;

    @NonNull
    public final View tab4View;

    @NonNull
    public final View tab5View;

    @NonNull
    public final TextView tabTitleView;

    EmptyStateBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.tab0View = required(root, R.id.tab0View);
      this.tab1View = required(root, R.id.tab1View);
      this.tab2View = required(root, R.id.tab2View);
      this.tab3View = required(root, R.id.tab3View);
      this.tab4View = required(root, R.id.tab4View);
      this.tab5View = required(root, R.id.tab5View);
      this.tabTitleView = (TextView) required(root, R.id.tabTitleView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  public static final class ToolbarBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final RecyclerView holder;

    @NonNull
    public final TextView queue;

    @NonNull
    public final View store;

    /**
     * The ids holder, queue and store are searched only under this group's root. If one also
     * occurs twice in that subtree, the match under the lowest-indexed child of the group root is
     * taken.
     */
    ToolbarBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.headerView = (TextView) required(root, R.id.headerView);
      this.holder = (RecyclerView) required(root, R.id.holder);
      this.queue = (TextView) required(root, R.id.queue);
      this.store = required(root, R.id.store);
    }

    /**
     * Returns this group's LinearLayout, not the fragment's FrameLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
