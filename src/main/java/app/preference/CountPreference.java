package app.preference;

/**
 * Names a termination kind and gives the sources counted for it.
 */
public interface CountPreference {
    String getTerminationName();

    Object getCountCarousel();
}
