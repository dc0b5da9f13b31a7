/*
 * Supplies Hilt's view-model factory with one provider per view model. The constructor builds 27
 * InstanceProviders, each given this component and a fixed index that InstanceProvider.get
 * switches on, and getHiltViewModelMap keys them by view-model class. The providers are created
 * once per component, but each builds a fresh view model on every get. createMainRepository is the
 * shared recipe those providers call to assemble a MainRepository from the app component's API and
 * DAO providers.
 */
package app.di2;

import com.telvavia.phone.advice.main.db.AstroDao;
import com.telvavia.phone.advice.main.db.FreeSectionDao;
import com.telvavia.phone.advice.main.db.LocalDataSource;
import com.telvavia.phone.advice.main.network.BlogApiInterface;
import com.telvavia.phone.advice.main.network.MainRepository;
import com.telvavia.phone.advice.main.network.MultiQueueApiInterface;
import com.telvavia.phone.advice.main.network.NewApiInterface;
import com.telvavia.phone.advice.main.network.NumerologyApiInterface;
import com.telvavia.phone.advice.main.network.ProductBookingInterface;
import com.telvavia.phone.advice.main.network.RemoteDataSource;
import com.telvavia.phone.advice.main.network.VoiceCallingInterface;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels;
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackAlertBottomSheetViewModel;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackListViewModel;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.FeedbackBottomSheetViewModel;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.WalletCreditedWithGiftBottomSheetViewModel;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveShowViewModel;
import com.telvavia.phone.advice.loginsignup.viewmodel.LoginSignUpViewModel;
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel;
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel;
import com.telvavia.phone.advice.main.viewmodel.FreeViewModel;
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel;
import com.telvavia.phone.advice.main.viewmodel.MyAccountViewModel;
import com.telvavia.phone.advice.main.viewmodel.RedeemCodeViewModel;
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel;
import com.telvavia.phone.advice.otpResend.viewmodel.ResendOtpViewModel;
import com.telvavia.phone.advice.panchang.viewmodel.ChoghadiyaViewModel;
import com.telvavia.phone.advice.panchang.viewmodel.PanchangViewModel;
import com.telvavia.phone.advice.panchang.viewmodel.SubhHoraViewModel;
import com.telvavia.phone.advice.panchang.viewmodel.TimeZoneViewModel;
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel;
import com.telvavia.phone.advice.ratingReview.viewmodel.RatingAndGiftingViewModel;
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel;
import com.telvavia.phone.advice.tarotFortuneTeller.viewModel.TarotViewModel;
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel;
import com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel;
import com.telvavia.phone.advice.voip.VoipViewModel;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponent extends AbstractViewModelComponent {
    /**
     * Source of the API service and DAO providers read by createMainRepository and
     * InstanceProvider; the constructor also passes it to every provider as its parent.
     */
    public final AppComponentImpl appComponent;

    /**
     * Index 0; get builds CashbackAlertBottomSheetViewModel with no arguments.
     */
    public final InstanceProvider cashbackAlertViewModelProvider;

    /**
     * Index 1; CashbackListViewModel gets only a new MainRepository.
     */
    public final InstanceProvider cashbackListViewModelProvider;

    /**
     * Index 2; ChoghadiyaViewModel gets only the Application.
     */
    public final InstanceProvider choghadiyaViewModelProvider;

    /**
     * Index 3; EPassViewModels gets the Application and a new MainRepository.
     */
    public final InstanceProvider ePassViewModelProvider;

    /**
     * Index 4; ExtensionViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider extensionViewModelProvider;

    /**
     * Index 5; FeedbackBottomSheetViewModel takes no arguments.
     */
    public final InstanceProvider feedbackBottomSheetViewModelProvider;

    /**
     * Index 6; FollowViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider followViewModelProvider;

    /**
     * Index 7; FreeFiveViewModels gets the Application and a new MainRepository.
     */
    public final InstanceProvider freeFiveViewModelProvider;

    /**
     * Index 8; FreeViewModel also gets its own LocalDataSource over the same two DAOs.
     */
    public final InstanceProvider freeViewModelProvider;

    /**
     * Index 9; HomeViewModel also gets a ResendOtpUseCase built over the multi-queue API.
     */
    public final InstanceProvider homeViewModelProvider;

    /**
     * Index 10; LiveShowViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider liveShowViewModelProvider;

    /**
     * Index 11; LoginSignUpViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider loginSignUpViewModelProvider;

    /**
     * Index 12; MyAccountViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider myAccountViewModelProvider;

    /**
     * Index 13; NumerologyViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider numerologyViewModelProvider;

    /**
     * Index 14; PanchangViewModel gets only the Application.
     */
    public final InstanceProvider panchangViewModelProvider;

    /**
     * Index 15; ProductBookingViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider productBookingViewModelProvider;

    /**
     * Index 16; RatingAndGiftingViewModel gets only a new MainRepository.
     */
    public final InstanceProvider ratingAndGiftingViewModelProvider;

    /**
     * Index 17; RedeemCodeViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider redeemCodeViewModelProvider;

    /**
     * Index 18; ResendOtpViewModel gets only the ResendOtpUseCase chain, no repository.
     */
    public final InstanceProvider resendOtpViewModelProvider;

    /**
     * Index 19; SessionBookingViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider sessionBookingViewModelProvider;

    /**
     * Index 20; SubhHoraViewModel gets only the Application.
     */
    public final InstanceProvider subhHoraViewModelProvider;

    /**
     * Index 21; TarotViewModel gets only the Application.
     */
    public final InstanceProvider tarotViewModelProvider;

    /**
     * Index 22; TimeZoneViewModel gets only the Application.
     */
    public final InstanceProvider timeZoneViewModelProvider;

    /**
     * Index 23; UserOnboardingViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider userOnboardingViewModelProvider;

    /**
     * Index 24; UserPassbookViewModel gets only a new MainRepository.
     */
    public final InstanceProvider userPassbookViewModelProvider;

    /**
     * Index 25; VoipViewModel gets the Application and a new MainRepository.
     */
    public final InstanceProvider voipViewModelProvider;

    /**
     * Index 26; WalletCreditedWithGiftBottomSheetViewModel takes no arguments.
     */
    public final InstanceProvider walletCreditedWithGiftBottomSheetViewModelProvider;

    /**
     * Builds a new MainRepository on every call: a RemoteDataSource over the six API services and
     * a LocalDataSource over AstroDao and FreeSectionDao, each fetched from the app component's
     * providers at that moment. Every view model that takes a repository therefore gets its own.
     */
    public static MainRepository createMainRepository(ViewModelComponent component) {
        return new MainRepository(
                new RemoteDataSource((NewApiInterface) component.appComponent.apiServiceProvider.get(),
                        (BlogApiInterface) component.appComponent.apiServiceBlogProvider.get(),
                        (NumerologyApiInterface) component.appComponent.apiServiceNumerologyProvider.get(),
                        (MultiQueueApiInterface) component.appComponent.apiServiceMultiQueueProvider.get(),
                        (ProductBookingInterface) component.appComponent.apiServiceProductBookingProvider.get(),
                        (VoiceCallingInterface) component.appComponent.apiServiceVoiceCallingProvider.get()),
                new LocalDataSource((AstroDao) component.appComponent.daoProvider.get(), (FreeSectionDao) component.appComponent.freeDaoProvider.get())
        );
    }

    /**
     * Each index must equal the matching case in InstanceProvider.get and agree with the class
     * this field is keyed under in getHiltViewModelMap, or the factory receives a view model of
     * another class.
     */
    public ViewModelComponent(AppComponentImpl appComponent, SubComponentImpl subComponent) {
        this.appComponent = appComponent;
        this.cashbackAlertViewModelProvider = new InstanceProvider(appComponent, this, 0);
        this.cashbackListViewModelProvider = new InstanceProvider(appComponent, this, 1);
        this.choghadiyaViewModelProvider = new InstanceProvider(appComponent, this, 2);
        this.ePassViewModelProvider = new InstanceProvider(appComponent, this, 3);
        this.extensionViewModelProvider = new InstanceProvider(appComponent, this, 4);
        this.feedbackBottomSheetViewModelProvider = new InstanceProvider(appComponent, this, 5);
        this.followViewModelProvider = new InstanceProvider(appComponent, this, 6);
        this.freeFiveViewModelProvider = new InstanceProvider(appComponent, this, 7);
        this.freeViewModelProvider = new InstanceProvider(appComponent, this, 8);
        this.homeViewModelProvider = new InstanceProvider(appComponent, this, 9);
        this.liveShowViewModelProvider = new InstanceProvider(appComponent, this, 10);
        this.loginSignUpViewModelProvider = new InstanceProvider(appComponent, this, 11);
        this.myAccountViewModelProvider = new InstanceProvider(appComponent, this, 12);
        this.numerologyViewModelProvider = new InstanceProvider(appComponent, this, 13);
        this.panchangViewModelProvider = new InstanceProvider(appComponent, this, 14);
        this.productBookingViewModelProvider = new InstanceProvider(appComponent, this, 15);
        this.ratingAndGiftingViewModelProvider = new InstanceProvider(appComponent, this, 16);
        this.redeemCodeViewModelProvider = new InstanceProvider(appComponent, this, 17);
        this.resendOtpViewModelProvider = new InstanceProvider(appComponent, this, 18);
        this.sessionBookingViewModelProvider = new InstanceProvider(appComponent, this, 19);
        this.subhHoraViewModelProvider = new InstanceProvider(appComponent, this, 20);
        this.tarotViewModelProvider = new InstanceProvider(appComponent, this, 21);
        this.timeZoneViewModelProvider = new InstanceProvider(appComponent, this, 22);
        this.userOnboardingViewModelProvider = new InstanceProvider(appComponent, this, 23);
        this.userPassbookViewModelProvider = new InstanceProvider(appComponent, this, 24);
        this.voipViewModelProvider = new InstanceProvider(appComponent, this, 25);
        this.walletCreditedWithGiftBottomSheetViewModelProvider = new InstanceProvider(appComponent, this, 26);
    }

    /**
     * The view models this component provides, by class, for Hilt's view-model factory.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map on each call, in the LinkedHashMap's insertion order, though the providers in
        // it are the same instances each time; each raw InstanceProvider is stored as
        // Provider<ViewModel> unchecked.
        Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put(CashbackAlertBottomSheetViewModel.class, cashbackAlertViewModelProvider);
        map.put(CashbackListViewModel.class, cashbackListViewModelProvider);
        map.put(ChoghadiyaViewModel.class, choghadiyaViewModelProvider);
        map.put(EPassViewModels.class, ePassViewModelProvider);
        map.put(ExtensionViewModel.class, extensionViewModelProvider);
        map.put(FeedbackBottomSheetViewModel.class, feedbackBottomSheetViewModelProvider);
        map.put(FollowViewModel.class, followViewModelProvider);
        map.put(FreeFiveViewModels.class, freeFiveViewModelProvider);
        map.put(FreeViewModel.class, freeViewModelProvider);
        map.put(HomeViewModel.class, homeViewModelProvider);
        map.put(LiveShowViewModel.class, liveShowViewModelProvider);
        map.put(LoginSignUpViewModel.class, loginSignUpViewModelProvider);
        map.put(MyAccountViewModel.class, myAccountViewModelProvider);
        map.put(NumerologyViewModel.class, numerologyViewModelProvider);
        map.put(PanchangViewModel.class, panchangViewModelProvider);
        map.put(ProductBookingViewModel.class, productBookingViewModelProvider);
        map.put(RatingAndGiftingViewModel.class, ratingAndGiftingViewModelProvider);
        map.put(RedeemCodeViewModel.class, redeemCodeViewModelProvider);
        map.put(ResendOtpViewModel.class, resendOtpViewModelProvider);
        map.put(SessionBookingViewModel.class, sessionBookingViewModelProvider);
        map.put(SubhHoraViewModel.class, subhHoraViewModelProvider);
        map.put(TarotViewModel.class, tarotViewModelProvider);
        map.put(TimeZoneViewModel.class, timeZoneViewModelProvider);
        map.put(UserOnboardingViewModel.class, userOnboardingViewModelProvider);
        map.put(UserPassbookViewModel.class, userPassbookViewModelProvider);
        map.put(VoipViewModel.class, voipViewModelProvider);
        map.put(WalletCreditedWithGiftBottomSheetViewModel.class, walletCreditedWithGiftBottomSheetViewModelProvider);
        return map;
    }

    /**
     * No view model here is created with assisted arguments.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so callers cannot add entries to it.
        return Collections.emptyMap();
    }
}
