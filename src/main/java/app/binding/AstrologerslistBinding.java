/*
 * Gives typed access to the astrologer list screen and to the views inside its included
 * sub-layouts. bind casts the root and finds eighteen views by their snake_case ids, passing two
 * of them through EmptyStateBinding.bind and CardPairBinding.bind, then hands the results to the
 * public constructor. The constructor finds the remaining views and the roots of nine includes
 * under the root, wrapping each include in a nested holder whose constructor looks up that
 * include's children. All lookups go through required, so the first absent id throws
 * NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.R;
import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding for astrologerslist.
 */
public final class AstrologerslistBinding implements ViewBinding {
  /**
   * Same object as rootLayout; the constructor sets both from its first argument.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View a;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CircleIndicator3 bannerIndicator;

  @NonNull
  public final LinearLayout bannerLay;

  @NonNull
  public final ViewPager2 bannerVP;

  @NonNull
  public final TextView consultationTypeText;

  @NonNull
  public final View ctlCatagory;

  /**
   * Not found by id: it is emptyState's root, so the two fields reach one view tree.
   */
  @NonNull
  public final View emptyView;

  /**
   * Same RecyclerView as recyclerView; when built through bind it is the view under
   * secondary_recycler_view.
   */
  @NonNull
  public final RecyclerView f;

  @NonNull
  public final LinearLayout filterButtonLayout;

  @NonNull
  public final ConstraintLayout filterContainerLayout;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final LottieAnimationView floatingCallAnimation;

  /**
   * Same NestedScrollView as scrollView.
   */
  @NonNull
  public final NestedScrollView i;

  /**
   * Found separately under R.id.list, so it is a different view from f and recyclerView.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout promoListingLayout;

  /**
   * Holds the same view as f, so code that scrolls, animates or pages this field acts on f.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Alias of i; changing one changes what the other shows.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final LinearLayout statusOverlay;

  @NonNull
  public final TextView subtitleText;

  /**
   * Found under R.id.swipeRefresh, a separate view from swipeRefreshLayout (swipe_refresh_layout);
   * the layout must contain both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Button tarotButton;

  @NonNull
  public final LinearLayout tarotCardLayout;

  @NonNull
  public final View tarotRedDot;

  @NonNull
  public final LinearLayout tarotRequestOverlay;

  @NonNull
  public final View tarotSelectIndicator;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tryBuyContainer;

  @NonNull
  public final ImageView tryBuyIcon;

  @NonNull
  public final RecyclerView tryBuyRecyclerView;

  @NonNull
  public final Button voipCallButton;

  /**
   * The binding that EmptyStateBinding.bind returns for the view under empty_state_view.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * The binding that CardPairBinding.bind returns for the view under card_pair_view.
   */
  @NonNull
  public final CardPairBinding cardPair;

  @NonNull
  public final FilterBar filterBar;

  /**
   * Holder built in the constructor around the view found under R.id.h.
   */
  @NonNull
  public final H h;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final IncludeFilterAll includeFilterAll;

  @NonNull
  public final IncludeLayout includeLayout;

  /**
   * Holder built in the constructor around the view found under R.id.k.
   */
  @NonNull
  public final K k;

  @NonNull
  public final LayoutDid layoutDid;

  @NonNull
  public final MultiQueueLayout multiQueueLayout;

  @NonNull
  public final QueueLayout queueLayout;

