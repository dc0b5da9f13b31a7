/*
 * Builds a lookup table, indexed by InvocationEvent ordinal, that gives four events the case
 * numbers 1 through 4; every other event keeps 0.
 */
package feature.onboarding;

import app.invocation.InvocationEvent;

// Maps invocation event ordinals to switch case indexes.
public abstract class OnboardingTypeMap {
    public static final int[] INVOCATION_EVENT_CASES = new int[InvocationEvent.values().length];

    static {
        // Each assignment catches NoSuchFieldError on its own, so a missing constant leaves only
        // its slot at 0.
        try {
            INVOCATION_EVENT_CASES[InvocationEvent.FLOATING_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            INVOCATION_EVENT_CASES[InvocationEvent.SCREENSHOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            INVOCATION_EVENT_CASES[InvocationEvent.TWO_FINGER_SWIPE_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            INVOCATION_EVENT_CASES[InvocationEvent.SHAKE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
