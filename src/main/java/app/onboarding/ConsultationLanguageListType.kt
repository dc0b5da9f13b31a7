package app.onboarding

import app.language.model.LanguageResponseItem
import com.google.gson.reflect.TypeToken

/*Gson TypeToken*/
class ConsultationLanguageListType : TypeToken<List<LanguageResponseItem>>()
