/*
 * Acts as the activity-level component in a Dagger/Hilt graph. It keeps references to an
 * application-wide component and a retained component, and hands them on to what it builds. It
 * answers activity injection calls, produces a view-model factory keyed by view model class names,
 * and creates fragment components that point back to it. The constructor must run first, because
 * createViewModelFactory and the fragment builder read the two parent components it stores. Every
 * field is final, so one instance can serve repeated factory and fragment requests without its own
 * state changing.
 */
package app.di2;

import app.blog.KundaliComponent;
import app.components.ComponentBuilder;
import app.di.ViewInjector;
import app.helpers2.LoginSignUpComponent;
import app.livestream.LiveStreamListComponent;
import app.service.ServiceComponent;
import app.tasks3.AppLanguageComponent;
import app.tasks3.OnboardingComponent;
import app.ui.callbacks.EmptyCallback;
import app.ui.callbacks.EmptyListener;
import app.ui.callbacks.ListenerMarker;
import app.ui.callbacks.MarkerInterface;
import app.ui.callbacks.MarkerInterface2;
import app.ui.callbacks.MyConsultationComponent;
import app.viewmodel.ViewModelFactory;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import app.viewmodel.ViewModelFactoryComponent;
import app.wallet.WalletNriComponent;

import com.google.common.collect.ImmutableSet;

