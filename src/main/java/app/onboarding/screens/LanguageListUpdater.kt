/*
 * Replaces every item in the host's language adapter with the received list and redraws it; the
 * argument must be a non-null ArrayList, or the cast or !! throws.
 */
package app.onboarding.screens

import app.language.LanguageAdapter as AppLanguageAdapter
import app.language.model.LanguageResponseItem as LanguageItem

class LanguageListUpdater(
    private val host: AppLanguageFragment
) : Function1<Any?, Unit> {
    override fun invoke(items: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = items as ArrayList<LanguageItem>?
        with(host) {
            val adapter = binding!!.listView.getAdapter() as AppLanguageAdapter
            with(adapter.items) {
                clear()
                // Clearing first makes the adapter show exactly the new list instead of adding it
                // after the old items.
                addAll(list!!)
            }
            adapter.notifyDataSetChanged()
        }
    }
}
