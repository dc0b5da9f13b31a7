package app.blog;

/**
 * Component type that HiltContextListener casts to when injecting KundaliSectionMainActivity. It declares no members.
 */
public interface KundaliComponent {
}
