/*
 * Builds a map of templates sized from the given set, with a separate map for loaded templates and
 * a shared cache list on the companion. Only an empty set lets construction finish, and that
 * leaves templates empty.
 */
package app.templates

import app.bugreport.util.CollectionUtils2
import app.bugreport.util.CoreHelpers
import app.callbacks.CommonUtils
import com.clevertap.android.sdk.Logger as Logger2

class TemplateRegistry(templateSet: LinkedHashSet<Any>, val logger: Logger2) {
    val templates: LinkedHashMap<Any, Any>
    val loadedTemplates: LinkedHashMap<Any, Any>

    init {
        val capacity = CollectionUtils2.sizeOrDefault(templateSet, 10)
        val hashCapacity = CoreHelpers.calculateHashCapacity(capacity)
        // Capacity never goes below 16, so a computed 12 becomes 16 while 20 stays 20.
        val initialCapacity = if (hashCapacity < 16) 16 else hashCapacity
        val map = LinkedHashMap<Any, Any>(initialCapacity)
        // Any element in the set makes construction fail.
        for (element in templateSet) {
            CommonUtils.assertNull(element)
            throw NullPointerException()
        }
        templates = map
        loadedTemplates = LinkedHashMap()
    }

    fun requireTemplate(templateName: String) {
        // Unless some caller has put entries into templates, which init leaves empty, this lookup
        // gives null for every name.
        CommonUtils.assertNull(templates[templateName])
    }

    companion object {
        /**
         * templateCache is one list shared by every instance, and nothing in this class adds to
         * it.
         */
        @JvmField
        val templateCache = ArrayList<Any>()
    }
}
