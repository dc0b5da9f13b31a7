/*
 * Singleton key provider holding the fixed parameter-key set of "id", "pid" and "rp".
 */
package app.async;

import java.util.Set;

import app.database.AppContainer;

public final class ParamKeys implements KeyProvider {
    public static final ParamKeys INSTANCE = new ParamKeys();

    public static final Set paramKeys = AppContainer.setOf(new String[]{"id", "pid", "rp"});
}
