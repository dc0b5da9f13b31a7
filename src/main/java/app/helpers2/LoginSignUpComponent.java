package app.helpers2;

/**
 * Component type that HiltContextListener casts to when injecting LoginSignUpActivity. It declares no members.
 */
public interface LoginSignUpComponent {
}
