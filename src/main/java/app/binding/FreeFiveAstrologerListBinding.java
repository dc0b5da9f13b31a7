/*
 * Binds free_five_astrologer_list. It keeps a FrameLayout root with a swipe refresh layout, a
 * scroll view, a filter list and the main list, their progress views, an empty-state text, a
 * filter button with a red dot, top filter text and an included banner. Every lookup goes through
 * FragmentMyAccountBinding.required, so an absent id fails bind with the id's resource name. The
 * banner view found under R.id.includedBanner is handed to FreeFiveDidBannerBinding.bind, which
 * resolves the banner's save button beneath it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for free_five_astrologer_list: filter bar, category strip, the list with its
 * loaders and the contact banner.
 */
public final class FreeFiveAstrologerListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View progressLayout;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final View filterButton;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final TextView topFilterText;

  @NonNull
  public final FreeFiveDidBannerBinding includedBanner;

  private FreeFiveAstrologerListBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.swipeRefreshLayout = (SwipeRefreshLayout) FragmentMyAccountBinding.required(root, R.id.swipeRefreshLayout);
    this.scrollView = (NestedScrollView) FragmentMyAccountBinding.required(root, R.id.scrollView);
    this.filterRecyclerView = (RecyclerView) FragmentMyAccountBinding.required(root, R.id.filterRecyclerView);
    this.recyclerView = (RecyclerView) FragmentMyAccountBinding.required(root, R.id.recyclerView);
    // progressLayout and filterButton are uncast View fields, so their widget type in the layout
    // can change without touching this class.
    this.progressLayout = FragmentMyAccountBinding.required(root, R.id.progressLayout);
    this.listProgressBar = (ProgressBar) FragmentMyAccountBinding.required(root, R.id.listProgressBar);
    this.emptyView = (TextView) FragmentMyAccountBinding.required(root, R.id.emptyView);
    this.filterButton = FragmentMyAccountBinding.required(root, R.id.filterButton);
    this.redDot = (ImageView) FragmentMyAccountBinding.required(root, R.id.redDot);
    this.topFilterText = (TextView) FragmentMyAccountBinding.required(root, R.id.topFilterText);
    // required leaves the banner view itself out of its search, so FreeFiveDidBannerBinding finds
    // saveButton only among the banner's descendants.
    this.includedBanner = FreeFiveDidBannerBinding.bind(FragmentMyAccountBinding.required(root, R.id.includedBanner));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it. A null
   * parent is only valid together with false.
   */
  @NonNull
  public static FreeFiveAstrologerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_five_astrologer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated free_five_astrologer_list; a missing view fails with its resource name. */
  @NonNull
  public static FreeFiveAstrologerListBinding bind(@NonNull View root) {
    return new FreeFiveAstrologerListBinding(root);
  }
}
