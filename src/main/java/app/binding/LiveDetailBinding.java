/*
 * Binds the live_detail screen: a FrameLayout root, twenty-five top-level view fields, and five
 * nested holders, each of which binds its own section. The outer constructor looks up the
 * top-level views below root, then finds each section's root by id and passes it to that holder.
 * Each holder's constructor looks up its own views below that section root with the same required
 * helper. Because every lookup is scoped to the subtree it is given, an id used in several
 * sections resolves per section, while the top-level lookups search the whole tree. DetailScreen
 * also carries three settable values and a visibility setter for its interaction-mode text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.stats.VideoGridContainer;
import com.telvavia.phone.advice.utils.GifImageView2;

/**
 * View binding for live_detail.
 */
public final class LiveDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView coHostImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final View iconFirst;

  @NonNull
  public final View iconSecond;

  @NonNull
  public final View iconSeventh;

  @NonNull
  public final View iconThird;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView muteLabel;

  @NonNull
  public final LinearLayout muteOverlay;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView ratingText;

  /**
   * Found by id rootLayout below the root; it is a separate LinearLayout, not an alias of root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * rootView is the view with id rootView found below root, not root itself; getRoot returns the
   * FrameLayout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final ImageView showEndedImage;

  @NonNull
  public final View successAnimation;

  @NonNull
  public final View videoArea;

  @NonNull
  public final LinearLayout videoContainer;

  /**
   * videoGrid and videoGridContainer are found by two different ids, and both must be
   * VideoGridContainer views.
   */
  @NonNull
  public final VideoGridContainer videoGrid;

  @NonNull
  public final VideoGridContainer videoGridContainer;

  @NonNull
  public final ImageView videoImage;

  /**
   * infoImage is the last top-level view looked up, just before the sections are built.
   */
  @NonNull
  public final ImageView infoImage;

  /**
   * Each section holder is built in the constructor after all top-level views, so it is non-null
   * whenever bind returns.
   */
  @NonNull
  public final Detail detail;

  @NonNull
  public final DetailBindingViews detailBinding;

  @NonNull
  public final DetailScreen detailScreen;

  @NonNull
  public final DetailScreenBindingViews detailScreenBinding;

  @NonNull
  public final Overlay overlay;

  private LiveDetailBinding(@NonNull View root) {
    // The top-level lookups search the whole tree, sections included. R.id.sellerText, for one, is
    // also looked up inside Detail, DetailBindingViews and DetailScreen. required returns
    // whichever match comes first in depth-first child order, which may be a section's own view.
    this.root = (FrameLayout) root;
    this.captionText = (TextView) required(root, R.id.captionText);
    this.coHostImage = (ImageView) required(root, R.id.coHostImage);
    this.coverImage = (ImageView) required(root, R.id.coverImage);
    this.footnoteText = (TextView) required(root, R.id.footnoteText);
    this.iconFirst = required(root, R.id.iconFirst);
    this.iconSecond = required(root, R.id.iconSecond);
    this.iconSeventh = required(root, R.id.iconSeventh);
    this.iconThird = required(root, R.id.iconThird);
    this.muteIcon = (ImageView) required(root, R.id.muteIcon);
    this.muteLabel = (TextView) required(root, R.id.muteLabel);
    this.muteOverlay = (LinearLayout) required(root, R.id.muteOverlay);
    this.originalPriceText = (TextView) required(root, R.id.originalPriceText);
    this.progressContainer = (LinearLayout) required(root, R.id.progressContainer);
    this.ratingText = (TextView) required(root, R.id.ratingText);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.rootView = required(root, R.id.rootView);
    this.sellerText = (TextView) required(root, R.id.sellerText);
    this.showEndedImage = (ImageView) required(root, R.id.showEndedImage);
    // successAnimation and several icon fields are kept as plain View with no cast, so any view
    // type under those ids is accepted.
    this.successAnimation = required(root, R.id.successAnimation);
    this.videoArea = required(root, R.id.videoArea);
    this.videoContainer = (LinearLayout) required(root, R.id.videoContainer);
    this.videoGrid = (VideoGridContainer) required(root, R.id.videoGrid);
    this.videoGridContainer = (VideoGridContainer) required(root, R.id.videoGridContainer);
    this.videoImage = (ImageView) required(root, R.id.videoImage);
    this.infoImage = (ImageView) required(root, R.id.infoImage);
    // Sections are built in this order, Detail to Overlay, each from the first view with its id
    // below root. If a section's own lookups fail, the exception leaves bind and no holder is
    // returned.
    this.detail = new Detail(required(root, R.id.detail));
    this.detailBinding = new DetailBindingViews(required(root, R.id.detailBinding));
    this.detailScreen = new DetailScreen(required(root, R.id.detailScreen));
    this.detailScreenBinding = new DetailScreenBindingViews(required(root, R.id.detailScreenBinding));
    // R.id.overlay is also looked up as a LinearLayout inside DetailBindingViews, so the view
    // passed here is the first overlay in depth-first order under root.
    this.overlay = new Overlay(required(root, R.id.overlay));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the screen comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the live_detail root itself. The addView below
    // then attaches it only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated live_detail; a missing view fails with its resource name. */
  @NonNull
  public static LiveDetailBinding bind(@NonNull View root) {
    return new LiveDetailBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Static, so the nested holders call it too, each with its own section root. findViewById on
      // each child covers that child and its descendants, in child index order.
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

  /**
   * Holds the views of the detail section, found below the section root that the outer constructor
   * passes in; that root must be a LinearLayout.
   */
  public static final class Detail {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final TextView sellerText;

    @NonNull
    public final View successAnimation;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View iconSecond;

    /**
     * Cast to LottieAnimationView here, while DetailBindingViews keeps its own confettiAnimation
     * as a plain View.
     */
    @NonNull
    public final LottieAnimationView confettiAnimation;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View loadingAnimation;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final ImageView iconThird;

    /**
     * iconFifth and iconEighth are TextViews in this section, unlike the View-typed iconFifth and
     * iconEighth of DetailBindingViews.
     */
    @NonNull
    public final TextView iconFifth;

    @NonNull
    public final ImageView iconSeventh;

    @NonNull
    public final TextView iconEighth;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final View pulseAnimation;

    /**
     * Built last in the constructor from the headerBinding view below this section; its type here
     * binds only one image.
     */
    @NonNull
    public final HeaderBindingViews headerBinding;

    Detail(@NonNull View root) {
      // Lookups run in assignment order, not declaration order, so the first missing id in this
      // list is the one reported.
      this.root = (LinearLayout) root;
      this.originalPriceText = (TextView) required(root, R.id.originalPriceText);
      this.buttonText = (TextView) required(root, R.id.buttonText);
      this.titleText = (TextView) required(root, R.id.titleText);
      this.iconSecond = required(root, R.id.iconSecond);
      this.confettiAnimation = (LottieAnimationView) required(root, R.id.confettiAnimation);
      this.starIcon = (ImageView) required(root, R.id.starIcon);
      this.priceText = (TextView) required(root, R.id.priceText);
      this.loadingAnimation = required(root, R.id.loadingAnimation);
      this.giftIcon = (ImageView) required(root, R.id.giftIcon);
      this.emptyStateLayout = (LinearLayout) required(root, R.id.emptyStateLayout);
      this.discountText = (TextView) required(root, R.id.discountText);
      this.bottomPanel = (LinearLayout) required(root, R.id.bottomPanel);
      this.avatarImage = (ImageView) required(root, R.id.avatarImage);
      this.actionRow = (LinearLayout) required(root, R.id.actionRow);
      this.reviewCountText = (TextView) required(root, R.id.reviewCountText);
      this.sellerText = (TextView) required(root, R.id.sellerText);
      this.successAnimation = required(root, R.id.successAnimation);
      this.valueText = (TextView) required(root, R.id.valueText);
      this.labelText = (TextView) required(root, R.id.labelText);
      this.leftPanel = (LinearLayout) required(root, R.id.leftPanel);
      this.iconThird = (ImageView) required(root, R.id.iconThird);
      this.iconFifth = (TextView) required(root, R.id.iconFifth);
      this.iconSeventh = (ImageView) required(root, R.id.iconSeventh);
      this.iconEighth = (TextView) required(root, R.id.iconEighth);
      this.footerLayout = (LinearLayout) required(root, R.id.footerLayout);
      this.pulseAnimation = required(root, R.id.pulseAnimation);
      // The nested header lookup is scoped to this section, so the headerBinding ids of other
      // sections do not interfere.
      this.headerBinding = new HeaderBindingViews(required(root, R.id.headerBinding));
    }

    /**
     * Returns the section root, which is the view the outer constructor found by id detail.
     */
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }

    /**
     * Header of the detail section: a LinearLayout root and the image below it with id image.
     */
    public static final class HeaderBindingViews {
      @NonNull
      public final LinearLayout root;

      @NonNull
      public final ImageView image;

      HeaderBindingViews(@NonNull View root) {
        this.root = (LinearLayout) root;
        this.image = (ImageView) required(root, R.id.image);
      }

      @NonNull
      public LinearLayout getRoot() {
        return root;
      }
    }
  }

  /**
   * Holds the views of the section found by id detailBinding. Like Detail, it resolves everything
   * below its own LinearLayout root.
   */
  public static final class DetailBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final View confettiAnimation;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final View iconEighth;

    @NonNull
    public final View iconFifth;

    @NonNull
    public final View iconFourth;

    @NonNull
    public final View iconThird;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView locationText;

    /**
     * A LinearLayout with id overlay below this section; it is not the outer Overlay holder,
     * though both are found by the same id.
     */
    @NonNull
    public final LinearLayout overlay;

    @NonNull
    public final View pulseAnimation;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final TextView sellerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final HeaderBindingViews headerBinding;

    @NonNull
    public final View iconSeventh;

    @NonNull
    public final View iconSecond;

    @NonNull
    public final TextView tvConnectingWith;

    @NonNull
    public final LinearLayout llCallEndingIn;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View successAnimation;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final TextView footnoteText;

    DetailBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      // iconFirst is cast to ImageView here, while the outer binding keeps iconFirst as a plain
      // View.
      this.iconFirst = (ImageView) required(root, R.id.iconFirst);
      this.footnoteText = (TextView) required(root, R.id.footnoteText);
      this.originalPriceText = (TextView) required(root, R.id.originalPriceText);
      this.captionText = (TextView) required(root, R.id.captionText);
      this.valueText = (TextView) required(root, R.id.valueText);
      this.successAnimation = required(root, R.id.successAnimation);
      this.iconSeventh = required(root, R.id.iconSeventh);
      this.iconSecond = required(root, R.id.iconSecond);
      this.tvConnectingWith = (TextView) required(root, R.id.tvConnectingWith);
      this.llCallEndingIn = (LinearLayout) required(root, R.id.llCallEndingIn);
      this.divider = required(root, R.id.divider);
      this.badgeImage = (ImageView) required(root, R.id.badgeImage);
      this.buttonText = (TextView) required(root, R.id.buttonText);
      this.confettiAnimation = required(root, R.id.confettiAnimation);
      this.dateText = (TextView) required(root, R.id.dateText);
      this.deliveryText = (TextView) required(root, R.id.deliveryText);
      this.descriptionText = (TextView) required(root, R.id.descriptionText);
      this.gridView = (RecyclerView) required(root, R.id.gridView);
      this.iconEighth = required(root, R.id.iconEighth);
      this.iconFifth = required(root, R.id.iconFifth);
      this.iconFourth = required(root, R.id.iconFourth);
      this.iconThird = required(root, R.id.iconThird);
      this.labelText = (TextView) required(root, R.id.labelText);
      this.leftPanel = (LinearLayout) required(root, R.id.leftPanel);
      this.listView = (RecyclerView) required(root, R.id.listView);
      this.locationText = (TextView) required(root, R.id.locationText);
      this.overlay = (LinearLayout) required(root, R.id.overlay);
      this.pulseAnimation = required(root, R.id.pulseAnimation);
      this.reviewCountText = (TextView) required(root, R.id.reviewCountText);
      this.sellerText = (TextView) required(root, R.id.sellerText);
      this.titleText = (TextView) required(root, R.id.titleText);
      // Built after every other view of this section was found, so a header failure is reported
      // only when the rest is present.
      this.headerBinding = new HeaderBindingViews(required(root, R.id.headerBinding));
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }

    /**
     * Header of this section, binding only its share icon below a LinearLayout root.
     */
    public static final class HeaderBindingViews {
      @NonNull
      public final LinearLayout root;

      @NonNull
      public final ImageView shareIcon;

      HeaderBindingViews(@NonNull View root) {
        // The cast needs this header's root to be a LinearLayout; the share icon is then searched
        // for below it.
        this.root = (LinearLayout) root;
        this.shareIcon = (ImageView) required(root, R.id.shareIcon);
      }

      @NonNull
      public LinearLayout getRoot() {
        return root;
      }
    }
  }

  /**
   * Holds the views of the detail screen section plus three settable values. The constructor
   * resolves every view first; the values start as null, and only the setters change them.
   */
  public static final class DetailScreen {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final View callCtaView;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final View callProgressView;

    @NonNull
    public final TextView callTimerText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LinearLayout centerPanel;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView endCallIcon;

    @NonNull
    public final TextView footnoteText;

    /**
     * Cast to the app's GifImageView2, so the layout must use that class or a subclass under
     * gifImage.
     */
    @NonNull
    public final GifImageView2 gifImage;

    @NonNull
    public final TextView graceTimerText;

    @NonNull
    public final View gridView;

    @NonNull
    public final View iconEighth;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final View iconSecond;

    @NonNull
    public final View iconSeventh;

    @NonNull
    public final View iconSixth;

    @NonNull
    public final View iconThird;

    @NonNull
    public final TextView interactionModeTxt;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView locationText;

    /**
     * menuButton and shareButton are cast to Button; a plain TextView under either id throws
     * ClassCastException.
     */
    @NonNull
    public final Button menuButton;

    /**
     * A view with id mode, separate from the value read through getMode and set through setMode.
     */
    @NonNull
    public final View mode;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final TextView sellerText;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final View successAnimation;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final HeaderBindingViews headerBinding;

    @NonNull
    public final View productButton;

    @NonNull
    public final View giftButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView muteIcon;

    // The layout's data-binding variables: whether the user may talk peer to peer ("true"), the
    // interaction-mode label shown, whether the astrologer takes calls now, and the screen's mode
    private String isUserEnabledPtoP;
    /**
     * Boxed, so it holds null until set, and callers that unbox it must handle that case.
     */
    private Boolean isAstrologerAvailable;
    /**
     * Read and written through getMode and setMode; null until first set.
     */
    private Integer modeValue;

    /**
     * Plain accessors: they store and return values and do not touch any view.
     */
    public String getIsUserEnabledPtoP() { return isUserEnabledPtoP; }
    public void setIsUserEnabledPtoP(String value) { isUserEnabledPtoP = value; }
    public Boolean getIsAstrologerAvailable() { return isAstrologerAvailable; }
    public void setIsAstrologerAvailable(Boolean value) { isAstrologerAvailable = value; }
    public Integer getMode() { return modeValue; }
    public void setMode(Integer value) { modeValue = value; }
    /**
     * Shows interactionModeTxt only for Boolean.TRUE. false and null both hide it with GONE, which
     * also frees its layout space. Example: setInteractionModeTxt(null) hides the text.
     */
    public void setInteractionModeTxt(Boolean value) {
      interactionModeTxt.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }

    DetailScreen(@NonNull View root) {
      this.root = (LinearLayout) root;
      // Lookups run in this assignment order, starting with muteIcon, and that is the order in
      // which a missing id is found.
      this.muteIcon = (ImageView) required(root, R.id.muteIcon);
      this.productButton = required(root, R.id.productButton);
      this.giftButton = required(root, R.id.giftButton);
      this.hintText = (TextView) required(root, R.id.hintText);
      this.buttonText = (TextView) required(root, R.id.buttonText);
      this.subtitleText = (TextView) required(root, R.id.subtitleText);
      this.actionRow = (LinearLayout) required(root, R.id.actionRow);
      this.badgeImage = (ImageView) required(root, R.id.badgeImage);
      this.callCtaView = required(root, R.id.callCtaView);
      this.callIcon = (ImageView) required(root, R.id.callIcon);
      this.callProgressView = required(root, R.id.callProgressView);
      this.callTimerText = (TextView) required(root, R.id.callTimerText);
      this.captionText = (TextView) required(root, R.id.captionText);
      this.centerPanel = (LinearLayout) required(root, R.id.centerPanel);
      this.deliveryText = (TextView) required(root, R.id.deliveryText);
      this.descriptionText = (TextView) required(root, R.id.descriptionText);
      this.endCallIcon = (ImageView) required(root, R.id.endCallIcon);
      this.footnoteText = (TextView) required(root, R.id.footnoteText);
      this.gifImage = (GifImageView2) required(root, R.id.gifImage);
      this.graceTimerText = (TextView) required(root, R.id.graceTimerText);
      // gridView stays a plain View in this section, while DetailBindingViews requires a
      // RecyclerView under the same id.
      this.gridView = required(root, R.id.gridView);
      this.iconEighth = required(root, R.id.iconEighth);
      this.iconFourth = (ImageView) required(root, R.id.iconFourth);
      this.iconSecond = required(root, R.id.iconSecond);
      this.iconSeventh = required(root, R.id.iconSeventh);
      this.iconSixth = required(root, R.id.iconSixth);
      this.iconThird = required(root, R.id.iconThird);
      this.interactionModeTxt = (TextView) required(root, R.id.interactionModeTxt);
      this.leftPanel = (LinearLayout) required(root, R.id.leftPanel);
      this.listView = (RecyclerView) required(root, R.id.listView);
      this.locationText = (TextView) required(root, R.id.locationText);
      this.menuButton = (Button) required(root, R.id.menuButton);
      this.mode = required(root, R.id.mode);
      this.originalPriceText = (TextView) required(root, R.id.originalPriceText);
      this.ratingText = (TextView) required(root, R.id.ratingText);
      this.reviewCountText = (TextView) required(root, R.id.reviewCountText);
      this.sellerText = (TextView) required(root, R.id.sellerText);
      this.shareButton = (Button) required(root, R.id.shareButton);
      this.successAnimation = required(root, R.id.successAnimation);
      this.timeText = (TextView) required(root, R.id.timeText);
      this.titleText = (TextView) required(root, R.id.titleText);
      this.tvFollow = (TextView) required(root, R.id.tvFollow);
      this.valueText = (TextView) required(root, R.id.valueText);
      // The header lookup is scoped to this section's root, so this headerBinding is the section's
      // own, even though other sections use the same id.
      this.headerBinding = new HeaderBindingViews(required(root, R.id.headerBinding));
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }

    /**
     * Header of the detail screen section: an overlay layout, a share icon and a second follow
     * text, all below a LinearLayout root.
     */
    public static final class HeaderBindingViews {
      @NonNull
      public final LinearLayout root;

      @NonNull
      public final LinearLayout overlayLayout;

      @NonNull
      public final ImageView shareIcon;

      @NonNull
      public final TextView tvFollow2;

      /**
       * All three header lookups search below this header only, so tvFollow2 is separate from the
       * section's tvFollow.
       */
      HeaderBindingViews(@NonNull View root) {
        this.root = (LinearLayout) root;
        this.overlayLayout = (LinearLayout) required(root, R.id.overlayLayout);
        this.shareIcon = (ImageView) required(root, R.id.shareIcon);
        this.tvFollow2 = (TextView) required(root, R.id.tvFollow2);
      }

      @NonNull
      public LinearLayout getRoot() {
        return root;
      }
    }
  }

  /**
   * Holds a few views of the section found by id detailScreenBinding. Unlike the other sections,
   * it binds its header before its other views.
   */
  public static final class DetailScreenBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final HeaderBindingViews headerBinding;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final View iconSecond;

    @NonNull
    public final View iconSeventh;

    @NonNull
    public final View leftPanel;

    @NonNull
    public final View tvCallOptions;

    DetailScreenBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      // The header is resolved first here, so a missing headerBinding id is reported before any of
      // the panel ids.
      this.headerBinding = new HeaderBindingViews(required(root, R.id.headerBinding));
      this.rightPanel = (LinearLayout) required(root, R.id.rightPanel);
      this.deliveryText = (TextView) required(root, R.id.deliveryText);
      this.iconSecond = required(root, R.id.iconSecond);
      this.iconSeventh = required(root, R.id.iconSeventh);
      // leftPanel and tvCallOptions are plain View fields; only rightPanel and deliveryText are
      // type-checked.
      this.leftPanel = required(root, R.id.leftPanel);
      this.tvCallOptions = required(root, R.id.tvCallOptions);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }

    /**
     * Holds this section's header view as it is, with no child lookups and no cast.
     */
    public static final class HeaderBindingViews {
      /** The header's own view, which the screen moves below the status bar. */
      @NonNull
      public final View rootView;

      /**
       * Accepts any view, so this holder cannot fail once required has found the headerBinding id.
       */
      HeaderBindingViews(@NonNull View rootView) {
        this.rootView = rootView;
      }
    }
  }

  /**
   * Holds the overlay section: an error text, an icon, a list and the nested astrologer details,
   * all below a LinearLayout root found by id overlay.
   */
  public static final class Overlay {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final View iconNinth;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AstrologerInfo astrologerInfo;

    Overlay(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.errorText = (TextView) required(root, R.id.errorText);
      this.iconNinth = required(root, R.id.iconNinth);
      // R.id.listView is also looked up in DetailBindingViews and DetailScreen; here the search
      // covers only this section's subtree.
      this.listView = (RecyclerView) required(root, R.id.listView);
      // AstrologerInfo is built last, so its own failures surface only after the overlay's three
      // views were found.
      this.astrologerInfo = new AstrologerInfo(required(root, R.id.astrologerInfo));
    }

    /**
     * Returns the view the outer constructor found by id overlay.
     */
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }

    /**
     * Astrologer profile views nested inside the overlay, resolved below the view with id
     * astrologerInfo.
     */
    public static final class AstrologerInfo {
      @NonNull
      public final LinearLayout root;

      @NonNull
      public final ImageView detailProfileImage;

      @NonNull
      public final TextView experienceText;

      /**
       * Cast to Material's ChipGroup, so the layout must use ChipGroup or a subclass under this
       * id.
       */
      @NonNull
      public final com.google.android.material.chip.ChipGroup expertiseChipGroup;

      @NonNull
      public final TextView nameText;

      @NonNull
      public final ImageView profileImage;

      @NonNull
      public final TextView profileNameText;

      @NonNull
      public final TextView ratingLabel;

      @NonNull
      public final TextView ratingText;

      @NonNull
      public final TextView scheduleText;

      @NonNull
      public final TextView topicText;

      AstrologerInfo(@NonNull View root) {
        // ratingText here is looked up below astrologerInfo only; the outer binding's ratingText
        // and DetailScreen's are found in their own scopes.
        this.root = (LinearLayout) root;
        this.detailProfileImage = (ImageView) required(root, R.id.detailProfileImage);
        this.experienceText = (TextView) required(root, R.id.experienceText);
        this.expertiseChipGroup = (com.google.android.material.chip.ChipGroup) required(root, R.id.expertiseChipGroup);
        this.nameText = (TextView) required(root, R.id.nameText);
        this.profileImage = (ImageView) required(root, R.id.profileImage);
        this.profileNameText = (TextView) required(root, R.id.profileNameText);
        this.ratingLabel = (TextView) required(root, R.id.ratingLabel);
        this.ratingText = (TextView) required(root, R.id.ratingText);
        this.scheduleText = (TextView) required(root, R.id.scheduleText);
        this.topicText = (TextView) required(root, R.id.topicText);
      }

      @NonNull
      public LinearLayout getRoot() {
        return root;
      }
    }
  }
}
