package screenloading;

/**
 * The screen-loading feature's settings, as its starter is given them.
 */
public interface ScreenLoadingSettings {
}
