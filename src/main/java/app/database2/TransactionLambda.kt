/*
 * Begins a transaction on the given SQLiteDatabase for type 0 and ends one for any other type,
 * both only while isTransactionEnabled holds for dependencies. A begin instance must run before
 * its end instance on the same database, and the result is always Unit.
 */
package app.database2

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TransactionLambda(
    val dependencies: SdkEventsReporter,
    val type: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (this.type) {
            0 -> {
                val db = p1 as SQLiteDatabase
                if (SdkEventsReporter.isTransactionEnabled(dependencies)) {
                    db.beginTransaction()
                }
            }
            else -> {
                val db = p1 as SQLiteDatabase
                if (SdkEventsReporter.isTransactionEnabled(dependencies)) {
                    // endTransaction commits only if the transaction was marked successful first,
                    // otherwise it rolls back.
                    db.endTransaction()
                }
            }
        }
        return Unit
    }
}
