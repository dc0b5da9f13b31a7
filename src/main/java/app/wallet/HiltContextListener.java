/*
 * Runs a one-time setup step for one of twelve activity types when the activity's context becomes
 * available. The action chosen at construction selects a case. Each case casts the activity to its
 * Hilt base class, checks and sets that base's injected flag, then fetches the component through
 * generatedComponent() and casts it to the matching interface. The flag is set before the fetch
 * and is never cleared here, so a repeated callback on the same activity does nothing. The action
 * must agree with the activity's class, or a cast throws ClassCastException.
 */
package app.wallet;

import app.ui.callbacks.ListenerMarker;
import app.ui.callbacks.EmptyListener;
import app.ui.callbacks.EmptyCallback;
import app.ui.callbacks.MarkerInterface2;
import app.ui.callbacks.AstroProfileBaseActivity;
import app.ui.callbacks.ChatScreenBaseActivity;
import app.ui.callbacks.DeleteDeactivateOtpHiltBase;
import app.ui.callbacks.LoginScreenHiltBase;
import app.ui.callbacks.GeneratedComponentActivity;
import app.ui.callbacks.MarkerInterface;
import app.ui.callbacks.MyConsultationComponent;
import app.tasks3.AppLanguageComponent;
import app.tasks3.OnboardingComponent;
import app.blog.CalrolixHiltActivity;
import app.blog.KundaliComponent;
import app.livestream.LiveStreamBaseActivity;
import app.livestream.LiveStreamListComponent;
import app.helpers2.LoginSignUpActivityBase;
import app.helpers2.LoginSignUpComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP;
import com.telvavia.phone.advice.javaclass.Hilt_ActivityMyConsultationNew;
import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity;
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity;
import com.telvavia.phone.advice.userOnboarding.Hilt_AppAndConsultationLanguageActivity;
import com.telvavia.phone.advice.userOnboarding.Hilt_UserOnboardingActivity;
import com.telvavia.phone.advice.userOnboarding.UserOnboardingActivity;

public final class HiltContextListener implements OnContextAvailableListener {
    // Selects which activity type this listener injects.
    public final int action;
    /**
     * Each case casts this to a narrower type, so its runtime class decides which action values
     * are valid.
     */
    public final AppCompatActivity activity;