  /**
   * The astrologer list screen's views in its lookup order (Astrologerslist.onCreateView): the root,
   * the loader, the floating call animation, the banner indicator, the filter button, the main and
   * second lists, the empty state, the scroll view, the progress bar, the back button, the filter
   * list, the refresh layout, the subtitle, title and consultation-type texts, the filter container,
   * the card pair and the banner pager. The other views are looked up below the root.
   */
  public AstrologerslistBinding(@NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout loaderLayout,
      @NonNull LottieAnimationView floatingCallAnimation, @NonNull CircleIndicator3 bannerIndicator,
      @NonNull LinearLayout filterButtonLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView f, @NonNull EmptyStateBinding emptyState, @NonNull NestedScrollView i,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout backLayout,
      @NonNull RecyclerView filterRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView consultationTypeText,
      @NonNull ConstraintLayout filterContainerLayout, @NonNull CardPairBinding cardPair,
      @NonNull ViewPager2 bannerVP) {
    // All lookups below start from this ConstraintLayout. The constructor does not check that
    // views passed in directly lie under it, but every id it searches itself must.
    this.root = rootLayout;
    this.rootLayout = rootLayout;
    this.loaderLayout = loaderLayout;
    this.floatingCallAnimation = floatingCallAnimation;
    this.bannerIndicator = bannerIndicator;
    this.filterButtonLayout = filterButtonLayout;
    // The list the fragment fills (f, in the scroll view) is the one it animates, scrolls and pages.
    this.recyclerView = f;
    this.f = f;
    this.emptyState = emptyState;
    // Taken from emptyState rather than searched, so it follows whatever root that binding
    // reports.
    this.emptyView = emptyState.getRoot();
    this.i = i;
    // scrollView and i are set from the same argument, so they are one view.
    this.scrollView = i;
    this.progressBar = progressBar;
    this.backLayout = backLayout;
    this.filterRecyclerView = filterRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.consultationTypeText = consultationTypeText;
    this.filterContainerLayout = filterContainerLayout;
    this.cardPair = cardPair;
    this.bannerVP = bannerVP;
    // These lookups run only after every passed-in field is set. The first absent id throws out of
    // the constructor, so the partly built object is never returned to any caller.
    this.a = required(rootLayout, R.id.a);
    this.badgeImage = (ImageView) required(rootLayout, R.id.badgeImage);
    this.bannerLay = (LinearLayout) required(rootLayout, R.id.bannerLay);
    this.ctlCatagory = required(rootLayout, R.id.ctlCatagory);
    this.list = (RecyclerView) required(rootLayout, R.id.list);
    this.listProgressBar = (ProgressBar) required(rootLayout, R.id.listProgressBar);
    this.loadingView = required(rootLayout, R.id.loadingView);
    this.progressLayout = (LinearLayout) required(rootLayout, R.id.progressLayout);
    this.promoListingLayout = (LinearLayout) required(rootLayout, R.id.promoListingLayout);
    this.snackbarAnchor = required(rootLayout, R.id.snackbarAnchor);
    this.statusOverlay = (LinearLayout) required(rootLayout, R.id.statusOverlay);
    // A second refresh layout, looked up by the camelCase id rather than the swipe_refresh_layout
    // id that bind used.
    this.swipeRefresh = (SwipeRefreshLayout) required(rootLayout, R.id.swipeRefresh);
    this.tarotButton = (Button) required(rootLayout, R.id.tarotButton);
    this.tarotCardLayout = (LinearLayout) required(rootLayout, R.id.tarotCardLayout);
    this.tarotRedDot = required(rootLayout, R.id.tarotRedDot);
    this.tarotRequestOverlay = (LinearLayout) required(rootLayout, R.id.tarotRequestOverlay);
    this.tarotSelectIndicator = required(rootLayout, R.id.tarotSelectIndicator);
    this.thumbnailImage = (ImageView) required(rootLayout, R.id.thumbnailImage);
    this.tryBuyContainer = (LinearLayout) required(rootLayout, R.id.tryBuyContainer);
    this.tryBuyIcon = (ImageView) required(rootLayout, R.id.tryBuyIcon);
    this.tryBuyRecyclerView = (RecyclerView) required(rootLayout, R.id.tryBuyRecyclerView);
    this.voipCallButton = (Button) required(rootLayout, R.id.voipCallButton);
    // Each include is first found under its own id and then searched only inside itself. A child
    // id such as redDot is therefore matched within that include, not anywhere on the screen.
    this.filterBar = new FilterBar(required(rootLayout, R.id.filterBar));
    this.h = new H(required(rootLayout, R.id.h));
    this.headerLayout = new HeaderLayout(required(rootLayout, R.id.headerLayout));
    this.includeFilterAll = new IncludeFilterAll(required(rootLayout, R.id.includeFilterAll));
    this.includeLayout = new IncludeLayout(required(rootLayout, R.id.includeLayout));
    // The outer k field holds the K holder, whose own k field is a different view found inside it.
    this.k = new K(required(rootLayout, R.id.k));
    this.layoutDid = new LayoutDid(required(rootLayout, R.id.layoutDid));
    this.multiQueueLayout = new MultiQueueLayout(required(rootLayout, R.id.multiQueueLayout));
    this.queueLayout = new QueueLayout(required(rootLayout, R.id.queueLayout));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout held since construction, the same object as rootLayout.
    return root;
  }

