package app.onboarding.screens;

/**
 * Component type that HiltViewBindingFragmentN casts to when injecting OnboardingFragment. It declares no members.
 */
public interface DialogInjector {
}
