/*
 * Contract for types exposing a BindingEventsDispatcher typed by their listener interface.
 */
package com.telvavia.phone.advice.baseCode.dispatcher

interface BindingEventsDispatcherOwner<T> {
    val eventsDispatcher: BindingEventsDispatcher<T>
}
