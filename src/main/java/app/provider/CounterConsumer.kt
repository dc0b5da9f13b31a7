package app.provider

import app.update.Provider2

/** Writes a counter into the counter store the provider gives. */
interface CounterConsumer {
    fun writeCounter(provider: Provider2)
}
