/*
 * Looks up each view the loyalty screen's activity uses, by ID beneath one root view, casts it to
 * its widget type and stores it in the matching field of that activity. unbind later undoes every
 * assignment. The one-argument constructor passes the window's decor view to the two-argument one,
 * so it must run after the activity's content view is set. Every lookup is required, so a missing
 * ID or a wrong widget type stops construction with an exception. No listeners are attached here,
 * so unbind only has to null fields.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

/**
 * As an Unbinder, this class exposes a single unbind call that reverses every field assignment
 * made by the constructor.
 */
public class LoyaltyScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null is the only
   * record that the bindings were cleared.
   */
  private LoyaltyScreenActivity target;

  /**
   * Entry point for an activity whose layout is already in place; target must not be null, since
   * getWindow is called on it straight away.
   */
  public LoyaltyScreenActivity_ViewBinding(LoyaltyScreenActivity target) {
    // The decor view is the top of the window's view tree, so views inside the toolbar and the
    // content layout can both be found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that has every listed ID somewhere beneath it, so the same fields can
   * be bound from a root other than the decor view.
   */
  public LoyaltyScreenActivity_ViewBinding(LoyaltyScreenActivity target, View source) {
    this.target = target;

    // Each line finds the view by ID under source, casts it to the given class and assigns it; the
    // quoted text names the field in the IllegalStateException thrown when the view is absent or
    // of another type.
    target.mTrialPackSpinner = Utils.findRequiredViewAsType(source, R.id.trial_pack_spinner, "field 'mTrialPackSpinner'", Spinner.class);
    target.mFreePackSpinner = Utils.findRequiredViewAsType(source, R.id.free_pack_spinner, "field 'mFreePackSpinner'", Spinner.class);
    target.mRechargeButton = Utils.findRequiredViewAsType(source, R.id.recharge_button, "field 'mRechargeButton'", Button.class);
    target.mCheckLoyaltyButton = Utils.findRequiredViewAsType(source, R.id.check_loyalty_button, "field 'mCheckLoyaltyButton'", Button.class);
    // Only the RecyclerView reference is stored; this class sets no adapter or layout manager on
    // it.
    target.mFrequentlyAskRecyclerView = Utils.findRequiredViewAsType(source, R.id.frequently_ask_recycler_view, "field 'mFrequentlyAskRecyclerView'", RecyclerView.class);
    target.mSubmitFaqButton = Utils.findRequiredViewAsType(source, R.id.submit_faq_button, "field 'mSubmitFaqButton'", Button.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'mEmailEdit'", EditText.class);
    target.mFAQEdit = Utils.findRequiredViewAsType(source, R.id.faq_query_edit, "field 'mFAQEdit'", EditText.class);
    target.mClaimPackProgressBar = Utils.findRequiredViewAsType(source, R.id.claim_pack_progress_bar, "field 'mClaimPackProgressBar'", ProgressBar.class);
    target.mTrailPackProgressBar = Utils.findRequiredViewAsType(source, R.id.trail_pack_progress_bar, "field 'mTrailPackProgressBar'", ProgressBar.class);
    target.mFaqProgressBar = Utils.findRequiredViewAsType(source, R.id.faq_progress_bar, "field 'mFaqProgressBar'", ProgressBar.class);
    target.mClaimPointViewRelative = Utils.findRequiredViewAsType(source, R.id.claim_pack_relative, "field 'mClaimPointViewRelative'", RelativeLayout.class);
    target.mTrialPackViewRelative = Utils.findRequiredViewAsType(source, R.id.trial_pack_view_relative, "field 'mTrialPackViewRelative'", RelativeLayout.class);
    // Field names here must match the activity's fields exactly, so renaming a field means
    // changing this line and its partner in unbind together.
    target.tvAfterLoayaltyPoints = Utils.findRequiredViewAsType(source, R.id.tvAfterLoayaltyPoints, "field 'tvAfterLoayaltyPoints'", TextView.class);
    target.mHowYouWinTitle = Utils.findRequiredViewAsType(source, R.id.how_you_win_title, "field 'mHowYouWinTitle'", TextView.class);
    target.relvLoyaltyIfYouRech = Utils.findRequiredViewAsType(source, R.id.relvLoyaltyIfYouRech, "field 'relvLoyaltyIfYouRech'", RelativeLayout.class);
    target.mImgVGiftAnimation = Utils.findRequiredViewAsType(source, R.id.imgVGiftAnimation, "field 'mImgVGiftAnimation'", ImageView.class);
    // The three refresh images are bound like any other ImageView; no click handling is set up for
    // them in this class.
    target.mTrailPackRefreshImage = Utils.findRequiredViewAsType(source, R.id.trail_pack_refresh_image, "field 'mTrailPackRefreshImage'", ImageView.class);
    target.mClaimPackRefreshImage = Utils.findRequiredViewAsType(source, R.id.claim_pack_refresh_image, "field 'mClaimPackRefreshImage'", ImageView.class);
    target.mFaqRefreshImage = Utils.findRequiredViewAsType(source, R.id.faq_refresh_image, "field 'mFaqRefreshImage'", ImageView.class);
    target.mTrialPackLoyaltyPointText = Utils.findRequiredViewAsType(source, R.id.trial_pack_loyalty_point_text, "field 'mTrialPackLoyaltyPointText'", TextView.class);
    target.mAnimationBonusPackText = Utils.findRequiredViewAsType(source, R.id.animation_bonus_pack_text, "field 'mAnimationBonusPackText'", TextView.class);
    target.mBonusPackLoyaltyPointText = Utils.findRequiredViewAsType(source, R.id.bonus_pack_loyalty_point_text, "field 'mBonusPackLoyaltyPointText'", TextView.class);
    target.mStillDoubtText = Utils.findRequiredViewAsType(source, R.id.still_doubt_text, "field 'mStillDoubtText'", TextView.class);
    target.mLoadFaqText = Utils.findRequiredViewAsType(source, R.id.load_faq_text, "field 'mLoadFaqText'", TextView.class);
    target.mExtraPointId = Utils.findRequiredViewAsType(source, R.id.extra_point_id, "field 'mExtraPointId'", TextView.class);
    target.mSelectRechargePackTitle = Utils.findRequiredViewAsType(source, R.id.select_recharge_pack_title, "field 'mSelectRechargePackTitle'", TextView.class);
    target.mSelectPointFreePackTitle = Utils.findRequiredViewAsType(source, R.id.select_point_free_pack_title, "field 'mSelectPointFreePackTitle'", TextView.class);
    target.mSelectRechargePackSubtitle = Utils.findRequiredViewAsType(source, R.id.select_recharge_pack_subtitle, "field 'mSelectRechargePackSubtitle'", TextView.class);
    target.mLoyaltyFaqRelative = Utils.findRequiredViewAsType(source, R.id.loyalty_faq_relative, "field 'mLoyaltyFaqRelative'", RelativeLayout.class);
    target.mTrialPackRefreshRelative = Utils.findRequiredViewAsType(source, R.id.trial_pack_refresh_relative, "field 'mTrialPackRefreshRelative'", RelativeLayout.class);
    target.mClaimPackRefreshRelative = Utils.findRequiredViewAsType(source, R.id.claim_pack_refresh_relative, "field 'mClaimPackRefreshRelative'", RelativeLayout.class);
    target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'mGiftImage'", ImageView.class);
    target.mLeftMoneyBagImage = Utils.findRequiredViewAsType(source, R.id.left_money_bag_image, "field 'mLeftMoneyBagImage'", ImageView.class);
    // Lookups search only beneath source, so IDs such as toolbar_title and tool_bar that other
    // screens reuse resolve to this window's own views.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.mYouGetTextId = Utils.findRequiredViewAsType(source, R.id.you_get_text_id, "field 'mYouGetTextId'", TextView.class);
    target.mYouGetText = Utils.findRequiredViewAsType(source, R.id.you_get_text, "field 'mYouGetText'", TextView.class);
    target.mInWalletText = Utils.findRequiredViewAsType(source, R.id.in_wallet_text, "field 'mInWalletText'", TextView.class);
    target.mAnimationLoyaltyPointText = Utils.findRequiredViewAsType(source, R.id.animation_loyalty_point_text, "field 'mAnimationLoyaltyPointText'", TextView.class);
    // The cast targets the androidx Toolbar, so the layout must declare that class or a subclass
    // at tool_bar, or the cast fails.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  /**
   * Drops this object's hold on the activity and clears each view field the constructor set;
   * calling it twice throws rather than doing nothing.
   */
  @Override
  public void unbind() {
    // Copied into a local first, because the field is nulled on the next lines while the field
    // clearing below still needs the activity.
    LoyaltyScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this field before the views makes any later call hit the guard above.
    this.target = null;

    // Each field goes back to null, so code on the activity that runs after unbind sees null
    // rather than a view from the discarded layout; this list must stay in step with the
    // constructor.
    target.mTrialPackSpinner = null;
    target.mFreePackSpinner = null;
    target.mRechargeButton = null;
    target.mCheckLoyaltyButton = null;
    target.mFrequentlyAskRecyclerView = null;
    target.mSubmitFaqButton = null;
    target.mEmailEdit = null;
    target.mFAQEdit = null;
    target.mClaimPackProgressBar = null;
    target.mTrailPackProgressBar = null;
    target.mFaqProgressBar = null;
    target.mClaimPointViewRelative = null;
    target.mTrialPackViewRelative = null;
    target.tvAfterLoayaltyPoints = null;
    target.mHowYouWinTitle = null;
    target.relvLoyaltyIfYouRech = null;
    target.mImgVGiftAnimation = null;
    target.mTrailPackRefreshImage = null;
    target.mClaimPackRefreshImage = null;
    target.mFaqRefreshImage = null;
    target.mTrialPackLoyaltyPointText = null;
    target.mAnimationBonusPackText = null;
    target.mBonusPackLoyaltyPointText = null;
    target.mStillDoubtText = null;
    target.mLoadFaqText = null;
    target.mExtraPointId = null;
    target.mSelectRechargePackTitle = null;
    target.mSelectPointFreePackTitle = null;
    target.mSelectRechargePackSubtitle = null;
    target.mLoyaltyFaqRelative = null;
    target.mTrialPackRefreshRelative = null;
    target.mClaimPackRefreshRelative = null;
    target.mGiftImage = null;
    target.mLeftMoneyBagImage = null;
    target.toolbar_title = null;
    target.mYouGetTextId = null;
    target.mYouGetText = null;
    target.mInWalletText = null;
    target.mAnimationLoyaltyPointText = null;
    target.toolBar = null;
  }
}
