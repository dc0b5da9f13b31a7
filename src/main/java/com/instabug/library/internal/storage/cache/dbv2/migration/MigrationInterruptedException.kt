package com.instabug.library.internal.storage.cache.dbv2.migration

/**
 * A database migration that stopped part way, so its data was dropped.
 */
class MigrationInterruptedException(message: String?) : Exception(message)
