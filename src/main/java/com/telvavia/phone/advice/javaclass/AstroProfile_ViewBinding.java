/*
 * Connects an AstroProfile screen to the views of its layout: each view field on the screen is
 * filled with a view looked up by resource id, and clicks on fourteen of those views are forwarded
 * to handler methods on the screen. The two-argument constructor does all lookups and listener
 * wiring in a single pass over one root view. Views that carry a click listener are also kept in
 * private fields, because unbind needs them again later. unbind may run only once; it nulls every
 * view field on the screen, removes each listener it attached and drops the reference to the
 * screen.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvavia.phone.advice.R;

/**
 * Pairs with AstroProfile through the Unbinder contract: the screen builds one instance while
 * setting up and calls unbind once when it is finished with its views.
 */
public class AstroProfile_ViewBinding implements Unbinder {
  /**
   * The bound screen; it stays non-null from construction until unbind, and unbind uses null here
   * as the sign that bindings are already cleared.
   */
  private AstroProfile target;

  /**
   * Holds the view bound to tvCall, so unbind can remove its click listener without searching the
   * layout again.
   */
  private View view7f0a07df;

  /**
   * Holds the view bound to tvchat, kept for listener removal in unbind.
   */
  private View view7f0a09c5;

  /**
   * Holds the view bound to tvAllastroTimingExpandable, kept for listener removal in unbind.
   */
  private View view7f0a07b5;

  /**
   * Holds the view bound to tvAllReviewShow, kept for listener removal in unbind.
   */
  private View view7f0a07b4;

  /**
   * Holds the view bound to tvShowMoreAstroProfileSummery, kept for listener removal in unbind.
   */
  private View view7f0a08b2;

  /**
   * Holds the view bound to tvCallNow, kept for listener removal in unbind.
   */
  private View view7f0a07e0;

  /**
   * Holds the view bound to tvNotefiyWhenOnline, kept for listener removal in unbind.
   */
  private View view7f0a0868;

  /**
   * Holds the view bound to imgUpArrow, kept for listener removal in unbind.
   */
  private View view7f0a02be;

  /**
   * Holds the view bound to close_feedback, kept for listener removal in unbind.
   */
  private View view7f0a0128;

  /**
   * Holds the view bound to tvAstroReview, kept for listener removal in unbind.
   */
  private View view7f0a07cf;

  /**
   * Holds the view bound to relvChat, kept for listener removal in unbind.
   */
  private View view7f0a0662;

  /**
   * Holds the view bound to relvCall, kept for listener removal in unbind.
   */
  private View view7f0a0661;

  /**
   * Holds the view bound to submit_btn, kept for listener removal in unbind.
   */
  private View view7f0a06fe;

