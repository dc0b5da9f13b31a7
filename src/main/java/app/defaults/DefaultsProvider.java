package app.defaults;

import kotlin.jvm.functions.Function0;

/**
 * Gives the callback used when none was set.
 */
public interface DefaultsProvider {
    Function0<?> getDefaultCallback();
}
