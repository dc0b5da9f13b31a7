/*
 * Resolves the analytics.txt file inside a given SpanDirectory; any other input fails the cast.
 */
package monitoring

import app.files.FileResolver
import java.io.File

internal class AnalyticsFileProvider : FileResolver<Any?, Any> {
    override fun invoke(input: Any?): Any = File(input as SpanDirectory, "analytics.txt")
}
