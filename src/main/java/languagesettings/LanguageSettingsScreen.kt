package languagesettings

/** The screen where the app language is chosen; told once the choice is saved. */
interface LanguageSettingsScreen {
    fun onLanguageSaved()
}
