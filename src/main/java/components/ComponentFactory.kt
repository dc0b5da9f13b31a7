package components

import com.google.firebase.components.ComponentContainer

/** Builds one component from the container of the components it depends on. */
interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}
