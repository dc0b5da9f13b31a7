package transportmapping

import android.database.Cursor
import android.util.Base64
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import persistence.CursorFunction

/**
 * Reads transport contexts from rows of (_id, backend_name, priority, extras), the extras stored
 * as Base64 (or null); the result is the list of contexts in row order.
 */
class ContextCursorFunction(private val kind: Int) : CursorFunction {
    override fun apply(cursor: Any?): Any? {
        val rows = cursor as Cursor
        val contexts = ArrayList<TransportContext>()
        while (rows.moveToNext()) {
            val extras = rows.getString(3)
            contexts.add(
                TransportContext.builder()
                    .setBackendName(rows.getString(1))
                    .setPriority(PriorityMapping.valueOf(rows.getInt(2)))
                    .setExtras(if (extras == null) null else Base64.decode(extras, Base64.DEFAULT))
                    .build()
            )
        }
        return contexts
    }
}
