package app.onboarding.screens;

/**
 * Component type that HiltViewBindingFragmentM casts to when injecting FillUserDetailFragment. It declares no members.
 */
public interface ScreenInjector {
}
