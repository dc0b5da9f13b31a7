/*
 * Four cache scopes: none, database only, memory only, or both.
 */
package app.channel;

public enum CacheScope {
    NONE,
    DB_ONLY,
    MEMORY_ONLY,
    DB_AND_MEMORY
}