  @NonNull
  public static AstrologerslistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrologerslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root that bind casts to
    // ConstraintLayout; with true the inflater would return the parent.
    View root = inflater.inflate(R.layout.astrologerslist, parent, false);
    if (attachToParent) {
      // Added only on request, so a caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated astrologerslist; a missing view fails with its resource name. */
  @NonNull
  public static AstrologerslistBinding bind(@NonNull View root) {
    // Java evaluates the arguments left to right, so the root cast comes first and then each id in
    // parameter order; the first failure aborts before the constructor runs. Position alone
    // decides the field. For example, top_layout becomes loaderLayout, tv_available_balance
    // becomes titleText, and info_text becomes consultationTypeText.
    return new AstrologerslistBinding((ConstraintLayout) root,
        (RelativeLayout) required(root, R.id.top_layout), (LottieAnimationView) required(root, R.id.animation_view),
        (CircleIndicator3) required(root, R.id.indicator), (LinearLayout) required(root, R.id.filter_button_layout),
        (RecyclerView) required(root, R.id.main_recycler_view), (RecyclerView) required(root, R.id.secondary_recycler_view),
        EmptyStateBinding.bind(required(root, R.id.empty_state_view)),
        (NestedScrollView) required(root, R.id.nested_scroll_view),
        (ProgressBar) required(root, R.id.new_product_mall_filter_dialog_progress_bar),
        (RelativeLayout) required(root, R.id.back_layout), (RecyclerView) required(root, R.id.filter_recycler_view),
        (SwipeRefreshLayout) required(root, R.id.swipe_refresh_layout),
        (TextView) required(root, R.id.new_product_mall_filter_dialog_subtitle_text),
        (TextView) required(root, R.id.tv_available_balance), (TextView) required(root, R.id.info_text),
        (ConstraintLayout) required(root, R.id.filter_container_layout),
        CardPairBinding.bind(required(root, R.id.card_pair_view)), (ViewPager2) required(root, R.id.view_pager));
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child's findViewById checks the child and then its descendants, so with a duplicated
      // id the copy under the earliest child is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached only when no child matched. The message carries the package:type/entry name, so for
    // a missing R.id.list it ends in :id/list.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Holder for the include found under R.id.filterBar. Its root must be a LinearLayout with a view
   * under redDot below it.
   */
  public static final class FilterBar {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View redDot;

    FilterBar(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.redDot = required(root, R.id.redDot);
    }

    /**
     * The nested holders do not implement ViewBinding; getRoot only returns the cast root.
     */
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holds the LinearLayout found under R.id.h and the view found under R.id.y below it.
   */
  public static final class H {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View y;

    H(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.y = required(root, R.id.y);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holder for the include under R.id.headerLayout. Its only child field, saveContactBanner, must
   * be an ImageView.
   */
  public static final class HeaderLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView saveContactBanner;

    HeaderLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.saveContactBanner = (ImageView) required(root, R.id.saveContactBanner);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holder for the include under R.id.includeFilterAll. allLay must be a LinearLayout and
   * filterBtn an ImageView, both below its root.
   */
  public static final class IncludeFilterAll {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout allLay;

    @NonNull
    public final ImageView filterBtn;

    IncludeFilterAll(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.allLay = (LinearLayout) required(root, R.id.allLay);
      this.filterBtn = (ImageView) required(root, R.id.filterBtn);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holder for the include under R.id.includeLayout. Its didLoader must be a ProgressBar.
   */
  public static final class IncludeLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar didLoader;

    IncludeLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.didLoader = (ProgressBar) required(root, R.id.didLoader);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holds the LinearLayout found under R.id.k and three views found below it under R.id.j, R.id.k
   * and R.id.l.
   */
  public static final class K {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final View l;

    K(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.j = required(root, R.id.j);
      // This root was itself found under R.id.k, and the search starts at its children. A search
      // that also tested the root would return the root here instead of the inner view.
      this.k = required(root, R.id.k);
      this.l = required(root, R.id.l);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holder for the include under R.id.layoutDid. didContainer must be a LinearLayout, while
   * didPrompt is kept as a plain View.
   */
  public static final class LayoutDid {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout didContainer;

    @NonNull
    public final View didPrompt;

    LayoutDid(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.didContainer = (LinearLayout) required(root, R.id.didContainer);
      this.didPrompt = required(root, R.id.didPrompt);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holder for the include under R.id.multiQueueLayout, the largest include, with 35 required
   * children.
   */
  public static final class MultiQueueLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView astrologerImage;

    @NonNull
    public final TextView astrologerNameText;

    @NonNull
    public final Button callNowButton;

    @NonNull
    public final Button chatNowButton;

    @NonNull
    public final View ePassTag;

    @NonNull
    public final LinearLayout emptyQueueLayout;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final TextView inactiveUsersText;

    @NonNull
    public final Button leaveButton;

    @NonNull
    public final Button leaveDisabledButton;

    @NonNull
    public final View multiQueueBadge;

    @NonNull
    public final ConstraintLayout multiQueueContainer;

    @NonNull
    public final RecyclerView multiQueueList;

    @NonNull
    public final RecyclerView multiQueueRecyclerView;

    @NonNull
    public final Button pauseButton;

    @NonNull
    public final Button pauseDisabledButton;

    @NonNull
    public final LinearLayout queueActionLayout;

    @NonNull
    public final LinearLayout queueDetailLayout;

    @NonNull
    public final View queueDetailBack;

    @NonNull
    public final View queueHeader;

    @NonNull
    public final RecyclerView queueList;

    @NonNull
    public final View queueListHeader;

    @NonNull
    public final LinearLayout queueListLayout;

    @NonNull
    public final LinearLayout queueMembersLayout;

    @NonNull
    public final RecyclerView queueRecyclerView;

    @NonNull
    public final TextView queueStatusText;

    @NonNull
    public final LinearLayout queueSummaryLayout;

    @NonNull
    public final TextView queueTitle;

    @NonNull
    public final Button rechargeButton;

    @NonNull
    public final Button resumeButton;

    @NonNull
    public final Button thingsToKnowButton;

    @NonNull
    public final Button upgradeEPassButton;

    @NonNull
    public final ImageView viewMoreArrow;

    @NonNull
    public final ImageView viewMoreIcon;

    @NonNull
    public final LinearLayout viewMoreLayout;

    @NonNull
    public final TextView viewMoreText;

    /**
     * Every child is required, so both buttons of each pair (leave and leaveDisabled, pause and
     * pauseDisabled) and all four RecyclerViews must exist in the include, even though presumably
     * only some of them show at a time.
     */
    MultiQueueLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.astrologerImage = (ImageView) required(root, R.id.astrologerImage);
      this.astrologerNameText = (TextView) required(root, R.id.astrologerNameText);
      this.callNowButton = (Button) required(root, R.id.callNowButton);
      this.chatNowButton = (Button) required(root, R.id.chatNowButton);
      this.ePassTag = required(root, R.id.ePassTag);
      this.emptyQueueLayout = (LinearLayout) required(root, R.id.emptyQueueLayout);
      this.expandIcon = (ImageView) required(root, R.id.expandIcon);
      this.inactiveUsersText = (TextView) required(root, R.id.inactiveUsersText);
      this.leaveButton = (Button) required(root, R.id.leaveButton);
      this.leaveDisabledButton = (Button) required(root, R.id.leaveDisabledButton);
      this.multiQueueBadge = required(root, R.id.multiQueueBadge);
      this.multiQueueContainer = (ConstraintLayout) required(root, R.id.multiQueueContainer);
      // multiQueueList, multiQueueRecyclerView, queueList and queueRecyclerView are four separate
      // ids, so each field is a different RecyclerView.
      this.multiQueueList = (RecyclerView) required(root, R.id.multiQueueList);
      this.multiQueueRecyclerView = (RecyclerView) required(root, R.id.multiQueueRecyclerView);
      this.pauseButton = (Button) required(root, R.id.pauseButton);
      this.pauseDisabledButton = (Button) required(root, R.id.pauseDisabledButton);
      this.queueActionLayout = (LinearLayout) required(root, R.id.queueActionLayout);
      this.queueDetailLayout = (LinearLayout) required(root, R.id.queueDetailLayout);
      this.queueDetailBack = required(root, R.id.queueDetailBack);
      this.queueHeader = required(root, R.id.queueHeader);
      this.queueList = (RecyclerView) required(root, R.id.queueList);
      this.queueListHeader = required(root, R.id.queueListHeader);
      this.queueListLayout = (LinearLayout) required(root, R.id.queueListLayout);
      this.queueMembersLayout = (LinearLayout) required(root, R.id.queueMembersLayout);
      this.queueRecyclerView = (RecyclerView) required(root, R.id.queueRecyclerView);
      this.queueStatusText = (TextView) required(root, R.id.queueStatusText);
      this.queueSummaryLayout = (LinearLayout) required(root, R.id.queueSummaryLayout);
      this.queueTitle = (TextView) required(root, R.id.queueTitle);
      this.rechargeButton = (Button) required(root, R.id.rechargeButton);
      this.resumeButton = (Button) required(root, R.id.resumeButton);
      this.thingsToKnowButton = (Button) required(root, R.id.thingsToKnowButton);
      this.upgradeEPassButton = (Button) required(root, R.id.upgradeEPassButton);
      this.viewMoreArrow = (ImageView) required(root, R.id.viewMoreArrow);
      this.viewMoreIcon = (ImageView) required(root, R.id.viewMoreIcon);
      this.viewMoreLayout = (LinearLayout) required(root, R.id.viewMoreLayout);
      this.viewMoreText = (TextView) required(root, R.id.viewMoreText);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holder for the include under R.id.queueLayout. listContainer and queueContainer must both be
   * LinearLayouts below its root.
   */
  public static final class QueueLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final LinearLayout queueContainer;

    QueueLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.listContainer = (LinearLayout) required(root, R.id.listContainer);
      this.queueContainer = (LinearLayout) required(root, R.id.queueContainer);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
