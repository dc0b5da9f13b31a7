package executor

/** The chat SDK's guarded executor hand-off, as the session code names it. */
typealias ExecutorHelper = app.executor.ExecutorHelper
