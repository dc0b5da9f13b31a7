package app.hashing

import io.reactivex.exceptions.Exceptions

/**
 * Rethrows errors that must not be caught (VirtualMachineError, ThreadDeath, LinkageError).
 */
object Hashing {
    @JvmStatic
    fun rethrowIfFatal(e: Throwable) = Exceptions.throwIfFatal(e)
}
