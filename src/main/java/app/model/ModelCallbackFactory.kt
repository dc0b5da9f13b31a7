/*
 * Wraps a given UI model in a new ModelCallback; any other argument type fails the cast.
 */
package app.model

import app.sessioncache.UiModel
import app.util.fn.Function5

class ModelCallbackFactory : Function5 {
    override fun apply(value: Any?): Any {
        return ModelCallback(value as UiModel)
    }
}
