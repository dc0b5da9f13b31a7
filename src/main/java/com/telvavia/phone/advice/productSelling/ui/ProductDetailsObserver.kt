/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each value to it. Equality and hash
 * code follow the wrapped function, so wrappers around one lambda count as the same observer.
 */
package com.telvavia.phone.advice.productSelling.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProductDetailsObserver(private val function: (Any) -> Unit) : Observer<Any>,
    FunctionAdapter {
    override fun onChanged(arg0: Any) {
        function(arg0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Both checks are needed: a plain Observer without a function delegate never equals this
        // wrapper.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
