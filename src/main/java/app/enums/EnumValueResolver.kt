/*
 * Looks up the ServiceEntry whose value equals the given string ignoring case, returning null when
 * none matches.
 */
package app.enums

object EnumValueResolver {

    fun fromValue(value: String): ServiceEntry? {
        // Iterate and compare case-insensitively.
        for (entry in ServiceEntry.values()) {
            if (entry.value.equals(value, ignoreCase = true)) {
                return entry
            }
        }
        return null
    }
}
