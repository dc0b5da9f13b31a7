/*
 * Storage destinations a write can target: memory, database, or both.
 */
package app.channel;

public enum StorageTarget {
    MEMORY,
    DB,
    MEMORY_AND_DB
}
