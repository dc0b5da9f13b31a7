package app.tasks3;

/**
 * Component type that HiltContextListener casts to when injecting UserOnboardingActivity. It declares no members.
 */
public interface OnboardingComponent {
}
