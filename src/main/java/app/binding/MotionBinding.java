/*
 * Binds one MotionLayout-rooted layout shared by several zodiac detail screens. inflate checks a
 * fixed list of ids in order and throws a NullPointerException naming the first missing one. The
 * constructor stores the checked views and then looks up a second set of fields under the root,
 * many of them new names for views already held, such as loveText for ratingText. Ids the layout
 * lacks leave those second-set fields null, and the nested ToolbarLayout wraps the toolbar
 * container even when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

import apm.config.ApmConfigHandler;

public final class MotionBinding implements ViewBinding {
    /**
     * inflate passes one MotionLayout as both rootLayout and detailMotion, so the two fields hold
     * the same object.
     */
    public final MotionLayout rootLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView ratingText;
    public final TextView statusText;
    public final TextView captionText;
    /**
     * The ApmConfigHandler.bindCardLayout result for the view with id includedPanel, not that view
     * itself.
     */
    public final ApmConfigHandler includedPanel;
    public final ImageView bannerImage;
    public final ImageView thumbnail;
    public final TextView priceText;
    public final NestedScrollView scrollView;
    public final MotionLayout detailMotion;

    public final TextView timeText;
    public final TextView dateText;
    public final ImageView imageView;
    public final TextView reviewText;
    public final LinearLayout summaryLayout;
    public final TextView hintText;
    public final TextView subtitleText;
    public final TextView sourceText;
    public final TextView infoText;
    public final ImageView closeIcon;

  // Views its other screens read, found under the root. Each screen fills one set: the love and personality
  // screens' sign header and trait texts are the views the teen and professional screens fill (the sign's band:
  // picture, name, dates; the four texts of summaryLayout), so that no screen shows the others' empty rows.
  public final View contentLayout;
  public final View errorLayout;
  public final View headerLayout;
  public final View loveTab;
  public final android.widget.TextView loveText;
  public final android.widget.TextView loveTitle;
  public final android.widget.TextView loverText;
  public final View noInternetLayout;
  public final View personalityTab;
  public final android.widget.TextView personalityText;
  public final android.widget.TextView personalityTitle;
  public final android.widget.TextView professionText;
  public final View professionalTab;
  public final android.widget.TextView professionalText;
  public final android.widget.TextView professionalTitle;
  public final View retryButton;
  /**
   * Assigned from the same parameter as rootLayout.
   */
  public final View root;
  public final View shareButton;
  public final View shareIcon;
  public final android.widget.TextView signDateText;
  public final android.widget.ImageView signImage;
  public final android.widget.TextView signNameText;
  public final View teenTab;
  public final android.widget.TextView teenText;
  public final android.widget.TextView teenTitle;
  /**
   * The wrapper itself is always non-null; only its inner views can be null.
   */
  public final ToolbarLayout toolbarLayout;
  public final android.widget.TextView zodiacDate;
  public final android.widget.ImageView zodiacImage;
  public final android.widget.TextView zodiacName;

    public MotionBinding(MotionLayout rootLayout, TextView titleText, ImageView imageView, TextView dateText, TextView timeText, TextView sourceText, ImageView thumbnail, LinearLayout summaryLayout, MotionLayout detailMotion, TextView infoText, TextView hintText, TextView subtitleText, TextView captionText, LinearLayout footerLayout, ImageView closeIcon, NestedScrollView scrollView, ImageView bannerImage, ApmConfigHandler includedPanel, TextView priceText, TextView ratingText, TextView reviewText, TextView statusText) {
        // The lookups after this block use the rootLayout parameter, which with inflate is the
        // whole inflated tree, so they can reach views already passed in as arguments.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.dateText = dateText;
        this.timeText = timeText;
        this.sourceText = sourceText;
        this.thumbnail = thumbnail;
        this.summaryLayout = summaryLayout;
        this.detailMotion = detailMotion;
        this.infoText = infoText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.closeIcon = closeIcon;
        this.scrollView = scrollView;
        this.bannerImage = bannerImage;
        this.includedPanel = includedPanel;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.statusText = statusText;
    // contentLayout is found by summaryLayout's id and headerLayout by imageView's, so each is the
    // same object as that argument field, and writing through either name changes one view.
    this.contentLayout = rootLayout.findViewById(R.id.summaryLayout);
    this.errorLayout = rootLayout.findViewById(R.id.errorLayout);
    this.headerLayout = rootLayout.findViewById(R.id.imageView);
    // The tabs, retry and share views and the error and no-internet panels use ids that inflate
    // does not require, so each is null when the layout lacks it.
    this.loveTab = rootLayout.findViewById(R.id.loveTab);
    // loveText and loverText both resolve ratingText's id, so all three fields name one TextView;
    // setText on loveText changes what ratingText shows.
    this.loveText = rootLayout.findViewById(R.id.ratingText);
    // The love and personality tabs' titles are the views the teen and professional screens listen on.
    this.loveTitle = rootLayout.findViewById(R.id.captionText);
    this.loverText = rootLayout.findViewById(R.id.ratingText);
    this.noInternetLayout = rootLayout.findViewById(R.id.noInternetLayout);
    this.personalityTab = rootLayout.findViewById(R.id.personalityTab);
    // personalityText and personalityTitle reuse the priceText and hintText views.
    this.personalityText = rootLayout.findViewById(R.id.priceText);
    this.personalityTitle = rootLayout.findViewById(R.id.hintText);
    // professionText and professionalText both resolve reviewText, the same view the reviewText
    // field holds.
    this.professionText = rootLayout.findViewById(R.id.reviewText);
    this.professionalTab = rootLayout.findViewById(R.id.professionalTab);
    this.professionalText = rootLayout.findViewById(R.id.reviewText);
    this.professionalTitle = rootLayout.findViewById(R.id.professionalTitle);
    this.retryButton = rootLayout.findViewById(R.id.retryButton);
    this.root = rootLayout;
    this.shareButton = rootLayout.findViewById(R.id.shareButton);
    this.shareIcon = rootLayout.findViewById(R.id.shareIcon);
    // signDateText and zodiacDate both take motionTitleText, the id inflate stores as titleText,
    // so those three fields share one view; in the same way signImage and zodiacImage match
    // thumbnail, and signNameText and zodiacName match statusText.
    this.signDateText = rootLayout.findViewById(R.id.motionTitleText);
    this.signImage = rootLayout.findViewById(R.id.thumbnail);
    this.signNameText = rootLayout.findViewById(R.id.statusText);
    this.teenTab = rootLayout.findViewById(R.id.teenTab);
    // teenText is infoText's view, while teenTitle, like professionalTitle, has an id of its own.
    this.teenText = rootLayout.findViewById(R.id.infoText);
    this.teenTitle = rootLayout.findViewById(R.id.teenTitle);
    // The container is passed as found and may be null; ToolbarLayout turns a null container into
    // all-null fields instead of throwing.
    this.toolbarLayout = new ToolbarLayout(rootLayout.findViewById(R.id.toolbarLayout));
    this.zodiacDate = rootLayout.findViewById(R.id.motionTitleText);
    this.zodiacImage = rootLayout.findViewById(R.id.thumbnail);
    this.zodiacName = rootLayout.findViewById(R.id.statusText);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static MotionBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned tree is detached.
        View root = inflater.inflate(R.layout.motion, null, false);
        int id;
        // Each failed check records its id and leaves the labeled block, skipping the return; only
        // a run in which every check passes returns, and the first missing id in this order is the
        // one reported.
        missingId:
        {
            // cvSummary and motionHeaderLayout are required but are not passed to the constructor;
            // the headerLayout field later comes from imageView's id instead.
            CardView cvSummary = ViewBindings.findChildViewById(root, R.id.cvSummary);
            if (cvSummary == null) {
                id = R.id.cvSummary;
                break missingId;
            }
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, R.id.motionHeaderLayout);
            if (headerLayout == null) {
                id = R.id.motionHeaderLayout;
                break missingId;
            }
            // The ids motionTitleText and motionSubtitleText feed the titleText and subtitleText
            // fields, so look for these prefixed ids when editing the layout.
            TextView titleText = ViewBindings.findChildViewById(root, R.id.motionTitleText);
            if (titleText == null) {
                id = R.id.motionTitleText;
                break missingId;
            }
            ImageView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
            if (imageView == null) {
                id = R.id.imageView;
                break missingId;
            }
            TextView dateText = ViewBindings.findChildViewById(root, R.id.dateText);
            if (dateText == null) {
                id = R.id.dateText;
                break missingId;
            }
            TextView timeText = ViewBindings.findChildViewById(root, R.id.timeText);
            if (timeText == null) {
                id = R.id.timeText;
                break missingId;
            }
            TextView sourceText = ViewBindings.findChildViewById(root, R.id.sourceText);
            if (sourceText == null) {
                id = R.id.sourceText;
                break missingId;
            }
            ImageView thumbnail = ViewBindings.findChildViewById(root, R.id.thumbnail);
            if (thumbnail == null) {
                id = R.id.thumbnail;
                break missingId;
            }
            LinearLayout summaryLayout = ViewBindings.findChildViewById(root, R.id.summaryLayout);
            if (summaryLayout == null) {
                id = R.id.summaryLayout;
                break missingId;
            }
            // The root cast sits between the checks: a root that is not a MotionLayout throws
            // ClassCastException here, after nine ids have passed and before infoText is checked.
            MotionLayout detailMotion = (MotionLayout) root;
            TextView infoText = ViewBindings.findChildViewById(root, R.id.infoText);
            if (infoText == null) {
                id = R.id.infoText;
                break missingId;
            }
            TextView hintText = ViewBindings.findChildViewById(root, R.id.hintText);
            if (hintText == null) {
                id = R.id.hintText;
                break missingId;
            }
            TextView subtitleText = ViewBindings.findChildViewById(root, R.id.motionSubtitleText);
            if (subtitleText == null) {
                id = R.id.motionSubtitleText;
                break missingId;
            }
            TextView captionText = ViewBindings.findChildViewById(root, R.id.captionText);
            if (captionText == null) {
                id = R.id.captionText;
                break missingId;
            }
            LinearLayout footerLayout = ViewBindings.findChildViewById(root, R.id.footerLayout);
            if (footerLayout == null) {
                id = R.id.footerLayout;
                break missingId;
            }
            // closeIcon is read from R.id.iconView, the same id name CalrolixBinding stores as
            // iconView.
            ImageView closeIcon = ViewBindings.findChildViewById(root, R.id.iconView);
            if (closeIcon == null) {
                id = R.id.iconView;
                break missingId;
            }
            NestedScrollView scrollView = ViewBindings.findChildViewById(root, R.id.scrollView);
            if (scrollView == null) {
                id = R.id.scrollView;
                break missingId;
            }
            ImageView bannerImage = ViewBindings.findChildViewById(root, R.id.bannerImage);
            if (bannerImage == null) {
                id = R.id.bannerImage;
                break missingId;
            }
            View includedPanel = ViewBindings.findChildViewById(root, R.id.includedPanel);
            if (includedPanel == null) {
                id = R.id.includedPanel;
                break missingId;
            }
            // bindCardLayout runs only once includedPanel is known to be non-null, and its result,
            // not the raw view, goes to the constructor.
            ApmConfigHandler includedPanel1 = ApmConfigHandler.bindCardLayout(includedPanel);
            TextView priceText = ViewBindings.findChildViewById(root, R.id.priceText);
            if (priceText == null) {
                id = R.id.priceText;
                break missingId;
            }
            TextView ratingText = ViewBindings.findChildViewById(root, R.id.ratingText);
            if (ratingText == null) {
                id = R.id.ratingText;
                break missingId;
            }
            TextView reviewText = ViewBindings.findChildViewById(root, R.id.reviewText);
            if (reviewText == null) {
                id = R.id.reviewText;
                break missingId;
            }
            TextView statusText = ViewBindings.findChildViewById(root, R.id.statusText);
            if (statusText == null) {
                id = R.id.statusText;
                break missingId;
            }
            // detailMotion is passed twice, as rootLayout and as detailMotion; the parameter order
            // differs from the check order, so match arguments by name.
            return new MotionBinding(detailMotion, titleText, imageView, dateText, timeText, sourceText, thumbnail, summaryLayout, detailMotion, infoText, hintText, subtitleText, captionText, footerLayout, closeIcon, scrollView, bannerImage, includedPanel1, priceText, ratingText, reviewText, statusText);
        }
        // getResourceName yields a package:id/entry name, for example one ending in id/cvSummary
        // when that card is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  /**
   * The zodiac detail screens' included toolbar: the toolbar, its title (title and titleText
   * name the same view), the back button and the action icon (actionIcon and notificationIcon
   * name the same view). Every view is null where the layout has no toolbar.
   */
  public static final class ToolbarLayout {
    public final View root;
    public final View toolbar;
    public final View title;
    public final View titleText;
    public final View backButton;
    public final View actionIcon;
    public final View notificationIcon;

    /**
     * Package-private, so only code in app.binding creates it; each lookup is guarded, so a null
     * root gives null views. title is set before titleText copies it, and actionIcon before
     * notificationIcon, because each copy reads a final field that must already be assigned.
     */
    ToolbarLayout(View root) {
      this.root = root;
      this.toolbar = root != null ? root.findViewById(R.id.toolbar) : null;
      this.title = root != null ? root.findViewById(R.id.toolbarTitle) : null;
      this.titleText = title;
      this.backButton = root != null ? root.findViewById(R.id.backButton) : null;
      this.actionIcon = root != null ? root.findViewById(R.id.actionIcon) : null;
      this.notificationIcon = actionIcon;
    }
  }
}
