package app.ui.callbacks;

/**
 * Component type that HiltContextListener casts to when injecting ActivityMyConsultationNew. It declares no members.
 */
public interface MyConsultationComponent {
}
