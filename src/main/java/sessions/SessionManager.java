package sessions;

/** The SDK's session manager, handed to the session holder (SwitchingHolder kind 2) with its store and config. */
public class SessionManager {
}
