/*
 * Writes a ui trace record into the apm_ui_traces table. Records without a runtime trace id are
 * skipped, as are records where hasFlag(1) is true. After a successful insert, bit 1 is set on the
 * record's flags.
 */
package app.milatia

import apmconfig.ConfigurationProvider
import apmconfig.FeatureFlagsProvider
import app.log.AppLogger
import app.wrapper.MultiPurposeHolder
import app.cache.CacheHolder as CacheStore
import cachemodel.CountPreference

class MilaTiaCacheWriter(
    private val database: MultiPurposeHolder,
    private val cacheStore: CacheStore,
    config: FeatureFlagsProvider,
    private val logger: AppLogger
)
{
    private val config: ConfigurationProvider = config

    fun saveMilaTia(milaTiaCacheModel: CountPreference)
    {
        // Only traces with a runtime id and without flag 1 are written
        val trace = milaTiaCacheModel.takeUnless { it.runtimeTraceId == null } ?: return
        // trace and milaTiaCacheModel are the same object, so the flag check applies to the record
        // being saved.
        val value = milaTiaCacheModel.takeUnless { trace.hasFlag(1.toByte()) } ?: return

        // A null database yields -1L, which leaves the flags untouched.
        val rowId = database.getDatabase()?.let { databaseManager ->
            val connection = databaseManager.getConnection()
            val entity = MultiPurposeHolder.traceToContentValues(value)
            // Ids of zero or below are left out of the row.
            if (value.id > 0) {
                entity.put("id", value.id)
            }
            connection.insert("apm_ui_traces", entity)
        } ?: -1L

        if (rowId != -1L) milaTiaCacheModel.flags = milaTiaCacheModel.flags or 1
    }
}
