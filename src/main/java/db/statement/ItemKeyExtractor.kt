/*
 * Maps an SdkEvent to its key as normalized by EventKeys.normalize.
 */
package db.statement

import keys.EventKeys
import sdk.event.SdkEvent

object ItemKeyExtractor : (SdkEvent) -> String {
    override fun invoke(entry: SdkEvent): String {
     return EventKeys.normalize(entry.key)}
}
