/*
 * Binds the astrologer profile layout's views to final fields, including call and chat controls,
 * follow and gift buttons, progress views and status texts. It also builds five nested holders for
 * grouped sections. Only bind creates it. The private constructor resolves the flat views first,
 * then each section's root, and each holder resolves its own children below that root. Unlike the
 * other bindings' helpers, required here calls findViewById on the given view itself, so that view
 * can match its own id. A missing id anywhere throws NullPointerException naming it, so a returned
 * binding has every field and every section field set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

/**
 * View binding for activity_astro_profile, the astrologer's profile screen (AstroProfile). The root
 * is named three ways by the screen's helpers (root, rootLayout, rootView); the sections the
 * helpers reach into (about, banners, queue, queue status, tarot) are small groups of their own.
 */
public final class AstroProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView averageRatingText;

  @NonNull
  public final LinearLayout callButton;

  @NonNull
  public final LinearLayout chatButton;

  @NonNull
  public final LinearLayout callButtonLayout;

  @NonNull
  public final TextView callButtonText;

  @NonNull
  public final TextView chatButtonText;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final LinearLayout callNotifyLayout;

  @NonNull
  public final LinearLayout chatNotifyLayout;

  @NonNull
  public final TextView callStatusText;

  @NonNull
  public final TextView chatStatusText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar downloadView;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView giftButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout loggedInLayout;

  @NonNull
  public final TextView primaryActionButton;

  @NonNull
  public final TextView secondaryActionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout promptLayout;

  @NonNull
  public final TextView statusMessageText;

  @NonNull
  public final View statusPlaceholder;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AboutLayout aboutLayout;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final QueueLayout queueLayout;

  @NonNull
  public final QueueStatusLayout queueStatusLayout;

  @NonNull
  public final TarotLayout tarotLayout;

  private AstroProfileBinding(@NonNull View root) {
    this.root = (CoordinatorLayout) root;
    // Both aliases are set from the cast field, so all three refer to one CoordinatorLayout
    // object.
    this.rootLayout = this.root;
    this.rootView = this.root;
    // Lookups run in field order, so when several ids are missing the exception names the first of
    // them; for example, averageRatingText is checked before callButton.
    this.averageRatingText = (TextView) required(root, R.id.averageRatingText);
    this.callButton = (LinearLayout) required(root, R.id.callButton);
    this.chatButton = (LinearLayout) required(root, R.id.chatButton);
    this.callButtonLayout = (LinearLayout) required(root, R.id.callButtonLayout);
    this.callButtonText = (TextView) required(root, R.id.callButtonText);
    this.chatButtonText = (TextView) required(root, R.id.chatButtonText);
    this.callIcon = (ImageView) required(root, R.id.callIcon);
    this.chatIcon = (ImageView) required(root, R.id.chatIcon);
    this.callNotifyLayout = (LinearLayout) required(root, R.id.callNotifyLayout);
    this.chatNotifyLayout = (LinearLayout) required(root, R.id.chatNotifyLayout);
    this.callStatusText = (TextView) required(root, R.id.callStatusText);
    this.chatStatusText = (TextView) required(root, R.id.chatStatusText);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    // downloadView, like loadingView and progressBar, is cast to ProgressBar, so each of these ids
    // must name a ProgressBar in the layout.
    this.downloadView = (ProgressBar) required(root, R.id.downloadView);
    this.followButton = (TextView) required(root, R.id.followButton);
    this.giftButton = (TextView) required(root, R.id.giftButton);
    this.loadingView = (ProgressBar) required(root, R.id.loadingView);
    this.loggedInLayout = (LinearLayout) required(root, R.id.loggedInLayout);
    this.primaryActionButton = (TextView) required(root, R.id.primaryActionButton);
    this.secondaryActionButton = (TextView) required(root, R.id.secondaryActionButton);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.promptLayout = (LinearLayout) required(root, R.id.promptLayout);
    this.statusMessageText = (TextView) required(root, R.id.statusMessageText);
    this.statusPlaceholder = required(root, R.id.statusPlaceholder);
    this.statusText = (TextView) required(root, R.id.statusText);
    // Section roots are resolved only after every flat view. Each holder then searches inside its
    // own section, so its child ids need only be unique within that section's subtree.
    this.aboutLayout = new AboutLayout(required(root, R.id.aboutLayout));
    this.bannerLayout = new BannerLayout(required(root, R.id.bannerLayout));
    this.queueLayout = new QueueLayout(required(root, R.id.queueLayout));
    this.queueStatusLayout = new QueueStatusLayout(required(root, R.id.queueStatusLayout));
    this.tarotLayout = new TarotLayout(required(root, R.id.tarotLayout));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /** Binds the inflated activity_astro_profile; a missing view fails with its resource name. */
  @NonNull
  public static AstroProfileBinding bind(@NonNull View root) {
    return new AstroProfileBinding(root);
  }

  static View required(View parent, int id) {
    // findViewById checks parent itself and then its descendants, returning the first match or
    // null when none is found. For example, a section root passed in would be returned for its own
    // id.
    View view = parent.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form for the message. An
      // id that is not a resource would make this call throw Resources.NotFoundException instead.
      String missingId = parent.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /**
   * The about section's root must be a LinearLayout or construction fails with ClassCastException.
   * Its three children are then resolved below it with the outer class's required.
   */
  public static final class AboutLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView aboutText;

    @NonNull
    public final TextView readMoreText;

    @NonNull
    public final View readMoreView;

    /**
     * The root passed in is the view found for R.id.aboutLayout.
     */
    AboutLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.aboutText = (TextView) required(root, R.id.aboutText);
      this.readMoreText = (TextView) required(root, R.id.readMoreText);
      this.readMoreView = required(root, R.id.readMoreView);
    }
  }

  /**
   * Both banners are looked up below the banner section root and must be ImageViews.
   */
  public static final class BannerLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView firstBanner;

    @NonNull
    public final ImageView secondBanner;

    BannerLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.firstBanner = (ImageView) required(root, R.id.firstBanner);
      this.secondBanner = (ImageView) required(root, R.id.secondBanner);
    }
  }

  /**
   * Field names drop the queue prefix that the ids carry; for example, progressLayout is bound
   * from R.id.queueProgressLayout.
   */
  public static final class QueueLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final ImageView viewMoreIcon;

    @NonNull
    public final ImageView viewMoreIconBottom;

    @NonNull
    public final TextView viewMoreText;

    QueueLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.progressLayout = (LinearLayout) required(root, R.id.queueProgressLayout);
      this.retryLayout = (LinearLayout) required(root, R.id.queueRetryLayout);
      this.viewMoreIcon = (ImageView) required(root, R.id.queueViewMoreIcon);
      this.viewMoreIconBottom = (ImageView) required(root, R.id.queueViewMoreIconBottom);
      this.viewMoreText = (TextView) required(root, R.id.queueViewMoreText);
    }
  }

  /**
   * All three children are typed View, so only their presence is checked, never their widget type.
   */
  public static final class QueueStatusLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View contentView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final View loadingView;

    QueueStatusLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.contentView = required(root, R.id.queueStatusContent);
      this.emptyView = required(root, R.id.queueStatusEmpty);
      this.loadingView = required(root, R.id.queueStatusLoading);
    }
  }

  /**
   * Like QueueStatusLayout, this binds by presence only: both views are plain View fields, found
   * below the tarot section root.
   */
  public static final class TarotLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View errorView;

    @NonNull
    public final View loadingView;

    TarotLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.errorView = required(root, R.id.tarotErrorView);
      this.loadingView = required(root, R.id.tarotLoadingView);
    }
  }
}
