/*
 * Picks one value from a receiver by kind. Kinds 0 and 1 read fields of AnalyticsDependencies, and
 * any other kind returns whether an Item's value is null.
 */
package app.functions

import app.items.Item
import app.model.AnalyticsDependencies

class ValueSelector(private val kind: Int) : (Any) -> Any? {
    companion object {
        @JvmField val UI_HANGS = ValueSelector(0)
        @JvmField val MODEL = ValueSelector(1)
        @JvmField val VALUE_IS_NULL = ValueSelector(2)
    }

    /**
     * The receiver is cast to the type its kind expects.
     */
    override fun invoke(receiver: Any): Any? {
        return when (kind) {
            0 -> (receiver as AnalyticsDependencies).uiHangsHandler
            1 -> (receiver as AnalyticsDependencies).model
            else -> (receiver as Item).value == null
        }
    }
}
