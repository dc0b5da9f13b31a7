package app.di2;

import com.telvavia.phone.advice.main.db.LocalDataSource;
import com.telvavia.phone.advice.main.network.MainRepository;
import com.telvavia.phone.advice.main.network.RemoteDataSource;

/**
 * Holds one provider per view model. Each provider is bound to this component and to its fixed
 * index.
 */
public final class ViewModelComponent extends AbstractViewModelComponent {
    public final AppComponentImpl appComponent;

    public final InstanceProvider cashbackAlertViewModelProvider;

    public final InstanceProvider cashbackListViewModelProvider;

    public final InstanceProvider choghadiyaViewModelProvider;

    public final InstanceProvider ePassViewModelProvider;

    public final InstanceProvider extensionViewModelProvider;

    public final InstanceProvider feedbackBottomSheetViewModelProvider;

    public final InstanceProvider followViewModelProvider;

    public final InstanceProvider freeFiveViewModelProvider;

    public final InstanceProvider freeViewModelProvider;

    public final InstanceProvider homeViewModelProvider;

    public final InstanceProvider liveShowViewModelProvider;

    public final InstanceProvider loginSignUpViewModelProvider;

    public final InstanceProvider myAccountViewModelProvider;

    public final InstanceProvider numerologyViewModelProvider;

    public final InstanceProvider panchangViewModelProvider;

    public final InstanceProvider productBookingViewModelProvider;

    public final InstanceProvider ratingAndGiftingViewModelProvider;

    public final InstanceProvider redeemCodeViewModelProvider;

    public final InstanceProvider resendOtpViewModelProvider;

    public final InstanceProvider sessionBookingViewModelProvider;

    public final InstanceProvider subhHoraViewModelProvider;

    public final InstanceProvider tarotViewModelProvider;

    public final InstanceProvider timeZoneViewModelProvider;

    public final InstanceProvider userOnboardingViewModelProvider;

    public final InstanceProvider userPassbookViewModelProvider;

    public final InstanceProvider voipViewModelProvider;

    public final InstanceProvider walletCreditedWithGiftBottomSheetViewModelProvider;

    /**
     * Builds a new repository on every call. It reads six API services and two DAOs from the app
     * component's providers at that moment. Because of that, appComponent must already be set
     * before any provider's get() runs.
     */
    public static MainRepository createMainRepository(ViewModelComponent component) {
        return new MainRepository(
                new RemoteDataSource(component.appComponent.apiServiceProvider.get(),
                        component.appComponent.apiServiceBlogProvider.get(),
                        component.appComponent.apiServiceNumerologyProvider.get(),
                        component.appComponent.apiServiceMultiQueueProvider.get(),
                        component.appComponent.apiServiceProductBookingProvider.get(),
                        component.appComponent.apiServiceVoiceCallingProvider.get()),
                new LocalDataSource(component.appComponent.daoProvider.get(), component.appComponent.freeDaoProvider.get())
        );
    }

    /**
     * Each index passed below must equal the matching case in InstanceProvider.get(). Renumbering
     * one side alone swaps which view model a field returns. The component is handed to the
     * providers before this constructor finishes, so their get() must not be called until
     * construction is complete.
     */
    public ViewModelComponent(AppComponentImpl appComponent, SubComponentImpl subComponent) {
        // This is assigned first, because createMainRepository reads it through this component.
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
}
