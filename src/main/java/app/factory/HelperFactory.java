package app.factory;

/**
 * Makes a fresh helper object.
 */
public interface HelperFactory {
    Object createHelper();
}
