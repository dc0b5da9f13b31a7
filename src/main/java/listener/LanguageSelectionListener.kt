package listener

import app.language.model.LanguageResponseItem

/**
 * The app-language grid's screen (LanguageActivity). The grid's row click (ListItemClickListener)
 * keeps and applies the tapped language, so a screen need not handle it.
 */
interface LanguageSelectionListener {
    fun onLanguageSelected(language: LanguageResponseItem) {}
}
