package com.telvavia.phone.advice.baseCode.bindingComponents

/**
 * Wraps a value posted through LiveData that must be acted on once (a navigation, a toast):
 * [contentIfNotHandled] hands it out the first time only, [peekContent] always.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
