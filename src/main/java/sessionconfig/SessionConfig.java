package sessionconfig;

/** The session settings the session holder (SwitchingHolder kind 2) is built with. */
public class SessionConfig {
}
