package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.lifecycle.Observer

/**
 *
 * Adapts a Kotlin function to an [Observer] that passes every changed value to it.
 * **/

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    /**
     * Null values are passed on unchanged, because the observer is typed Any?.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
