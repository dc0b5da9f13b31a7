package sequences

/** A collection that an element collection may be compared with (same size, same elements). */
interface PermissionClickListener : Collection<Any?>
