package listener

import app.language.model.LanguageResponseItem

/**
 * Told by adapter.LanguageAdapter once a tapped language has been kept as the app language. The
 * adapter does the keeping, so a screen need not handle it (LanguageActivity does not).
 */
interface LanguageSelectionListener {
    fun onLanguageSelected(language: LanguageResponseItem) {}
}
