package app.actions

import app.storage.Storage

/**
 * An action run against a store; gives its result.
 */
interface StoreAction {
    fun execute(store: Storage): Any?
}
