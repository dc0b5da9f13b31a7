/*
 * Supports the onboarding screen: picks which invocation event to present from those configured,
 * and maps each event to a light or dark themed drawable.
 */
package feature.onboarding;

import app.core.ColorTheme;
import app.invocation.InvocationEvent;
import app.invocationconfig.AstroTabBinding;
import app.flags.FeatureFlags;
import app.tasks2.BaseDataSource;

import com.instabug.bug.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OnboardingPresenter extends BaseDataSource {
    public final OnboardingView presenter;

    public OnboardingPresenter(OnboardingView onboardingView) {
        super(onboardingView);
        // Reads the view back from the base class's weak reference once, so this field holds it
        // strongly for the presenter's lifetime.
        this.presenter = (OnboardingView) ((WeakReference) this.delegate).get();
    }

    /**
     * The theme decides light or dark art; SHAKE and any event without its own case get the shake
     * drawable.
     */
    public static int getOnboardingIcon(InvocationEvent event) {
        switch (event) {
            case FLOATING_BUTTON:
                return FeatureFlags.getTheme() == ColorTheme.InstabugColorThemeLight ? R.drawable.ibg_bg_ic_onboarding_floating_btn : R.drawable.ibg_bg_ic_onboarding_floating_btn_dark;
            case SCREENSHOT:
                return FeatureFlags.getTheme() == ColorTheme.InstabugColorThemeLight ? R.drawable.ibg_bg_ic_onboarding_screenshot : R.drawable.ibg_bg_ic_onboarding_screenshot_dark;
            case TWO_FINGER_SWIPE_LEFT:
                return FeatureFlags.getTheme() == ColorTheme.InstabugColorThemeLight ? R.drawable.ibg_bg_ic_onboarding_swipe : R.drawable.ibg_bg_ic_onboarding_swipe_dark;
            default:
                return FeatureFlags.getTheme() == ColorTheme.InstabugColorThemeLight ? R.drawable.ibg_bg_ic_onboarding_shake : R.drawable.ibg_bg_ic_onboarding_shake_dark;
        }
    }

    /**
     * A single configured event is returned as-is; otherwise the order is SHAKE, SCREENSHOT,
     * TWO_FINGER_SWIPE_LEFT, then FLOATING_BUTTON. For example, SCREENSHOT and FLOATING_BUTTON
     * gives SCREENSHOT, and an empty list gives FLOATING_BUTTON.
     */
    public static InvocationEvent pickFeatureType(List<InvocationEvent> list) {
        InvocationEvent event;
        if (list.size() == 1) {
            event = list.get(0);
        } else {
            event = InvocationEvent.SHAKE;
            if (!list.contains(event)) {
                event = InvocationEvent.SCREENSHOT;
                if (!list.contains(event)) {
                    event = InvocationEvent.TWO_FINGER_SWIPE_LEFT;
                    if (list.contains(event)) {
                        return event;
                    }
                    InvocationEvent fallback = InvocationEvent.FLOATING_BUTTON;
                    return fallback;
                }
            }
        }
        return event;
    }

    public static List<InvocationEvent> getAvailableFeatureTypes() {
        // A configured array comes back as a fixed-size Arrays.asList view; only the null case
        // returns a growable list.
        return AstroTabBinding.getInstance().getInvocationEvents() != null ? Arrays.asList(AstroTabBinding.getInstance().getInvocationEvents()) : new ArrayList<>();
    }
}
