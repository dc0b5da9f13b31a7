package experimentdb

import apmlog.ApmLogger
import app.codec.Codec
import app.support3.DatabaseManager
import org.json.JSONArray

/**
 * The APM experiments table (apm_experiment): the database it is read from, the codec between a
 * session's experiment list and the stored bytes (a UTF-8 JSON array of strings, as the session
 * saver writes it), and the logger of its failures.
 */
class ExperimentsDao(
    @JvmField val databaseManager: DatabaseManager,
    @JvmField val logger: ApmLogger,
) {
    @JvmField
    val mapper: Codec<List<String>, ByteArray> = ExperimentsCodec()

    class ExperimentsCodec : Codec<List<String>, ByteArray> {
        override fun encode(experiments: List<String>): ByteArray =
            JSONArray(experiments).toString().toByteArray(Charsets.UTF_8)

        override fun decode(bytes: ByteArray): List<String> {
            val array = JSONArray(String(bytes, Charsets.UTF_8))
            return List(array.length()) { array.getString(it) }
        }
    }
}
