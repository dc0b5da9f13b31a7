package app.velranix

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted function reference that runs the migration of its [TerminationsManager] receiver.
 */
class MigrationFunctionRef(
            arity: Int,
            flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
                /**
                 * The receiver and flags are passed to the superclass in a different order than
                 * declared here; the migration result is discarded and Unit returned.
                 */
                override fun invoke(): Any? {
                    (receiver as TerminationsManager).migrateAndSync()
                    return Unit
                }
    }
