/*
 * Runs as a no-argument function with two unrelated branches chosen by kind. Kind 0 deletes the
 * messages of each channel url in source, optionally only those with one sending status. It adds
 * the deleted row count and the summed serialized size to the caller's IntRef and LongRef, then
 * returns both as a Pair. The other kind computes an erased upper bound for a type parameter with
 * the internal type resolver of Kotlin reflection.
 */
package app.message.send

import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import app.database.MessageTable
import app.logging2.LogTag
import app.logging2.Logger2 as Logger
import app.message.SendStatus

internal class MessageDeleteLambda(val source: Any?, val target: Any?, val counter: Any?, val store: Any?, val type: Any?, val kind: Int) :
               kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val deletedCount = target as Ref.IntRef
            val deletedSize = counter as Ref.LongRef

            for (channelUrl in source as List<String>) {
                val dao = store as ChannelDatabase
                val status = type as SendStatus?
                Logger.logDebug(LogTag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $status")
                var deletedMessagesSize = 0L

                // With a status, the matching rows are read first so that the byte lengths of
                // their serialized_data can be summed before the delete; without one, the whole
                // channel is deleted and nothing is added to the size.
                val (whereClause, whereArgs) = if (status != null) {
                    val whereArgs = arrayOf(channelUrl, status.value)
                    val builder = ChannelDatabase.buildStatusQuery(dao, channelUrl, status)

                    // A null cursor skips the sum, leaving the size at 0 while the delete still
                    // runs.
                    builder.query(dao.readableDb, MessageTable.COLUMNS, null, null, null, null, null)?.use { cursor ->
                        if (!cursor.isAfterLast) {
                            cursor.moveToFirst()
                        }

                        while (!cursor.isAfterLast) {
                            val byteArray = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
                            deletedMessagesSize += byteArray.size

                            cursor.moveToNext()
                        }
                    }

                    Pair("channel_url = ? AND sending_status = ?", whereArgs)
                } else {
                    Pair("channel_url = ?", arrayOf(channelUrl))
                }

                // Counts add up across channels: two channels deleting 3 and 4 rows add 7 to
                // deletedCount.
                val affectedRows = dao.writableDb.delete("sendbird_message_table", whereClause, whereArgs)
                deletedCount.element += affectedRows
                deletedSize.element += deletedMessagesSize
            }

            Pair(deletedCount.element, deletedSize.element)
        }

        else -> {
            // This kind erases the type parameter's upper bound, using the classifier's default
            // type and rawness.
            // The resolver keeps its eraser private (no public reader), so it is read by name.
            val eraser = JavaTypeResolver::class.java.getDeclaredField("typeParameterUpperBoundEraser")
                .apply { isAccessible = true }.get(source as JavaTypeResolver) as TypeParameterUpperBoundEraser
            // A constructor with no declaration descriptor gives a null default type, which is
            // passed on to withDefaultType.
            val defaultType = (store as TypeConstructor).declarationDescriptor?.defaultType
            val attributes = (counter as JavaTypeAttributes).withDefaultType(defaultType)
                .markIsRaw((type as JavaClassifierType).isRaw)
            eraser.getErasedUpperBound(target as TypeParameterDescriptor, attributes)
        }
    }
}
