/*
 * Exposes the views of an expandable list row as final fields, built in one of two ways. inflate
 * and bind inflate or take the expandable_item layout and resolve every field by id with required,
 * each under its own id. The public constructor instead receives views already found by its caller
 * and does no lookup at all. Several field pairs then point at one and the same view, so a change
 * made through either name of a pair shows in both. getRoot returns the ViewGroup given or found,
 * typed as ViewGroup rather than a specific layout class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for expandable_item.
 */
public final class ExpandableItemBinding implements ViewBinding {
  /**
   * Typed as ViewGroup, so any layout class may be the root, unlike the FrameLayout roots of the
   * other bindings in this package.
   */
  @NonNull
  public final ViewGroup root;

  /**
   * Through bind this field is found under its own collapsedView id; through the public
   * constructor it is the same object as upcomingView.
   */
  @NonNull
  public final View collapsedView;

  @NonNull
  public final View consultationView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final ImageView expandableButton;

  @NonNull
  public final View expandedView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final View layoutExpandable;

  @NonNull
  public final View layoutFileStatus;

  @NonNull
  public final View layoutLastReviewedDate;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Through the public constructor this is the same ImageView as expandableButton, so a change
   * made through either name shows on the one view.
   */
  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBaseAmount;

  @NonNull
  public final TextView tvConsultationDate;

  @NonNull
  public final TextView tvConsultationTime;

  @NonNull
  public final TextView tvCreatedDateTime;

  @NonNull
  public final TextView tvCurrentAmount;

  @NonNull
  public final TextView tvDiscountAmount;

  /**
   * tvFileStatus and tvLastReviewedDate are plain View despite their tv prefix, so no TextView
   * cast is required under those ids.
   */
  @NonNull
  public final View tvFileStatus;

  @NonNull
  public final View tvLastReviewedDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPlaced;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final View upcomingView;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwo;

  private ExpandableItemBinding(@NonNull View root) {
    // A root that is not a ViewGroup fails this cast with ClassCastException before any lookup.
    this.root = (ViewGroup) root;
    // Every field, aliased or not, is looked up under its own id here, so the layout must hold a
    // distinct view for each of them.
    this.collapsedView = required(root, R.id.collapsedView);
    this.consultationView = required(root, R.id.consultationView);
    // countText comes from its own id here, but from tvDiscountAmount in the public constructor.
    this.countText = (TextView) required(root, R.id.countText);
    this.detailOne = (TextView) required(root, R.id.detailOne);
    this.detailTwo = (TextView) required(root, R.id.detailTwo);
    this.expandableButton = (ImageView) required(root, R.id.expandableButton);
    this.expandedView = required(root, R.id.expandedView);
    this.footerText = (TextView) required(root, R.id.footerText);
    this.headerText = (TextView) required(root, R.id.headerText);
    this.labelOne = (TextView) required(root, R.id.labelOne);
    this.labelTwo = (TextView) required(root, R.id.labelTwo);
    this.layoutExpandable = required(root, R.id.layoutExpandable);
    this.layoutFileStatus = required(root, R.id.layoutFileStatus);
    this.layoutLastReviewedDate = required(root, R.id.layoutLastReviewedDate);
    this.subtitleView = (TextView) required(root, R.id.subtitleView);
    this.titleView = (TextView) required(root, R.id.titleView);
    this.toggleIcon = (ImageView) required(root, R.id.toggleIcon);
    this.tvAmount = (TextView) required(root, R.id.tvAmount);
    this.tvBaseAmount = (TextView) required(root, R.id.tvBaseAmount);
    this.tvConsultationDate = (TextView) required(root, R.id.tvConsultationDate);
    this.tvConsultationTime = (TextView) required(root, R.id.tvConsultationTime);
    this.tvCreatedDateTime = (TextView) required(root, R.id.tvCreatedDateTime);
    this.tvCurrentAmount = (TextView) required(root, R.id.tvCurrentAmount);
    this.tvDiscountAmount = (TextView) required(root, R.id.tvDiscountAmount);
    this.tvFileStatus = required(root, R.id.tvFileStatus);
    this.tvLastReviewedDate = required(root, R.id.tvLastReviewedDate);
    this.tvOrderId = (TextView) required(root, R.id.tvOrderId);
    this.tvOrderPlaced = (TextView) required(root, R.id.tvOrderPlaced);
    this.tvPlanName = (TextView) required(root, R.id.tvPlanName);
    this.tvPlanType = (TextView) required(root, R.id.tvPlanType);
    this.tvRechargeAmount = (TextView) required(root, R.id.tvRechargeAmount);
    this.upcomingView = required(root, R.id.upcomingView);
    this.valueFive = (TextView) required(root, R.id.valueFive);
    this.valueFour = (TextView) required(root, R.id.valueFour);
    this.valueOne = (TextView) required(root, R.id.valueOne);
    this.valueSeven = (TextView) required(root, R.id.valueSeven);
    this.valueSix = (TextView) required(root, R.id.valueSix);
    this.valueThree = (TextView) required(root, R.id.valueThree);
    this.valueTwo = (TextView) required(root, R.id.valueTwo);
  }

