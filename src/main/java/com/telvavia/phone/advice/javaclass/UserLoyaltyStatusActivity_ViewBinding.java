/*
 * Looks up the many views of a UserLoyaltyStatusActivity by resource id, assigns each to the
 * matching activity field, and on unbind sets every one of them back to null. The one-argument
 * constructor searches the activity's window, while the two-argument form searches a root view
 * passed in. Most fields here follow an m-prefixed naming style that differs from the snake_case
 * layout ids, so the id each field reads has to be taken from its own line rather than guessed
 * from the field name. Every lookup is required: if a view is missing or has an unexpected type,
 * construction throws at that point.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class UserLoyaltyStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind clears it, and that null marks the binding as
   * already released.
   */
  private UserLoyaltyStatusActivity target;

  public UserLoyaltyStatusActivity_ViewBinding(UserLoyaltyStatusActivity target) {
    // The decor view search needs the activity's content view set beforehand, otherwise every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public UserLoyaltyStatusActivity_ViewBinding(UserLoyaltyStatusActivity target, View source) {
    this.target = target;

    // Field and id names do not line up by rule, as mTotalKarmaPointText on the next line reads
    // R.id.user_karma_points_text. Check each line's id when changing the layout.
    target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'mUserNameText'", TextView.class);
    target.mTotalKarmaPointText = Utils.findRequiredViewAsType(source, R.id.user_karma_points_text, "field 'mTotalKarmaPointText'", TextView.class);
    target.mUserClaimPackText = Utils.findRequiredViewAsType(source, R.id.user_claim_pack_text, "field 'mUserClaimPackText'", TextView.class);
    target.mUserKarmaPointsTitle = Utils.findRequiredViewAsType(source, R.id.user_karma_points_title, "field 'mUserKarmaPointsTitle'", TextView.class);
    target.mLearnLoyaltyMoreText = Utils.findRequiredViewAsType(source, R.id.learn_loyalty_more_text, "field 'mLearnLoyaltyMoreText'", TextView.class);
    target.mTrialPackText = Utils.findRequiredViewAsType(source, R.id.trial_pack_text, "field 'mTrialPackText'", TextView.class);
    target.mUserTotalFreePackTitle = Utils.findRequiredViewAsType(source, R.id.user_total_free_pack_title, "field 'mUserTotalFreePackTitle'", TextView.class);
    // mFreePackText reads user_total_free_pack_text, the same id stem as the title field above it,
    // with a _text suffix instead of _title.
    target.mFreePackText = Utils.findRequiredViewAsType(source, R.id.user_total_free_pack_text, "field 'mFreePackText'", TextView.class);
    // Only the RecyclerView objects are fetched here; no adapter or layout manager is attached by
    // the binding, so the activity has to supply those before any items appear.
    target.mTrialPackRecyclerView = Utils.findRequiredViewAsType(source, R.id.trial_pack_recycler_view, "field 'mTrialPackRecyclerView'", RecyclerView.class);
    target.mPointRedemptionRecyclerView = Utils.findRequiredViewAsType(source, R.id.point_redemption_recycler, "field 'mPointRedemptionRecyclerView'", RecyclerView.class);
    // mPointsRechargeRecycler is bound to points_recycler_view, not to an id containing
    // "recharge".
    target.mPointsRechargeRecycler = Utils.findRequiredViewAsType(source, R.id.points_recycler_view, "field 'mPointsRechargeRecycler'", RecyclerView.class);
    target.mRechargeButton = Utils.findRequiredViewAsType(source, R.id.loyalty_recharge_button, "field 'mRechargeButton'", Button.class);
    target.mLoyaltyProgressBar = Utils.findRequiredViewAsType(source, R.id.points_loyalty_progress_bar, "field 'mLoyaltyProgressBar'", ProgressBar.class);
    // The "Trail" fields read ids spelled trail_pack_*, while the trial_pack_* ids above use the
    // other spelling. Both spellings must match the layout exactly as written.
    target.mTrailPackProgressBar = Utils.findRequiredViewAsType(source, R.id.trail_pack_progress_bar, "field 'mTrailPackProgressBar'", ProgressBar.class);
    target.mRedemptionProgressBar = Utils.findRequiredViewAsType(source, R.id.redemption_progress_bar, "field 'mRedemptionProgressBar'", ProgressBar.class);
    // The two input fields are fetched as EditText, so the layout views with these ids must be
    // EditText or a subclass.
    target.mUserEmailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'mUserEmailEdit'", EditText.class);
    target.mUserQueryEdit = Utils.findRequiredViewAsType(source, R.id.faq_query_edit, "field 'mUserQueryEdit'", EditText.class);
    target.mLoyaltyRefreshImage = Utils.findRequiredViewAsType(source, R.id.points_loyalty_refresh_image, "field 'mLoyaltyRefreshImage'", ImageView.class);
    target.mTrailPackRefreshImage = Utils.findRequiredViewAsType(source, R.id.trail_pack_refresh_image, "field 'mTrailPackRefreshImage'", ImageView.class);
    target.mRedemptionRefreshImage = Utils.findRequiredViewAsType(source, R.id.redemption_refresh_image, "field 'mRedemptionRefreshImage'", ImageView.class);
    target.mPointDropdownImage = Utils.findRequiredViewAsType(source, R.id.points_dropdown_image, "field 'mPointDropdownImage'", ImageView.class);
    target.mUserClaimImage = Utils.findRequiredViewAsType(source, R.id.user_claim_imageview, "field 'mUserClaimImage'", ImageView.class);
    target.mRedemptionDropdownImage = Utils.findRequiredViewAsType(source, R.id.redemption_dropdown_image, "field 'mRedemptionDropdownImage'", ImageView.class);
    target.mPointsRelative = Utils.findRequiredViewAsType(source, R.id.points_relative, "field 'mPointsRelative'", RelativeLayout.class);
    // The id keeps the same "loyatlty" spelling as the field, and lookups match ids exactly.
    target.mLoyatltyRedemptionMainRelative = Utils.findRequiredViewAsType(source, R.id.loyatlty_redemption_main_relative, "field 'mLoyatltyRedemptionMainRelative'", RelativeLayout.class);
    target.mTrialPackRefreshRelative = Utils.findRequiredViewAsType(source, R.id.trial_pack_refresh_relative, "field 'mTrialPackRefreshRelative'", RelativeLayout.class);
    target.mPointsLinear = Utils.findRequiredViewAsType(source, R.id.points_linear, "field 'mPointsLinear'", LinearLayout.class);
    target.mRedemptionLinear = Utils.findRequiredViewAsType(source, R.id.redemption_linear, "field 'mRedemptionLinear'", LinearLayout.class);
    target.mSubmitFaqButton = Utils.findRequiredViewAsType(source, R.id.submit_faq_button, "field 'mSubmitFaqButton'", Button.class);
    // mLoyatltyPointRelative reads point_title_relative, an id whose name does not contain the
    // field's wording.
    target.mLoyatltyPointRelative = Utils.findRequiredViewAsType(source, R.id.point_title_relative, "field 'mLoyatltyPointRelative'", RelativeLayout.class);
    target.mTotalPackAvailRel = Utils.findRequiredViewAsType(source, R.id.total_pack_avail_rel, "field 'mTotalPackAvailRel'", RelativeLayout.class);
    target.mLoyatltyRedemptionRefreshRelative = Utils.findRequiredViewAsType(source, R.id.loyatlty_redemption_refresh_relative, "field 'mLoyatltyRedemptionRefreshRelative'", RelativeLayout.class);
    target.mPointRedemptionRelative = Utils.findRequiredViewAsType(source, R.id.point_redemption_relative, "field 'mPointRedemptionRelative'", RelativeLayout.class);
    target.mUserLoyaltyScrollView = Utils.findRequiredViewAsType(source, R.id.user_loyalty_scrollview, "field 'mUserLoyaltyScrollView'", ScrollView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // toolBar is bound to R.id.tool_bar as an androidx Toolbar, so a platform Toolbar in the
    // layout would fail the type check.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  /**
   * Clears each of the fields the constructor assigned, in the same order, so the activity stops
   * holding references to these views.
   */
  @Override
  public void unbind() {
    UserLoyaltyStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind throw at the check
    // above.
    this.target = null;

    target.mUserNameText = null;
    target.mTotalKarmaPointText = null;
    target.mUserClaimPackText = null;
    target.mUserKarmaPointsTitle = null;
    target.mLearnLoyaltyMoreText = null;
    target.mTrialPackText = null;
    target.mUserTotalFreePackTitle = null;
    target.mFreePackText = null;
    target.mTrialPackRecyclerView = null;
    target.mPointRedemptionRecyclerView = null;
    target.mPointsRechargeRecycler = null;
    target.mRechargeButton = null;
    target.mLoyaltyProgressBar = null;
    target.mTrailPackProgressBar = null;
    target.mRedemptionProgressBar = null;
    target.mUserEmailEdit = null;
    target.mUserQueryEdit = null;
    target.mLoyaltyRefreshImage = null;
    target.mTrailPackRefreshImage = null;
    target.mRedemptionRefreshImage = null;
    target.mPointDropdownImage = null;
    target.mUserClaimImage = null;
    target.mRedemptionDropdownImage = null;
    target.mPointsRelative = null;
    target.mLoyatltyRedemptionMainRelative = null;
    target.mTrialPackRefreshRelative = null;
    target.mPointsLinear = null;
    target.mRedemptionLinear = null;
    target.mSubmitFaqButton = null;
    target.mLoyatltyPointRelative = null;
    target.mTotalPackAvailRel = null;
    target.mLoyatltyRedemptionRefreshRelative = null;
    target.mPointRedemptionRelative = null;
    target.mUserLoyaltyScrollView = null;
    target.toolbar_title = null;
    target.toolBar = null;
  }
}