import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity;
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.GetOfferAstrologerActivity;
import com.telvavia.phone.advice.astrologerlist.GetOfferAstrologerActivity_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.MultiQueueAstrologerActivity;
import com.telvavia.phone.advice.astrologerlist.MultiQueueAstrologerActivity_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.NewAstroListMainViewAllActivity;
import com.telvavia.phone.advice.astrologerlist.NewAstroListMainViewAllActivity_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.RecommendAstroListMainViewAll;
import com.telvavia.phone.advice.astrologerlist.RecommendAstroListMainViewAll_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.SearchAstro;
import com.telvavia.phone.advice.astrologerlist.SearchAstro_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.UserDedicatedCampaignActivity;
import com.telvavia.phone.advice.astrologerlist.UserDedicatedCampaignActivity_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.UserMyAstroList;
import com.telvavia.phone.advice.astrologerlist.UserMyAstroList_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveThankyouActivity;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveThankyouActivity_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.epass.activity.EPassFaqActivity;
import com.telvavia.phone.advice.epass.activity.EPassFaqActivity_GeneratedInjector;
import com.telvavia.phone.advice.epass.activity.EPassOrderDetailsActivity;
import com.telvavia.phone.advice.epass.activity.EPassOrderDetailsActivity_GeneratedInjector;
import com.telvavia.phone.advice.epass.activity.EPassListActivity;
import com.telvavia.phone.advice.epass.activity.EPassListActivity_GeneratedInjector;
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity;
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity_GeneratedInjector;
import com.telvavia.phone.advice.epass.activity.EPassRechargeHistoryActivity;
import com.telvavia.phone.advice.epass.activity.EPassRechargeHistoryActivity_GeneratedInjector;
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals_GeneratedInjector;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities.CashbackListActivity;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities.CashbackListActivity_GeneratedInjector;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackAlertBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.FeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.WalletCreditedWithGiftBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveShowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity_GeneratedInjector;
import com.telvavia.phone.advice.main.ui.activity.ConsultationLanguageActivity;
import com.telvavia.phone.advice.main.ui.activity.ConsultationLanguageActivity_GeneratedInjector;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity_GeneratedInjector;
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.main.viewmodel.FreeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.main.viewmodel.MyAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.main.viewmodel.RedeemCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.newProfile.ui.FollowedAstrologersActivity;
import com.telvavia.phone.advice.newProfile.ui.FollowedAstrologersActivity_GeneratedInjector;
import com.telvavia.phone.advice.newProfile.ui.ManageProfileActivity;
import com.telvavia.phone.advice.newProfile.ui.ManageProfileActivity_GeneratedInjector;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.DailyNumerology;
import com.telvavia.phone.advice.numerology.ui.activity.DailyNumerology_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.EnterDetailScreen;
import com.telvavia.phone.advice.numerology.ui.activity.EnterDetailScreen_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyBirthPathScreen;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyBirthPathScreen_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyCompatability;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyCompatability_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyMainScreen;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyMainScreen_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.WeeklyNumerology;
import com.telvavia.phone.advice.numerology.ui.activity.WeeklyNumerology_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.YearlyNumerology;
import com.telvavia.phone.advice.numerology.ui.activity.YearlyNumerology_GeneratedInjector;
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity;
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity_GeneratedInjector;
import com.telvavia.phone.advice.panchang.viewmodel.ChoghadiyaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.panchang.viewmodel.PanchangViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.panchang.viewmodel.SubhHoraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.panchang.viewmodel.TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.productMall.ui.CouponListActivity;
import com.telvavia.phone.advice.productMall.ui.CouponListActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.ProductFaqActivity;
import com.telvavia.phone.advice.productMall.ui.ProductFaqActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.ProductMallPlaceOrderActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallPlaceOrderActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.ProductRatingReviewActivity;
import com.telvavia.phone.advice.productMall.ui.ProductRatingReviewActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.WishListActivity;
import com.telvavia.phone.advice.productMall.ui.WishListActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity;
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.YogiMallListActivity;
import com.telvavia.phone.advice.productMall.ui.YogiMallListActivity_GeneratedInjector;
import com.telvavia.phone.advice.productMall.ui.YogiMallListSearchActivity;
import com.telvavia.phone.advice.productMall.ui.YogiMallListSearchActivity_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity;
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.ui.OurProductsActivity;
import com.telvavia.phone.advice.productSelling.ui.OurProductsActivity_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.ui.ProductAddAddressActivity;
import com.telvavia.phone.advice.productSelling.ui.ProductAddAddressActivity_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.ui.ProductDetailsActivity;
import com.telvavia.phone.advice.productSelling.ui.ProductDetailsActivity_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.ui.ProductOrderTrackDetailActivity;
import com.telvavia.phone.advice.productSelling.ui.ProductOrderTrackDetailActivity_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.ui.RemedyDetailsActivity;
import com.telvavia.phone.advice.productSelling.ui.RemedyDetailsActivity_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.ui.SelectDeliveryAddressActivity;
import com.telvavia.phone.advice.productSelling.ui.SelectDeliveryAddressActivity_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.ratingReview.viewmodel.RatingAndGiftingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.reDial.NewThankYouActivity;
import com.telvavia.phone.advice.reDial.NewThankYouActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.PendingPaymentsActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.PendingPaymentsActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.RaiseIssueActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.RaiseIssueActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.SelectImagesActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SelectImagesActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionFAQActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionFAQActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionPaymentFailedActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionPaymentFailedActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRechargeHistoryActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRechargeHistoryActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRequestActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRequestActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRescheduledActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRescheduledActivity_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.smaandpn.ui.SmsandPn;
import com.telvavia.phone.advice.smaandpn.ui.SmsandPn_GeneratedInjector;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.MonthlyTarotReadingActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.MonthlyTarotReadingActivity_GeneratedInjector;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardDetailsActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardDetailsActivity_GeneratedInjector;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardDetailsActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardDetailsActivity_GeneratedInjector;
import com.telvavia.phone.advice.tarotFortuneTeller.viewModel.TarotViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity_GeneratedInjector;
import com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telvavia.phone.advice.voip.VoipFullScreenActivity;
import com.telvavia.phone.advice.voip.VoipFullScreenActivity_GeneratedInjector;
import com.telvavia.phone.advice.voip.VoipViewModel_HiltModules_KeyModule_ProvideFactory;

