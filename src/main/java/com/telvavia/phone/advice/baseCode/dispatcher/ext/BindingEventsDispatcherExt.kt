/*
 * Factory helpers that build an Executor posting each command to the main thread, and a
 * BindingEventsDispatcher using it.
 */
package com.telvavia.phone.advice.baseCode.dispatcher.ext

import android.os.Handler
import android.os.Looper
import com.telvavia.phone.advice.baseCode.dispatcher.BindingEventsDispatcher
import java.util.concurrent.Executor

fun createExecutorOnMainLooper() : Executor {
    val mainThreadHandler = Handler(Looper.getMainLooper())
    // Handler.post enqueues the command, so it runs later even when called from the main thread.
    return Executor { command -> mainThreadHandler.post(command) }
}

fun <T> eventsDispatcherOnMain(): BindingEventsDispatcher<T> {
    return BindingEventsDispatcher(createExecutorOnMainLooper())
}
