/*
 * Loads user consent items into an AttachmentPresenter and binds them to the bug report screen in
 * two passes of the same Runnable. With mode 0 it fills presenter.consentItems when they are
 * absent, then posts a new instance with mode 1 to the activity's UI thread. Mode 1 wraps the
 * items in a ConsentAdapter and sets it on the consent list. Nothing is posted when the view is
 * null, has no activity, or the items are null or empty.
 */
package app.bugreport2

import app.blog.MandatoryCheckCallback
import app.callback.ConsentLevels
import consentstore.ConsentComponent
import base.BaseFragment

/**
 * In mode 0 target must be a BaseFragment, and in mode 1 a BugReportScreen, because each path
 * casts it.
 */
class DeferredUpdate(
    private val owner: AttachmentPresenter,
    private val target: BugReportView?,
    private val mode: Int
) : Runnable {

    override fun run() {
        val presenter = owner

        if (mode != 0) {
            // mode != 0: bind the loaded consent items to the view's list
            val source = presenter.consentItems
            val view = target as BugReportScreen
            if (source != null && view.consentList != null) {
                view.consentList!!.setAdapter(ConsentAdapter(source, MandatoryCheckCallback(view, 5)))
            }
        } else {
            // mode == 0: lazily load consent items if absent, then schedule binding them on the UI thread
            val view = target
            if (view != null) {
                val fragment = view as BaseFragment
                if (fragment.activity != null) {
                    if (presenter.consentItems == null) {
                        val consentComponent = presenter.bundle
                        // Locking on presenter.bundle keeps concurrent loads from reading the
                        // consent component at the same time.
                        val items = synchronized(consentComponent) {
                            val allConsents = (consentComponent.primary as ConsentComponent).getUserConsents()
                            val enabledLevels = ConsentLevels.getPreferences()
                            // Missing preferences count as consent being shown.
                            val showUserConsent = if (enabledLevels != null) {
                                enabledLevels.getBoolean("user_consent", true)
                            } else {
                                true
                            }
                            // When "user_consent" is false, items is null, so consentItems stays
                            // null, nothing is bound, and the next mode 0 run loads again.
                            val copied = if (!showUserConsent) null else allConsents
                            copied?.let { map ->
                                map.values.map { consent ->
                                    com.instabug.bug.userConsent.UserConsent.copyWith(consent, null, null, 31)
                                }.toList()
                            }
                        }
                        presenter.consentItems = items
                    }

                    val consentItems = presenter.consentItems
                    if (!(consentItems == null || consentItems.isEmpty())) {
                        // Binding is handed to a mode 1 instance on the UI thread because only
                        // that thread may touch the list view.
                        fragment.activity!!.runOnUiThread(DeferredUpdate(presenter, view, 1))
                    }
                }
            }
        }
    }
}
