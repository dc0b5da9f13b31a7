package inject

import dagger.hilt.EntryPoints

/** Looks up an entry point of the given type on a component (for example the application's). */
object ComponentLookup {
    @JvmStatic
    fun get(entryPoint: Class<*>, component: Any): Any = EntryPoints.get(component, entryPoint)
}
