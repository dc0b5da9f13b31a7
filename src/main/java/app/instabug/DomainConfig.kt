package app.instabug

import com.instabug.library.R
import app.di3.PreferenceFactory
import org.json.JSONObject
import java.io.InputStreamReader
import java.nio.charset.Charset

object DomainConfig {

    @JvmField
    val instabugDomain: String?

    @JvmField
    val apmDomain: String?

    init {
        // A missing context, resource or valid JSON gives a null config. getIt then returns null,
        // so both domains stay null rather than failing initialisation.
        val config = readConfig()
        instabugDomain = config.getIt("instabug-domain")
        apmDomain = config.getIt("apm-domain")
    }

    // Parses the bundled raw config file; null when it is missing or not valid JSON.
    private fun readConfig(): JSONObject? = runCatching {
        PreferenceFactory.context?.resources
            ?.openRawResource(R.raw.instabug_config)
            ?.let { stream ->
                val text = InputStreamReader(stream, Charset.forName("UTF-8")).readLines().joinToString("")
                // Lines are joined with no separator, so line breaks inside the file are dropped
                // before parsing.
                runCatching { JSONObject(text) }.getOrNull()
            }
    }.getOrNull()

    // Value stored under the key, or null when the key is absent or the value is blank.
    private fun JSONObject?.getIt(key: String): String? =
        this?.takeIf { it.has(key) }?.getString(key)?.takeUnless { it.isBlank() }

}
