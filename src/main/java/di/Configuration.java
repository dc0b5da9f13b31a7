package di;

/** The SDK configuration the session holder (SwitchingHolder kind 2) is built with. */
public class Configuration {
}
