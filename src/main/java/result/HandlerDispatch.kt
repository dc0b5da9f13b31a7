package result

/** Hands a result to a callback on the main thread, as the read tasks name it. */
typealias HandlerDispatch = app.common.CallbackDispatcher
