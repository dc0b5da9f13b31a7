/*
 * Wraps AppUtils.getAttachmentInternalDirectory as a one-argument function reference. Invoke casts
 * its argument to Context first, so a null or non-Context argument fails at the cast.
 */
package app.di3

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl
import app.util2.AppUtils

class AttachmentDirectoryGetter : FunctionReferenceImpl(
    1,
    AppUtils::class.java,
    "getAttachmentInternalDirectory",
    "getAttachmentInternalDirectory(Landroid/content/Context;)Ljava/io/File;",
    0,
), (Any?) -> Any? {
    override fun invoke(context: Any?): Any? = AppUtils.getAttachmentInternalDirectory(context as Context)

    companion object {
        @JvmField
        val flags: Int = 0
    }
}
