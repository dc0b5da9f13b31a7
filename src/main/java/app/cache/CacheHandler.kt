package app.cache

/**
 * The crash reports' cache: a cache holder whose entries are the saved crashes, by id.
 */
interface CacheHandler : CacheHolder
