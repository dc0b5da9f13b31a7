/*
 * Session identity: start time, id and a random unsigned number.
 */
package app.session3

internal data class InMemorySession(val startTime: SessionTimes, val id: String, val randomID: UInt) {
    /**
     * toString writes a prefixed class label instead of the Kotlin class name.
     */
    override fun toString(): String = "IBGInMemorySession(startTime=$startTime, id=$id, randomID=$randomID)"
}
