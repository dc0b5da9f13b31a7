package app.viewmodel;

import app.components.ComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The view models an activity's screens may ask Hilt for (by class name) and the builder of their
 * component. A name whose class is not in the app is skipped.
 */
public final class ViewModelFactory {
    public final Set<String> viewModelKeys;
    public final ComponentBuilder componentBuilder;

    public ViewModelFactory(Set<String> viewModelKeys, ComponentBuilder componentBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.componentBuilder = componentBuilder;
    }

    /** Hilt's factory over these view models; none is built with assisted arguments. */
    public DefaultViewModelFactories.InternalFactoryFactory toInternalFactoryFactory() {
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        for (String name : viewModelKeys) {
            try {
                keys.put(Class.forName(name), false);
            } catch (ClassNotFoundException ignored) {
                // not in this build
            }
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, componentBuilder);
    }
}