  /**
   * The recharge history row (row_expandable) bound by hand in ExpandableAdapter, in its order. The
   * row's toggle is the expand button, its collapsed and expanded parts the upcoming and
   * consultation views; the font names the holder uses take the row's text views one each.
   */
  public ExpandableItemBinding(@NonNull ViewGroup root, @NonNull View layoutExpandable, @NonNull View upcomingView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView expandableButton,
      @NonNull View tvFileStatus, @NonNull View layoutLastReviewedDate, @NonNull View tvLastReviewedDate,
      @NonNull View layoutFileStatus, @NonNull View consultationView, @NonNull TextView tvConsultationTime,
      @NonNull TextView tvBaseAmount, @NonNull TextView tvConsultationDate, @NonNull TextView tvOrderPlaced,
      @NonNull TextView tvCreatedDateTime, @NonNull TextView tvCurrentAmount, @NonNull TextView tvOrderId,
      @NonNull TextView tvPlanType, @NonNull TextView tvRechargeAmount, @NonNull TextView tvAmount,
      @NonNull TextView tvPlanName, @NonNull TextView tvDiscountAmount, @NonNull TextView detailLabel,
      @NonNull TextView detailValue) {
    // No id is resolved and nothing checks that the views belong to root. Any view a caller passes
    // is stored as given, and the missing-view failure of bind never applies.
    this.root = root;
    this.layoutExpandable = layoutExpandable;
    this.upcomingView = upcomingView;
    // The titleText and subtitleText parameters fill titleView and subtitleView; the parameter
    // names differ from the field names.
    this.titleView = titleText;
    this.subtitleView = subtitleText;
    this.expandableButton = expandableButton;
    this.tvFileStatus = tvFileStatus;
    this.layoutLastReviewedDate = layoutLastReviewedDate;
    this.tvLastReviewedDate = tvLastReviewedDate;
    this.layoutFileStatus = layoutFileStatus;
    this.consultationView = consultationView;
    this.tvConsultationTime = tvConsultationTime;
    this.tvBaseAmount = tvBaseAmount;
    this.tvConsultationDate = tvConsultationDate;
    this.tvOrderPlaced = tvOrderPlaced;
    this.tvCreatedDateTime = tvCreatedDateTime;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvOrderId = tvOrderId;
    this.tvPlanType = tvPlanType;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvAmount = tvAmount;
    this.tvPlanName = tvPlanName;
    this.tvDiscountAmount = tvDiscountAmount;
    // detailLabel and detailValue fill only labelOne and valueOne; no other field shares these two
    // views.
    this.labelOne = detailLabel;
    this.valueOne = detailValue;
    // The assignments from here on give second names to views already stored above, each copying a
    // field set earlier in this constructor.
    this.toggleIcon = expandableButton;
    this.collapsedView = upcomingView;
    this.expandedView = consultationView;
    this.headerText = tvConsultationTime;
    this.footerText = tvBaseAmount;
    this.labelTwo = tvConsultationDate;
    // valueTwo through valueSeven take, in order, tvOrderPlaced, tvCreatedDateTime,
    // tvCurrentAmount, tvOrderId, tvPlanType and tvRechargeAmount.
    this.valueTwo = tvOrderPlaced;
    this.valueThree = tvCreatedDateTime;
    this.valueFour = tvCurrentAmount;
    this.valueFive = tvOrderId;
    this.valueSix = tvPlanType;
    this.valueSeven = tvRechargeAmount;
    this.detailOne = tvAmount;
    this.detailTwo = tvPlanName;
    // The last alias makes countText the discount amount view, so text set on countText replaces
    // what was set on tvDiscountAmount.
    this.countText = tvDiscountAmount;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so inflate returns the row root; the caller's parent is only used
    // for layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated expandable_item; a missing view fails with its resource name. */
  @NonNull
  public static ExpandableItemBinding bind(@NonNull View root) {
    // This path always goes through the id lookups of the private constructor, unlike the public
    // constructor, which takes the views directly.
    return new ExpandableItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // When root is not a ViewGroup every lookup fails, and here that case is already rejected
    // earlier by the root cast.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child's findViewById checks the child and its descendants; with a repeated id the
        // first child in index order supplies the view.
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
