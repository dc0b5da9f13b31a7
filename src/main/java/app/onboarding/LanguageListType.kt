package app.onboarding

import app.language.model.LanguageResponseItem

/** Gson type for a list of languages. */
class LanguageListType : com.google.gson.reflect.TypeToken<List<LanguageResponseItem>>()