  /**
   * Holds the view bound to tvRatinAstroNow, kept for listener removal in unbind.
   */
  private View view7f0a0889;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. It must run after the screen's layout is in place, otherwise the first
   * required lookup finds nothing and throws.
   */
  public AstroProfile_ViewBinding(AstroProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills fields strictly in the order written. If one lookup fails, the exception leaves the
   * fields before it already assigned, no listeners exist after that point, and the caller never
   * gets an Unbinder. target is final because each anonymous listener below captures it.
   */
  public AstroProfile_ViewBinding(final AstroProfile target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, carrying the
    // found view from the lookup to the cast and on to the kept reference.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result to the given class. A
    // missing view makes ButterKnife throw an IllegalStateException whose message quotes the
    // description string, so the quoted field name is what shows up in the crash.
    target.exclusive_image = Utils.findRequiredViewAsType(source, R.id.exclusive_image, "field 'exclusive_image'", ImageView.class);
    // Field names here need not match the ids. For example, mQueueFooterRelative is looked up as
    // main_screen_queue_footer_relative, so renaming an id means editing this line, not the field.
    target.mQueueFooterRelative = Utils.findRequiredViewAsType(source, R.id.main_screen_queue_footer_relative, "field 'mQueueFooterRelative'", RelativeLayout.class);
    target.mQueueInfoRelative = Utils.findRequiredViewAsType(source, R.id.queue_info_relative, "field 'mQueueInfoRelative'", RelativeLayout.class);
    target.mCallInProgressRelative = Utils.findRequiredViewAsType(source, R.id.call_in_progress_relative, "field 'mCallInProgressRelative'", RelativeLayout.class);
    target.mAstrologerNameText = Utils.findRequiredViewAsType(source, R.id.astrologer_name_text, "field 'mAstrologerNameText'", TextView.class);
    target.mQueueNumberText = Utils.findRequiredViewAsType(source, R.id.queue_number_text, "field 'mQueueNumberText'", TextView.class);
    target.mWaitTimeText = Utils.findRequiredViewAsType(source, R.id.wait_time_text, "field 'mWaitTimeText'", TextView.class);
    target.mAstroNameText = Utils.findRequiredViewAsType(source, R.id.astro_name_text, "field 'mAstroNameText'", TextView.class);
    // Clickable views take two steps: findRequiredView checks only that the view exists, then
    // castView checks the type. The description names both the field and the handler method, so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'call'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    // The view is kept here as well as in target.tvCall, because unbind nulls the screen's field
    // before it removes listeners and needs its own reference.
    view7f0a07df = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it has
    // re-enabled itself on the main thread. This keeps one burst of taps from running the handler
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs on the main thread as part of the click dispatch, so call must not block.
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvchat, "field 'tvchat' and method 'chatNow'");
    target.tvchat = Utils.castView(view, R.id.tvchat, "field 'tvchat'", TextView.class);
    view7f0a09c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatNow();
      }
    });
    target.mQueueStatusText = Utils.findRequiredViewAsType(source, R.id.queue_status_text, "field 'mQueueStatusText'", TextView.class);
    target.mQueueProgressText = Utils.findRequiredViewAsType(source, R.id.queue_progress_text, "field 'mQueueProgressText'", TextView.class);
    // The declared class is checked by cast, so the layout must supply a CollapsingToolbarLayout,
    // or a subclass of it, at this id.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvAstroNameName = Utils.findRequiredViewAsType(source, R.id.tvAstroNameName, "field 'tvAstroNameName'", TextView.class);
    target.tvAstroCategoryNameDltd = Utils.findRequiredViewAsType(source, R.id.tvAstroCategoryNameDltd, "field 'tvAstroCategoryNameDltd'", TextView.class);
    target.imgvAstroImage = Utils.findRequiredViewAsType(source, R.id.imgvAstroImage, "field 'imgvAstroImage'", ImageView.class);
    target.imgvAstroPhoneStatus = Utils.findRequiredViewAsType(source, R.id.imgvAstroPhoneStatus, "field 'imgvAstroPhoneStatus'", ImageView.class);
    // The five star images are looked up separately, each with its own id. A layout missing any
    // one of them fails the whole binding.
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.imgvCurrencyIcone = Utils.findRequiredViewAsType(source, R.id.imgvCurrencyIcone, "field 'imgvCurrencyIcone'", ImageView.class);
    // These fields are typed as AppCompatTextView, so plain TextView elements at these ids would
    // fail the cast even though both are text views.
    target.tvAstroExperiance = Utils.findRequiredViewAsType(source, R.id.tvAstroExperiance, "field 'tvAstroExperiance'", AppCompatTextView.class);
    target.tvAstroCurrencyValue = Utils.findRequiredViewAsType(source, R.id.tvAstroCurrencyValue, "field 'tvAstroCurrencyValue'", AppCompatTextView.class);
    target.tvTimeOnlyOnew = Utils.findRequiredViewAsType(source, R.id.tvTimeOnlyOnew, "field 'tvTimeOnlyOnew'", AppCompatTextView.class);
    // Clicks on the timing row go to expandeAstroTiming. The same view is also stored as a field,
    // so the screen can change its text or state.
    view = Utils.findRequiredView(source, R.id.tvAllastroTimingExpandable, "field 'tvAllastroTimingExpandable' and method 'expandeAstroTiming'");
    target.tvAllastroTimingExpandable = Utils.castView(view, R.id.tvAllastroTimingExpandable, "field 'tvAllastroTimingExpandable'", AppCompatTextView.class);
    view7f0a07b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandeAstroTiming();
      }
    });
    target.tvFirstReview = Utils.findRequiredViewAsType(source, R.id.tvFirstReview, "field 'tvFirstReview'", AppCompatTextView.class);
    target.tvFirstReviewDateName = Utils.findRequiredViewAsType(source, R.id.tvFirstReviewDateName, "field 'tvFirstReviewDateName'", AppCompatTextView.class);
    target.tvFirstReviewDate = Utils.findRequiredViewAsType(source, R.id.tvFirstReviewDate, "field 'tvFirstReviewDate'", AppCompatTextView.class);
    target.tvSecondeReviewDateName = Utils.findRequiredViewAsType(source, R.id.tvSecondeReviewDateName, "field 'tvSecondeReviewDateName'", AppCompatTextView.class);
    target.tvSecondeReviewDate = Utils.findRequiredViewAsType(source, R.id.tvSecondeReviewDate, "field 'tvSecondeReviewDate'", AppCompatTextView.class);
    target.tvSecondeReview = Utils.findRequiredViewAsType(source, R.id.tvSecondeReview, "field 'tvSecondeReview'", AppCompatTextView.class);
    // Routes to showAllReview. Note that tvAstroReview further down routes to a separately named
    // method, showAllRevie, so the two views call different handlers.
    view = Utils.findRequiredView(source, R.id.tvAllReviewShow, "field 'tvAllReviewShow' and method 'showAllReview'");
    target.tvAllReviewShow = Utils.castView(view, R.id.tvAllReviewShow, "field 'tvAllReviewShow'", AppCompatTextView.class);
    view7f0a07b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllReview();
      }
    });
    target.tvAstroLocationtext = Utils.findRequiredViewAsType(source, R.id.tvAstroLocationtext, "field 'tvAstroLocationtext'", AppCompatTextView.class);
    target.tvAstroLangualetext = Utils.findRequiredViewAsType(source, R.id.tvAstroLangualetext, "field 'tvAstroLangualetext'", AppCompatTextView.class);
    target.tvAstroSpecialitytext = Utils.findRequiredViewAsType(source, R.id.tvAstroSpecialitytext, "field 'tvAstroSpecialitytext'", AppCompatTextView.class);
    target.tvAstroProfileSummerytext = Utils.findRequiredViewAsType(source, R.id.tvAstroProfileSummerytext, "field 'tvAstroProfileSummerytext'", AppCompatTextView.class);
    // The summary "show more" view is cast to plain TextView, unlike its neighbours, which are
    // AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tvShowMoreAstroProfileSummery, "field 'tvShowMoreAstroProfileSummery' and method 'setFlagSummery'");
    target.tvShowMoreAstroProfileSummery = Utils.castView(view, R.id.tvShowMoreAstroProfileSummery, "field 'tvShowMoreAstroProfileSummery'", TextView.class);
    view7f0a08b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFlagSummery();
      }
    });
    target.tvReviewNow = Utils.findRequiredViewAsType(source, R.id.tvReviewNow, "field 'tvReviewNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCallNow, "field 'tvCallNow' and method 'CallNow'");
    target.tvCallNow = Utils.castView(view, R.id.tvCallNow, "field 'tvCallNow'", TextView.class);
    view7f0a07e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CallNow();
      }
    });
    // Clicks here call notfynowAstro. The screen decides when this view is visible; binding
    // attaches the listener whether or not it is shown.
    view = Utils.findRequiredView(source, R.id.tvNotefiyWhenOnline, "field 'tvNotefiyWhenOnline' and method 'notfynowAstro'");
    target.tvNotefiyWhenOnline = Utils.castView(view, R.id.tvNotefiyWhenOnline, "field 'tvNotefiyWhenOnline'", TextView.class);
    view7f0a0868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notfynowAstro();
      }
    });
    target.relvAstroTimeSlot = Utils.findRequiredViewAsType(source, R.id.relvAstroTimeSlot, "field 'relvAstroTimeSlot'", LinearLayout.class);
    target.linearAddTiming1 = Utils.findRequiredViewAsType(source, R.id.linearAddTiming1, "field 'linearAddTiming1'", LinearLayout.class);
    target.tvExpertExperianceHeader = Utils.findRequiredViewAsType(source, R.id.tvExpertExperianceHeader, "field 'tvExpertExperianceHeader'", AppCompatTextView.class);
    target.tvConsultantCharge = Utils.findRequiredViewAsType(source, R.id.tvConsultantCharge, "field 'tvConsultantCharge'", AppCompatTextView.class);
    target.tvTimeing = Utils.findRequiredViewAsType(source, R.id.tvTimeing, "field 'tvTimeing'", AppCompatTextView.class);
    target.tvAstroLocationHeader = Utils.findRequiredViewAsType(source, R.id.tvAstroLocationHeader, "field 'tvAstroLocationHeader'", AppCompatTextView.class);
    target.tvAstroLanguageHeader = Utils.findRequiredViewAsType(source, R.id.tvAstroLanguageHeader, "field 'tvAstroLanguageHeader'", AppCompatTextView.class);
    target.tvAstroSpecialityHeader = Utils.findRequiredViewAsType(source, R.id.tvAstroSpecialityHeader, "field 'tvAstroSpecialityHeader'", AppCompatTextView.class);
    target.tvProfileSummeryHeader = Utils.findRequiredViewAsType(source, R.id.tvProfileSummeryHeader, "field 'tvProfileSummeryHeader'", AppCompatTextView.class);
    // The field toolbar is filled from the id anim_toolbar and must be an androidx Toolbar, not
    // the framework one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'toolbar'", Toolbar.class);
    target.linerReviewANdCall = Utils.findRequiredViewAsType(source, R.id.linerReviewANdCall, "field 'linerReviewANdCall'", LinearLayout.class);
    target.relOfferImage = Utils.findRequiredViewAsType(source, R.id.relOfferImage, "field 'relOfferImage'", RelativeLayout.class);
    target.tvOffer1 = Utils.findRequiredViewAsType(source, R.id.tvOffer1, "field 'tvOffer1'", TextView.class);
    target.tvOffer2 = Utils.findRequiredViewAsType(source, R.id.tvOffer2, "field 'tvOffer2'", TextView.class);
    target.tvAstroOfferCurrencyValue = Utils.findRequiredViewAsType(source, R.id.tvAstroOfferCurrencyValue, "field 'tvAstroOfferCurrencyValue'", AppCompatTextView.class);
    target.imgvAstroImage_feedback = Utils.findRequiredViewAsType(source, R.id.imgvAstroImage_feedback, "field 'imgvAstroImage_feedback'", ImageView.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", TextView.class);
    // checkQueueText is bound to relCheckStatus and holds a RelativeLayout, not a text view,
    // despite its name.
    target.checkQueueText = Utils.findRequiredViewAsType(source, R.id.relCheckStatus, "field 'checkQueueText'", RelativeLayout.class);
    target.LinerTextOfflineAstroQueuing = Utils.findRequiredViewAsType(source, R.id.LinerTextOfflineAstroQueuing, "field 'LinerTextOfflineAstroQueuing'", LinearLayout.class);
    target.tvOfflineText = Utils.findRequiredViewAsType(source, R.id.tvOfflineText, "field 'tvOfflineText'", TextView.class);
    target.linearTimeQueuing = Utils.findRequiredViewAsType(source, R.id.linearTimeQueuing, "field 'linearTimeQueuing'", LinearLayout.class);
    target.astroname_feedback = Utils.findRequiredViewAsType(source, R.id.astroname_feedback, "field 'astroname_feedback'", TextView.class);
    // The feedback text is the only EditText bound here, so it is the one input field among these
    // views.
    target.feedback_maintext = Utils.findRequiredViewAsType(source, R.id.feedback_maintext, "field 'feedback_maintext'", EditText.class);
    // A second, separate set of five star images, distinct from star1 to star5 above, each with
    // its own id.
    target.starone = Utils.findRequiredViewAsType(source, R.id.starone, "field 'starone'", ImageView.class);
    target.startwo = Utils.findRequiredViewAsType(source, R.id.startwo, "field 'startwo'", ImageView.class);
    target.starthree = Utils.findRequiredViewAsType(source, R.id.starthree, "field 'starthree'", ImageView.class);
    target.starfour = Utils.findRequiredViewAsType(source, R.id.starfour, "field 'starfour'", ImageView.class);
    target.starfive = Utils.findRequiredViewAsType(source, R.id.starfive, "field 'starfive'", ImageView.class);
    target.speciality_feedback = Utils.findRequiredViewAsType(source, R.id.speciality_feedback, "field 'speciality_feedback'", TextView.class);
    target.tvBePolite = Utils.findRequiredViewAsType(source, R.id.tvBePolite, "field 'tvBePolite'", TextView.class);
    target.text_head = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'text_head'", TextView.class);
    target.tvHowurExpereance = Utils.findRequiredViewAsType(source, R.id.tvHowurExpereance, "field 'tvHowurExpereance'", TextView.class);
    // submit_btn is cast to TextView. Any view that extends TextView passes, including a Button.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'sumbmitFeedBack'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view7f0a06fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbmitFeedBack();
      }
    });
    // close_feedback is an ImageView whose clicks call closeFeedBack.
    view = Utils.findRequiredView(source, R.id.close_feedback, "field 'close_feedback' and method 'closeFeedBack'");
    target.close_feedback = Utils.castView(view, R.id.close_feedback, "field 'close_feedback'", ImageView.class);
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFeedBack();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // imgUpArrow clicks call closeBottamSheet.
    view = Utils.findRequiredView(source, R.id.imgUpArrow, "field 'imgUpArrow' and method 'closeBottamSheet'");
    target.imgUpArrow = Utils.castView(view, R.id.imgUpArrow, "field 'imgUpArrow'", ImageView.class);
    view7f0a02be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBottamSheet();
      }
    });
    // Routes to showAllRevie, which is not the same method as the showAllReview wired earlier.
    view = Utils.findRequiredView(source, R.id.tvAstroReview, "field 'tvAstroReview' and method 'showAllRevie'");
    target.tvAstroReview = Utils.castView(view, R.id.tvAstroReview, "field 'tvAstroReview'", AppCompatTextView.class);
    view7f0a07cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllRevie();
      }
    });
    target.relNewAstro = Utils.findRequiredViewAsType(source, R.id.relNewAstro, "field 'relNewAstro'", RelativeLayout.class);
    target.tvAstroNew = Utils.findRequiredViewAsType(source, R.id.tvAstroNew, "field 'tvAstroNew'", TextView.class);
    target.relvBackArrow = Utils.findRequiredViewAsType(source, R.id.relvBackArrow, "field 'relvBackArrow'", RelativeLayout.class);
    // The ShimmerFrameLayout comes from the Facebook shimmer library, so the layout must use that
    // exact class at this id.
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.mShimmerViewContainer, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    target.linearForBothChatAndCall = Utils.findRequiredViewAsType(source, R.id.linearForBothChatAndCall, "field 'linearForBothChatAndCall'", LinearLayout.class);
    // relAstroUnabalibility is cast to LinearLayout, so the layout element at this id must be a
    // LinearLayout or a subclass.
    target.relAstroUnabalibility = Utils.findRequiredViewAsType(source, R.id.relAstroUnabalibility, "field 'relAstroUnabalibility'", LinearLayout.class);
    target.tvUnAvalibel = Utils.findRequiredViewAsType(source, R.id.tvUnAvalibel, "field 'tvUnAvalibel'", AppCompatTextView.class);
    target.tvAvalibelFrom = Utils.findRequiredViewAsType(source, R.id.tvAvalibelFrom, "field 'tvAvalibelFrom'", AppCompatTextView.class);
    // relvChat and relvCall are whole RelativeLayout containers with listeners of their own. They
    // call relChatNow and Relcall, which are separate from chatNow, call and CallNow above.
    view = Utils.findRequiredView(source, R.id.relvChat, "field 'relvChat' and method 'relChatNow'");
    target.relvChat = Utils.castView(view, R.id.relvChat, "field 'relvChat'", RelativeLayout.class);
    view7f0a0662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relChatNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.relvCall, "field 'relvCall' and method 'Relcall'");
    target.relvCall = Utils.castView(view, R.id.relvCall, "field 'relvCall'", RelativeLayout.class);
    view7f0a0661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Relcall();
      }
    });
    // The cancel queue button is bound as a field only and gets no listener here, so any click
    // handling for it must be set up by the screen itself.
    target.mCancelQueueButton = Utils.findRequiredViewAsType(source, R.id.cancel_queue_button, "field 'mCancelQueueButton'", Button.class);
    target.mAstroQueueLabelText = Utils.findRequiredViewAsType(source, R.id.queue_label_text, "field 'mAstroQueueLabelText'", TextView.class);
    target.mQueueProgressLabelText = Utils.findRequiredViewAsType(source, R.id.queue_progress_label_text, "field 'mQueueProgressLabelText'", TextView.class);
    target.mAstroLabelText = Utils.findRequiredViewAsType(source, R.id.astrologer_label_text, "field 'mAstroLabelText'", TextView.class);
    target.mAstroLabeleNameText = Utils.findRequiredViewAsType(source, R.id.astro_label_name_text, "field 'mAstroLabeleNameText'", TextView.class);
    target.mAstroWaitLabelText = Utils.findRequiredViewAsType(source, R.id.wait_label_text, "field 'mAstroWaitLabelText'", TextView.class);
    // Last binding in the constructor: clicks on this view call reviewNowAstro. A failure on this
    // lookup still leaves every earlier field and listener in place.
    view = Utils.findRequiredView(source, R.id.tvRatinAstroNow, "field 'tvRatinAstroNow' and method 'reviewNowAstro'");
    target.tvRatinAstroNow = Utils.castView(view, R.id.tvRatinAstroNow, "field 'tvRatinAstroNow'", TextView.class);
    view7f0a0889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reviewNowAstro();
      }
    });
  }

  /**
   * Releases everything the constructor set up, and must be called at most once per instance.
   */
  @Override
  public void unbind() {
    // Copies target into a local first, so the field can be cleared before the screen's fields are
    // reset.
    AstroProfile target = this.target;
    // A second call finds null here and throws rather than silently doing nothing, which exposes a
    // double unbind in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later line throws, this binding no longer refers
    // to the screen.
    this.target = null;

    // Nulling every view field means the screen no longer holds views from a layout it has
    // finished with. Any code on the screen that touches these fields after unbind gets a
    // NullPointerException.
    target.exclusive_image = null;
    target.mQueueFooterRelative = null;
    target.mQueueInfoRelative = null;
    target.mCallInProgressRelative = null;
    target.mAstrologerNameText = null;
    target.mQueueNumberText = null;
    target.mWaitTimeText = null;
    target.mAstroNameText = null;
    target.tvCall = null;
    target.tvchat = null;
    target.mQueueStatusText = null;
    target.mQueueProgressText = null;
    target.collapsingToolbar = null;
    target.tvAstroNameName = null;
    target.tvAstroCategoryNameDltd = null;
    target.imgvAstroImage = null;
    target.imgvAstroPhoneStatus = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.imgvCurrencyIcone = null;
    target.tvAstroExperiance = null;
    target.tvAstroCurrencyValue = null;
    target.tvTimeOnlyOnew = null;
    target.tvAllastroTimingExpandable = null;
    target.tvFirstReview = null;
    target.tvFirstReviewDateName = null;
    target.tvFirstReviewDate = null;
    target.tvSecondeReviewDateName = null;
    target.tvSecondeReviewDate = null;
    target.tvSecondeReview = null;
    target.tvAllReviewShow = null;
    target.tvAstroLocationtext = null;
    target.tvAstroLangualetext = null;
    target.tvAstroSpecialitytext = null;
    target.tvAstroProfileSummerytext = null;
    target.tvShowMoreAstroProfileSummery = null;
    target.tvReviewNow = null;
    target.tvCallNow = null;
    target.tvNotefiyWhenOnline = null;
    target.relvAstroTimeSlot = null;
    target.linearAddTiming1 = null;
    target.tvExpertExperianceHeader = null;
    target.tvConsultantCharge = null;
    target.tvTimeing = null;
    target.tvAstroLocationHeader = null;
    target.tvAstroLanguageHeader = null;
    target.tvAstroSpecialityHeader = null;
    target.tvProfileSummeryHeader = null;
    target.toolbar = null;
    target.linerReviewANdCall = null;
    target.relOfferImage = null;
    target.tvOffer1 = null;
    target.tvOffer2 = null;
    target.tvAstroOfferCurrencyValue = null;
    target.imgvAstroImage_feedback = null;
    target.firstname = null;
    target.checkQueueText = null;
    target.LinerTextOfflineAstroQueuing = null;
    target.tvOfflineText = null;
    target.linearTimeQueuing = null;
    target.astroname_feedback = null;
    target.feedback_maintext = null;
    target.starone = null;
    target.startwo = null;
    target.starthree = null;
    target.starfour = null;
    target.starfive = null;
    target.speciality_feedback = null;
    target.tvBePolite = null;
    target.text_head = null;
    target.tvHowurExpereance = null;
    target.submit_btn = null;
    target.close_feedback = null;
    target.toolbar_title = null;
    target.imgUpArrow = null;
    target.tvAstroReview = null;
    target.relNewAstro = null;
    target.tvAstroNew = null;
    target.relvBackArrow = null;
    target.mShimmerViewContainer = null;
    target.linearForBothChatAndCall = null;
    target.relAstroUnabalibility = null;
    target.tvUnAvalibel = null;
    target.tvAvalibelFrom = null;
    target.relvChat = null;
    target.relvCall = null;
    target.mCancelQueueButton = null;
    target.mAstroQueueLabelText = null;
    target.mQueueProgressLabelText = null;
    target.mAstroLabelText = null;
    target.mAstroLabeleNameText = null;
    target.mAstroWaitLabelText = null;
    target.tvRatinAstroNow = null;

    // Each anonymous listener captures target, so a view that outlives the screen would keep it
    // reachable. Removing the listener breaks that link, and nulling the kept reference lets this
    // binding let go of the view.
    view7f0a07df.setOnClickListener(null);
    view7f0a07df = null;
    view7f0a09c5.setOnClickListener(null);
    view7f0a09c5 = null;
    view7f0a07b5.setOnClickListener(null);
    view7f0a07b5 = null;
    view7f0a07b4.setOnClickListener(null);
    view7f0a07b4 = null;
    view7f0a08b2.setOnClickListener(null);
    view7f0a08b2 = null;
    view7f0a07e0.setOnClickListener(null);
    view7f0a07e0 = null;
    view7f0a0868.setOnClickListener(null);
    view7f0a0868 = null;
    view7f0a06fe.setOnClickListener(null);
    view7f0a06fe = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a02be.setOnClickListener(null);
    view7f0a02be = null;
    view7f0a07cf.setOnClickListener(null);
    view7f0a07cf = null;
    view7f0a0662.setOnClickListener(null);
    view7f0a0662 = null;
    view7f0a0661.setOnClickListener(null);
    view7f0a0661 = null;
    // Last of the fourteen listener removals. The removal order differs from the order of
    // attachment, which does not matter because each view is handled independently.
    view7f0a0889.setOnClickListener(null);
    view7f0a0889 = null;
  }
}
