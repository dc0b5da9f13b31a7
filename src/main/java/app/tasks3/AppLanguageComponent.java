package app.tasks3;

/**
 * Component type that HiltContextListener casts to when injecting AppAndConsultationLanguageActivity. It declares no members.
 */
public interface AppLanguageComponent {
}
