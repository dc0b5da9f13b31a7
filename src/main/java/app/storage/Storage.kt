package app.storage

/**
 * A store an action can run against (memory, disk or state).
 */
interface Storage
