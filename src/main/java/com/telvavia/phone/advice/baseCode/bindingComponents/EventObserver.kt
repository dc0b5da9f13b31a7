package com.telvavia.phone.advice.baseCode.bindingComponents

import androidx.lifecycle.Observer

/**
 * A generic [Observer] for the [LiveData]<[Event]<T>> type, that only calls the [onEventUnhandledContent] function if the
 * event was not handled yet.
 *
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    /**
     * Content is passed on only while contentIfNotHandled is non-null, so a redelivered event is
     * not handled twice.
     */
    override fun onChanged(value: Event<out T>) {
        value.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
