package app.invocation;

/**
 * The gestures that open the bug report: shaking the device, the floating button, a screenshot,
 * a two-finger swipe to the left. The onboarding shows the one the SDK is set to (OnboardingPresenter).
 */
public enum InvocationEvent {
    SHAKE,
    FLOATING_BUTTON,
    SCREENSHOT,
    TWO_FINGER_SWIPE_LEFT
}