    /**
     * The listener holds no other state, so one instance serves one activity with one fixed
     * action.
     */
    public HiltContextListener(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Any action above 10 or below 0 falls through to the default login sign-up case. Example:
        // BaseHiltWalletNriActivity registers this listener with 0, so it always lands in the
        // first case.
        switch (this.action) {
            case 0:
                BaseHiltWalletNriActivity baseHiltWalletNriActivity = (BaseHiltWalletNriActivity) this.activity;
                // injectionDone is the flag declared by BaseHiltWalletNriActivity, and its
                // generatedComponent builds the ActivityComponentManager under a lock on first
                // use.
                if (!baseHiltWalletNriActivity.injectionDone) {
                    baseHiltWalletNriActivity.injectionDone = true;
                    // The component must implement WalletNriComponent, an empty interface, and the
                    // activity must also be a NewWalletNriActivity.
                    WalletNriComponent walletNriComponent = (WalletNriComponent) baseHiltWalletNriActivity.generatedComponent();
                    NewWalletNriActivity newWalletNriActivity = (NewWalletNriActivity) baseHiltWalletNriActivity;
                    // getClass() throws NullPointerException if generatedComponent returned null,
                    // so a missing component fails here, at setup time.
                    walletNriComponent.getClass();
                    return;
                }
                // An activity whose flag is already true returns without touching its component.
                return;
            case 1:
                Hilt_AppAndConsultationLanguageActivity hilt_AppAndConsultationLanguageActivity = (Hilt_AppAndConsultationLanguageActivity) this.activity;
                // The flag flips before the component is fetched, so even if generatedComponent
                // throws, a later callback will not retry.
                if (!hilt_AppAndConsultationLanguageActivity.injected) {
                    hilt_AppAndConsultationLanguageActivity.injected = true;
                    AppLanguageComponent appLanguageComponent = (AppLanguageComponent) hilt_AppAndConsultationLanguageActivity.generatedComponent();
                    AppAndConsultationLanguageActivity appAndConsultationLanguageActivity = (AppAndConsultationLanguageActivity) hilt_AppAndConsultationLanguageActivity;
                    appLanguageComponent.getClass();
                    return;
                }
                return;
            case 2:
                // Action 2 expects the user onboarding activity, and its component must be an
                // OnboardingComponent.
                Hilt_UserOnboardingActivity hilt_UserOnboardingActivity = (Hilt_UserOnboardingActivity) this.activity;
                if (!hilt_UserOnboardingActivity.injected) {
                    hilt_UserOnboardingActivity.injected = true;
                    OnboardingComponent onboardingComponent = (OnboardingComponent) hilt_UserOnboardingActivity.generatedComponent();
                    UserOnboardingActivity userOnboardingActivity = (UserOnboardingActivity) hilt_UserOnboardingActivity;
                    onboardingComponent.getClass();
                    return;
                }
                return;
            case 3:
                // Action 3 expects an ActivityMyConsultationNew whose component is a
                // MyConsultationComponent.
                Hilt_ActivityMyConsultationNew hilt_ActivityMyConsultationNew = (Hilt_ActivityMyConsultationNew) this.activity;
                if (!hilt_ActivityMyConsultationNew.injected) {
                    hilt_ActivityMyConsultationNew.injected = true;
                    MyConsultationComponent myConsultationComponent = (MyConsultationComponent) hilt_ActivityMyConsultationNew.generatedComponent();
                    ActivityMyConsultationNew activityMyConsultationNew = (ActivityMyConsultationNew) hilt_ActivityMyConsultationNew;
                    myConsultationComponent.getClass();
                    return;
                }
                return;
            case 4:
                // Action 4 expects an AstroProfile whose component implements MarkerInterface.
                AstroProfileBaseActivity astroProfileBaseActivity = (AstroProfileBaseActivity) this.activity;
                if (!astroProfileBaseActivity.injected) {
                    astroProfileBaseActivity.injected = true;
                    MarkerInterface markerInterface = (MarkerInterface) astroProfileBaseActivity.generatedComponent();
                    AstroProfile astroProfile = (AstroProfile) astroProfileBaseActivity;
                    markerInterface.getClass();
                    return;
                }
                return;
            case 5:
                // Action 5 expects a ChatScreenActivity, and its component is cast to
                // EmptyListener.
                ChatScreenBaseActivity chatScreenBaseActivity = (ChatScreenBaseActivity) this.activity;
                if (!chatScreenBaseActivity.injected) {
                    chatScreenBaseActivity.injected = true;
                    EmptyListener emptyListener = (EmptyListener) chatScreenBaseActivity.generatedComponent();
                    ChatScreenActivity chatScreenActivity = (ChatScreenActivity) chatScreenBaseActivity;
                    emptyListener.getClass();
                    return;
                }
                return;
            case 6:
                // Action 6 expects a DeleteDeactivateOTP activity with a MarkerInterface2
                // component.
                DeleteDeactivateOtpHiltBase deleteDeactivateOtpHiltBase = (DeleteDeactivateOtpHiltBase) this.activity;
                if (!deleteDeactivateOtpHiltBase.injected) {
                    deleteDeactivateOtpHiltBase.injected = true;
                    MarkerInterface2 markerInterface2 = (MarkerInterface2) deleteDeactivateOtpHiltBase.generatedComponent();
                    DeleteDeactivateOTP deleteDeactivateOTP = (DeleteDeactivateOTP) deleteDeactivateOtpHiltBase;
                    markerInterface2.getClass();
                    return;
                }
                return;
            case 7:
                // Action 7 expects a LoginScreen, and its component is cast to ListenerMarker.
                LoginScreenHiltBase loginScreenHiltBase = (LoginScreenHiltBase) this.activity;
                if (!loginScreenHiltBase.injected) {
                    loginScreenHiltBase.injected = true;
                    ListenerMarker listenerMarker = (ListenerMarker) loginScreenHiltBase.generatedComponent();
                    LoginScreen loginScreen = (LoginScreen) loginScreenHiltBase;
                    listenerMarker.getClass();
                    return;
                }
                return;
            case 8:
                // Action 8 expects a UserLoyaltyStatusActivity with an EmptyCallback component.
                GeneratedComponentActivity generatedComponentActivity = (GeneratedComponentActivity) this.activity;
                if (!generatedComponentActivity.injected) {
                    generatedComponentActivity.injected = true;
                    EmptyCallback emptyCallback = (EmptyCallback) generatedComponentActivity.generatedComponent();
                    UserLoyaltyStatusActivity userLoyaltyStatusActivity = (UserLoyaltyStatusActivity) generatedComponentActivity;
                    emptyCallback.getClass();
                    return;
                }
                return;
            case 9:
                // Action 9 expects a KundaliSectionMainActivity with a KundaliComponent.
                CalrolixHiltActivity calrolixHiltActivity = (CalrolixHiltActivity) this.activity;
                if (!calrolixHiltActivity.injected) {
                    calrolixHiltActivity.injected = true;
                    KundaliComponent kundaliComponent = (KundaliComponent) calrolixHiltActivity.generatedComponent();
                    KundaliSectionMainActivity kundaliSectionMainActivity = (KundaliSectionMainActivity) calrolixHiltActivity;
                    kundaliComponent.getClass();
                    return;
                }
                return;
            case 10:
                // Action 10 expects a LiveStreamAstrologerListActivity with a
                // LiveStreamListComponent.
                LiveStreamBaseActivity liveStreamBaseActivity = (LiveStreamBaseActivity) this.activity;
                if (!liveStreamBaseActivity.injected) {
                    liveStreamBaseActivity.injected = true;
                    LiveStreamListComponent liveStreamListComponent = (LiveStreamListComponent) liveStreamBaseActivity.generatedComponent();
                    LiveStreamAstrologerListActivity liveStreamAstrologerListActivity = (LiveStreamAstrologerListActivity) liveStreamBaseActivity;
                    liveStreamListComponent.getClass();
                    return;
                }
                return;
            default:
                // Every remaining action value expects a LoginSignUpActivity with a
                // LoginSignUpComponent. A wrong action given for any other activity fails here
                // with ClassCastException.
                LoginSignUpActivityBase loginSignUpActivityBase = (LoginSignUpActivityBase) this.activity;
                if (!loginSignUpActivityBase.injected) {
                    loginSignUpActivityBase.injected = true;
                    LoginSignUpComponent loginSignUpComponent = (LoginSignUpComponent) loginSignUpActivityBase.generatedComponent();
                    LoginSignUpActivity loginSignUpActivity = (LoginSignUpActivity) loginSignUpActivityBase;
                    loginSignUpComponent.getClass();
                    return;
                }
                return;
        }
    }
}
