/*
 * Supplies a new Bundle with initial capacity 5 on each call.
 */
package app.functions

import android.os.Bundle

class DefaultBundleFactory : () -> Bundle {
    companion object {
        @JvmField val instance = DefaultBundleFactory()
    }

    override fun invoke(): Bundle = Bundle(5)
}
