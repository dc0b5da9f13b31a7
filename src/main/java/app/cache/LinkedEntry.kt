package app.cache

/**
 * One key's values in a grouped, least-recently-used linked map: entries form a ring through
 * next and prev (a new entry points at itself), and values holds the key's values, newest last.
 */
class LinkedEntry(val key: Key?) {
    var next: LinkedEntry = this
    var prev: LinkedEntry = this
    var values: MutableList<Any?>? = null
}