public final class ActivityComponentImpl implements
        dagger.hilt.android.components.ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        AstroListMainViewAll_GeneratedInjector,
        FreeConsultationActivity_GeneratedInjector,
        GetOfferAstrologerActivity_GeneratedInjector,
        MultiQueueAstrologerActivity_GeneratedInjector,
        NewAstroListMainViewAllActivity_GeneratedInjector,
        RecommendAstroListMainViewAll_GeneratedInjector,
        SearchAstro_GeneratedInjector,
        UserDedicatedCampaignActivity_GeneratedInjector,
        UserMyAstroList_GeneratedInjector,
        FreeAstroListMainViewAllActivity_GeneratedInjector,
        FreeFiveThankyouActivity_GeneratedInjector,
        EPassFaqActivity_GeneratedInjector,
        EPassOrderDetailsActivity_GeneratedInjector,
        EPassListActivity_GeneratedInjector,
        EPassPaymentDetailsActivity_GeneratedInjector,
        EPassRechargeHistoryActivity_GeneratedInjector,
        MyWalletRechargeDeals_GeneratedInjector,
        CashbackListActivity_GeneratedInjector,
        MyConsultationComponent,
        MarkerInterface,
        EmptyListener,
        MarkerInterface2,
        ListenerMarker,
        EmptyCallback,
        KundaliComponent,
        LiveStreamingActivity_GeneratedInjector,
    LiveStreamListComponent,
    LoginSignUpComponent,
    ConsultationLanguageActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    FollowedAstrologersActivity_GeneratedInjector,
    ManageProfileActivity_GeneratedInjector,
    UserProfileMergedActivity_GeneratedInjector,
    DailyNumerology_GeneratedInjector,
    EnterDetailScreen_GeneratedInjector,
    NumerologyBirthPathScreen_GeneratedInjector,
    NumerologyCompatability_GeneratedInjector,
    NumerologyMainScreen_GeneratedInjector,
    NumerologySplash_GeneratedInjector,
    WeeklyNumerology_GeneratedInjector,
    YearlyNumerology_GeneratedInjector,
    PanchangDetailsActivity_GeneratedInjector,
    WalletNriComponent,
        CouponListActivity_GeneratedInjector,
        ProductFaqActivity_GeneratedInjector,
        ProductMallCartActivity_GeneratedInjector,
        ProductMallDetailsActivity_GeneratedInjector,
        ProductMallPlaceOrderActivity_GeneratedInjector,
        ProductRatingReviewActivity_GeneratedInjector,
        WishListActivity_GeneratedInjector,
        YogiMallActivity_GeneratedInjector,
        YogiMallListActivity_GeneratedInjector,
        YogiMallListSearchActivity_GeneratedInjector,
        MyProductOrdersActivity_GeneratedInjector,
        OurProductsActivity_GeneratedInjector,
        ProductAddAddressActivity_GeneratedInjector,
        ProductDetailsActivity_GeneratedInjector,
        ProductOrderTrackDetailActivity_GeneratedInjector,
        RemedyDetailsActivity_GeneratedInjector,
        SelectDeliveryAddressActivity_GeneratedInjector,
        NewThankYouActivity_GeneratedInjector,
        MySessionsActivity_GeneratedInjector,
        PendingPaymentsActivity_GeneratedInjector,
        RaiseIssueActivity_GeneratedInjector,
        SelectImagesActivity_GeneratedInjector,
        SessionFAQActivity_GeneratedInjector,
        SessionPaymentFailedActivity_GeneratedInjector,
        SessionRechargeHistoryActivity_GeneratedInjector,
        SessionRequestActivity_GeneratedInjector,
        SessionRescheduledActivity_GeneratedInjector,
        SmsandPn_GeneratedInjector,
        MonthlyTarotReadingActivity_GeneratedInjector,
        SingleCardDetailsActivity_GeneratedInjector,
        ThreeCardDetailsActivity_GeneratedInjector,
        AppLanguageComponent,
        OnboardingComponent,
        UserPassbookActivity_GeneratedInjector,
        VoipFullScreenActivity_GeneratedInjector,
        ViewModelFactoryComponent,
        ServiceComponent,
        ViewInjector {
  // Retained component received at construction and never reassigned. It is passed unchanged into
  // each ComponentBuilder made for view models.
  public final SubComponentImpl retainedImpl;

  // Application-wide component received at construction, read together with retainedImpl whenever
  // a view-model factory is built.
  public final AppComponentImpl singletonImpl;

  // Named alias for this instance, needed inside the anonymous FragmentComponentBuilder below,
  // where a bare this would mean the builder rather than the activity component.
  public final ActivityComponentImpl componentImpl = this;

  // Stores both parents with no null check. A null given here is not caught at this point; it is
  // simply carried into later ComponentBuilder instances.
  public ActivityComponentImpl(AppComponentImpl singletonImpl, SubComponentImpl retainedImpl) {
    this.singletonImpl = singletonImpl;
    this.retainedImpl = retainedImpl;
  }

  // Empty body: the activity comes back to the caller unchanged, and since the parameter is never
  // dereferenced, even a null argument completes without error.
  @Override
  public void injectAstroListMainViewAll(AstroListMainViewAll astroListMainViewAll) {
  }

  // Same no-op contract for the free consultation screen; nothing it needs is supplied through
  // this call, so it must obtain its dependencies some other way.
  @Override
  public void injectFreeConsultationActivity(FreeConsultationActivity freeConsultationActivity) {
  }

  // Exists to satisfy GetOfferAstrologerActivity_GeneratedInjector; the argument is accepted and
  // ignored, and the call cannot throw.
  @Override
  public void injectGetOfferAstrologerActivity(
      GetOfferAstrologerActivity getOfferAstrologerActivity) {
  }

  // The multi-queue screen receives nothing from this component here; calling this method any
  // number of times has the same effect as not calling it.
  @Override
  public void injectMultiQueueAstrologerActivity(
      MultiQueueAstrologerActivity multiQueueAstrologerActivity) {
  }

  // Neither singletonImpl nor retainedImpl reaches this activity through this method, because the
  // body touches neither field.
  @Override
  public void injectNewAstroListMainViewAllActivity(
      NewAstroListMainViewAllActivity newAstroListMainViewAllActivity) {
  }

  @Override
  public void injectRecommendAstroListMainViewAll(
      RecommendAstroListMainViewAll recommendAstroListMainViewAll) {
  }

  // The search screen's injector call returns at once; any work placed here would run on every
  // call routed through SearchAstro_GeneratedInjector.
  @Override
  public void injectSearchAstro(SearchAstro searchAstro) {
  }

  @Override
  public void injectUserDedicatedCampaignActivity(
      UserDedicatedCampaignActivity userDedicatedCampaignActivity) {
  }

  // Empty like its neighbours; the saved-astrologer list gets no state from this class through
  // this path.
  @Override
  public void injectUserMyAstroList(UserMyAstroList userMyAstroList) {
  }

  // A FreeFiveViewModels key is registered in createViewModelFactory; this method itself supplies
  // nothing to the free-list activity.
  @Override
  public void injectFreeAstroListMainViewAllActivity(
      FreeAstroListMainViewAllActivity freeAstroListMainViewAllActivity) {
  }

  @Override
  public void injectFreeFiveThankyouActivity(FreeFiveThankyouActivity freeFiveThankyouActivity) {
  }

  // First of five ePass injector methods, each with an empty body. EPassViewModels is the only
  // ePass-related key this class registers in createViewModelFactory.
  @Override
  public void injectEPassFaqActivity(EPassFaqActivity ePassFaqActivity) {
  }

  @Override
  public void injectEPassOrderDetailsActivity(EPassOrderDetailsActivity ePassOrderDetailsActivity) {
  }

  @Override
  public void injectEPassListActivity(EPassListActivity ePassListActivity) {
  }

  @Override
  public void injectEPassPaymentDetailsActivity(
      EPassPaymentDetailsActivity ePassPaymentDetailsActivity) {
  }

  @Override
  public void injectEPassRechargeHistoryActivity(
      EPassRechargeHistoryActivity ePassRechargeHistoryActivity) {
  }

  // Wallet recharge deals screen: the parameter is unused and no state in this component changes,
  // so the call can be repeated freely.
  @Override
  public void injectMyWalletRechargeDeals(MyWalletRechargeDeals myWalletRechargeDeals) {
  }

  // Cashback list injector. The cashback list, alert sheet, feedback sheet and gift-credit sheet
  // view model keys are registered in createViewModelFactory, not set here.
  @Override
  public void injectCashbackListActivity(CashbackListActivity cashbackListActivity) {
  }

  // Collects 27 key entries. Twenty-four come from the provide() call of each view model's
  // KeyModule. Three are class names written as string literals, so they will not follow a rename
  // or move of those classes. Guava's ImmutableSet.of drops repeated values, so if two entries
  // ever produced the same string the set would hold 26 and the factory would see that key once. A
  // new set, builder and factory are made on every call; nothing is cached.
  public final ViewModelFactory createViewModelFactory() {
    // Class-name keys of the view models this activity component can provide.
    ImmutableSet<String> viewModelKeys = ImmutableSet.of(
        CashbackAlertBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        CashbackListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        ChoghadiyaViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        EPassViewModels_HiltModules_KeyModule_ProvideFactory.provide(),
        ExtensionViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        FeedbackBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        FollowViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        FreeFiveViewModels_HiltModules_KeyModule_ProvideFactory.provide(),
        FreeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        LiveShowViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        "com.telvavia.phone.advice.loginsignup.viewmodel.LoginSignUpViewModel",
        MyAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        NumerologyViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        PanchangViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        ProductBookingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        RatingAndGiftingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        RedeemCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        "com.telvavia.phone.advice.otpResend.viewmodel.ResendOtpViewModel",
        SessionBookingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        SubhHoraViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        TarotViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        TimeZoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        "com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel",
        UserPassbookViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        VoipViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        WalletCreditedWithGiftBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    // The four arguments go to ComponentBuilder as they stand. The two parents are the ones stored
    // by the constructor, so the factory is tied to the same application-wide and retained
    // components this activity component holds.
    ComponentBuilder componentBuilder = new ComponentBuilder(7, singletonImpl, retainedImpl, false);
    // Both the set and the builder must exist before this constructor runs. Because the set is
    // immutable, the keys handed to the factory cannot change after this point.
    return new ViewModelFactory(viewModelKeys, componentBuilder);
  }

  /**
   * Hilt's view-model factory for this activity's screens, over a fresh ViewModelFactory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // toInternalFactoryFactory runs on a factory made only for this call, so each lookup rebuilds
    // the 27-entry key set and a new ComponentBuilder.
    return createViewModelFactory().toInternalFactoryFactory();
  }

  /**
   * Each build makes a new fragment component over this activity component; the fragment is
   * checked but nothing here reads it.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        // Dagger's Preconditions.checkNotNull throws NullPointerException for a null fragment, so
        // a null fails here. A non-null fragment is not stored anywhere.
        Preconditions.checkNotNull(fragment);
        // Returning the same builder allows fragment(...).build() chaining. Skipping fragment()
        // entirely still lets build() succeed, since build() reads no fragment.
        return this;
      }

      @Override
      public FragmentComponent build() {
        // Each call creates a new FragmentComponentImpl over componentImpl, so calling build()
        // twice yields two separate fragment components that share this one activity component.
        return new FragmentComponentImpl(componentImpl);
      }
    };
  }

  // The live streaming injector is empty. LiveShowViewModel is the only live-show entry in the
  // factory's key set.
  @Override
  public void injectLiveStreamingActivity(LiveStreamingActivity liveStreamingActivity) {
  }

  @Override
  public void injectConsultationLanguageActivity(
      ConsultationLanguageActivity consultationLanguageActivity) {
  }

  // The main activity's injector does nothing, so creating or recreating that activity leaves the
  // parent components held here untouched.
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public void injectFollowedAstrologersActivity(
      FollowedAstrologersActivity followedAstrologersActivity) {
  }

  // Profile management screen: the call is accepted and discarded, with no effect on any field of
  // this class.
  @Override
  public void injectManageProfileActivity(ManageProfileActivity manageProfileActivity) {
  }

  @Override
  public void injectUserProfileMergedActivity(
      UserProfileMergedActivity userProfileMergedActivity) {
  }

  // Starts a group of eight numerology injector methods, all empty. NumerologyViewModel is the one
  // numerology entry in createViewModelFactory's key set.
  @Override
  public void injectDailyNumerology(DailyNumerology dailyNumerology) {
  }

  @Override
  public void injectEnterDetailScreen(EnterDetailScreen enterDetailScreen) {
  }

  @Override
  public void injectNumerologyBirthPathScreen(
      NumerologyBirthPathScreen numerologyBirthPathScreen) {
  }

  @Override
  public void injectNumerologyCompatability(
      NumerologyCompatability numerologyCompatability) {
  }

  @Override
  public void injectNumerologyMainScreen(NumerologyMainScreen numerologyMainScreen) {
  }

  @Override
  public void injectNumerologySplash(NumerologySplash numerologySplash) {
  }

  @Override
  public void injectWeeklyNumerology(WeeklyNumerology weeklyNumerology) {
  }

  // Last numerology injector; like the rest it ignores its argument, so a null yearly screen
  // passes through without error.
  @Override
  public void injectYearlyNumerology(YearlyNumerology yearlyNumerology) {
  }

  // The panchang details injector is empty. Choghadiya, Panchang, SubhHora and TimeZone are the
  // four panchang-package keys in the factory set.
  @Override
  public void injectPanchangDetailsActivity(
      PanchangDetailsActivity panchangDetailsActivity) {
  }

  // Starts ten product mall injectors, from the coupon list through the list search screen, each
  // with an empty body and no effect on this component.
  @Override
  public void injectCouponListActivity(CouponListActivity couponListActivity) {
  }

  @Override
  public void injectProductFaqActivity(ProductFaqActivity productFaqActivity) {
  }

  @Override
  public void injectProductMallCartActivity(
      ProductMallCartActivity productMallCartActivity) {
  }

  @Override
  public void injectProductMallDetailsActivity(
      ProductMallDetailsActivity productMallDetailsActivity) {
  }

  @Override
  public void injectProductMallPlaceOrderActivity(
      ProductMallPlaceOrderActivity productMallPlaceOrderActivity) {
  }

  @Override
  public void injectProductRatingReviewActivity(
      ProductRatingReviewActivity productRatingReviewActivity) {
  }

  // The wish-list injector leaves the activity exactly as given; the parameter is never read.
  @Override
  public void injectWishListActivity(WishListActivity wishListActivity) {
  }

  @Override
  public void injectYogiMallActivity(YogiMallActivity yogiMallActivity) {
  }

  @Override
  public void injectYogiMallListActivity(YogiMallListActivity yogiMallListActivity) {
  }

  @Override
  public void injectYogiMallListSearchActivity(
      YogiMallListSearchActivity yogiMallListSearchActivity) {
  }

  // Starts seven product-selling injectors covering orders, products, address entry, details,
  // tracking, remedy details and delivery address, all empty. ProductBookingViewModel is the only
  // productSelling key in the factory set.
  @Override
  public void injectMyProductOrdersActivity(
      MyProductOrdersActivity myProductOrdersActivity) {
  }

  @Override
  public void injectOurProductsActivity(OurProductsActivity ourProductsActivity) {
  }

  @Override
  public void injectProductAddAddressActivity(
      ProductAddAddressActivity productAddAddressActivity) {
  }

  @Override
  public void injectProductDetailsActivity(ProductDetailsActivity productDetailsActivity) {
  }

  @Override
  public void injectProductOrderTrackDetailActivity(
      ProductOrderTrackDetailActivity productOrderTrackDetailActivity) {
  }

  @Override
  public void injectRemedyDetailsActivity(RemedyDetailsActivity remedyDetailsActivity) {
  }

  @Override
  public void injectSelectDeliveryAddressActivity(
      SelectDeliveryAddressActivity selectDeliveryAddressActivity) {
  }

  // Thank-you screen injector: it accepts and ignores the activity, so the method has no side
  // effects.
  @Override
  public void injectNewThankYouActivity(NewThankYouActivity newThankYouActivity) {
  }

  // Starts nine session-booking injectors, all empty. SessionBookingViewModel is the
  // session-booking entry in the factory's key set.
  @Override
  public void injectMySessionsActivity(MySessionsActivity mySessionsActivity) {
  }

  @Override
  public void injectPendingPaymentsActivity(
      PendingPaymentsActivity pendingPaymentsActivity) {
  }

  @Override
  public void injectRaiseIssueActivity(RaiseIssueActivity raiseIssueActivity) {
  }

  @Override
  public void injectSelectImagesActivity(SelectImagesActivity selectImagesActivity) {
  }

  @Override
  public void injectSessionFAQActivity(SessionFAQActivity sessionFAQActivity) {
  }

  // The payment-failed screen gets nothing here; the call can happen before or after any other
  // method on this class with the same result.
  @Override
  public void injectSessionPaymentFailedActivity(
      SessionPaymentFailedActivity sessionPaymentFailedActivity) {
  }

  @Override
  public void injectSessionRechargeHistoryActivity(
      SessionRechargeHistoryActivity sessionRechargeHistoryActivity) {
  }

  @Override
  public void injectSessionRequestActivity(
      SessionRequestActivity sessionRequestActivity) {
  }

  @Override
  public void injectSessionRescheduledActivity(
      SessionRescheduledActivity sessionRescheduledActivity) {
  }

  // Injector for SmsandPn; its body is empty, so no dependency from either parent component is
  // handed to that screen here.
  @Override
  public void injectSmsandPn(SmsandPn smsandPn) {
  }

  // Three tarot injectors follow, for monthly reading, single card and three card, all empty.
  // TarotViewModel is the tarot entry in the factory's key set.
  @Override
  public void injectMonthlyTarotReadingActivity(
      MonthlyTarotReadingActivity monthlyTarotReadingActivity) {
  }

  @Override
  public void injectSingleCardDetailsActivity(
      SingleCardDetailsActivity singleCardDetailsActivity) {
  }

  @Override
  public void injectThreeCardDetailsActivity(
      ThreeCardDetailsActivity threeCardDetailsActivity) {
  }

  // The passbook injector is empty. The UserPassbookViewModel key in createViewModelFactory is
  // where this class registers the passbook view model.
  @Override
  public void injectUserPassbookActivity(UserPassbookActivity userPassbookActivity) {
  }

  // Last injector in the class: the full-screen call activity is left untouched, while
  // VoipViewModel is listed among the factory keys.
  @Override
  public void injectVoipFullScreenActivity(VoipFullScreenActivity voipFullScreenActivity) {
  }
}
