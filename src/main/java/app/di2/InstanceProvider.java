/*
 * Creates view models for Hilt. Each instance holds an index, and get switches on it to build one
 * of 27 view-model classes. Depending on the class, get wires in the Application from the app
 * component's context module, a fresh MainRepository from ViewModelComponent.createMainRepository,
 * DAOs, or the multi-queue API service. ViewModelComponent makes one provider per index and maps
 * each view-model class to it, so get is reached through Hilt's view-model factory. Nothing is
 * cached: every get call builds a new view model and new dependency objects.
 */
package app.di2;

import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels;
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackAlertBottomSheetViewModel;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.CashbackListViewModel;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.FeedbackBottomSheetViewModel;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels.WalletCreditedWithGiftBottomSheetViewModel;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveShowViewModel;
import com.telvavia.phone.advice.loginsignup.viewmodel.LoginSignUpViewModel;
import com.telvavia.phone.advice.main.db.AstroDao;
import com.telvavia.phone.advice.main.db.FreeSectionDao;
import com.telvavia.phone.advice.main.db.LocalDataSource;
import com.telvavia.phone.advice.main.network.MultiQueueApiInterface;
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
import com.telvavia.phone.advice.resendOTP.data.ResendOTPSource;
import com.telvavia.phone.advice.resendOTP.data.repository.ResendRepository;
import com.telvavia.phone.advice.resendOTP.domain.usecases.ResendOtpUseCase;
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel;
import com.telvavia.phone.advice.tarotFortuneTeller.viewModel.TarotViewModel;
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel;
import com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel;
import com.telvavia.phone.advice.voip.VoipViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {
    /**
     * Parent component whose appModule yields the Application passed to most view models; in
     * ViewModelComponent it is the same object as component.appComponent.
     */
    public final AppComponentImpl appComponent;

    /**
     * Gives get access to createMainRepository and, through its appComponent, to the DAO and
     * multi-queue API providers.
     */
    public final ViewModelComponent component;

    /**
     * Selects what get builds; valid values are 0 to 26, and anything else makes get throw
     * AssertionError.
     */
    public final int index;

    /**
     * Stores its arguments as given; an out-of-range index is detected only when get runs.
     */
    public InstanceProvider(AppComponentImpl parentComponent, ViewModelComponent component, int index) {
        this.appComponent = parentComponent;
        this.component = component;
        this.index = index;
    }

    // Builds the view model registered under this provider's index.
    @Override
    public final Object get() {
        AppComponentImpl appComponent = this.appComponent;
        ViewModelComponent component = this.component;
        int index = this.index;
        // Indexes follow view-model class names in alphabetical order, matching the field order in
        // ViewModelComponent; for example 14 builds PanchangViewModel from the Application alone,
        // while 15 builds ProductBookingViewModel from the Application and a repository.
        switch (index) {
            // Indexes 0, 5 and 26 build view models that take no constructor arguments.
            case 0:
                return new CashbackAlertBottomSheetViewModel();
            case 1:
                // Indexes 1, 16 and 24 take only a repository, built anew on this call.
                return new CashbackListViewModel(ViewModelComponent.createMainRepository(component));
            case 2:
                // Indexes 2, 14, 20, 21 and 22 take only the Application, so they trigger no API
                // or DAO lookups.
                return new ChoghadiyaViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));
            case 3:
                // This Application-plus-repository pattern repeats for indexes 4, 6, 7, 10 to 13,
                // 15, 17, 19, 23 and 25.
                return new EPassViewModels(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 4:
                return new ExtensionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 5:
                return new FeedbackBottomSheetViewModel();
            case 6:
                return new FollowViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 7:
                return new FreeFiveViewModels(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 8:
                // Besides the repository, which already wraps a LocalDataSource, FreeViewModel
                // gets a second LocalDataSource built from the same two DAO providers.
                return new FreeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component),
                        new LocalDataSource((AstroDao) component.appComponent.daoProvider.get(), (FreeSectionDao) component.appComponent.freeDaoProvider.get()));
            case 9:
                // HomeViewModel receives the repository plus a ResendOtpUseCase wrapping a
                // ResendRepository wrapping a ResendOTPSource over the multi-queue API service,
                // all created fresh here.
                return new HomeViewModel(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule),
                        ViewModelComponent.createMainRepository(component),
                        new ResendOtpUseCase(
                                new ResendRepository(
                                        new ResendOTPSource(
                                                (MultiQueueApiInterface) component.appComponent.apiServiceMultiQueueProvider.get()
                                        ))));
            case 10:
                return new LiveShowViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 11:
                return new LoginSignUpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 12:
                return new MyAccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 13:
                return new NumerologyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 14:
                return new PanchangViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));
            case 15:
                return new ProductBookingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 16:
                return new RatingAndGiftingViewModel(ViewModelComponent.createMainRepository(component));
            case 17:
                return new RedeemCodeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 18:
                // Builds the same OTP chain as index 9 but with no Application or repository, so
                // no other API service is fetched.
                return new ResendOtpViewModel(
                        new ResendOtpUseCase(
                                new ResendRepository(
                                        new ResendOTPSource(
                                                (MultiQueueApiInterface) component.appComponent.apiServiceMultiQueueProvider.get()
                                        ))));
            case 19:
                return new SessionBookingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 20:
                return new SubhHoraViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));
            case 21:
                return new TarotViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));
            case 22:
                return new TimeZoneViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));
            case 23:
                return new UserOnboardingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 24:
                return new UserPassbookViewModel(ViewModelComponent.createMainRepository(component));
            case 25:
                return new VoipViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), ViewModelComponent.createMainRepository(component));
            case 26:
                return new WalletCreditedWithGiftBottomSheetViewModel();
            default:
                // Reached only if an InstanceProvider was made with an index outside 0 to 26; the
                // error carries that index.
                throw new AssertionError(index);
        }
    }
}
