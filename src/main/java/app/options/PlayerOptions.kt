/*
 * Wraps a JSON object of player options whose string form is that JSON's text, and offers a shared
 * DEFAULT built from a ComponentHolder's delegate.
 */
package app.options

import app.bridge.ComponentHolder
import org.json.JSONObject

/**
 * Holds the player options as a JSON object.
 */
class PlayerOptions(
    val json: JSONObject
) {
    override fun toString(): String {
        return "$json"
    }

    companion object {
        @JvmField
        val DEFAULT = ComponentHolder(0.toByte(), 16).run {
            putInt(1, "controls")
            PlayerOptions(delegate as JSONObject)
        }
    }
}
