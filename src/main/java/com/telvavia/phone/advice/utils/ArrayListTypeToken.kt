package com.telvavia.phone.advice.utils

import com.google.gson.reflect.TypeToken
import language.Language2

/**
 * Captures the ArrayList<Language2> type for Gson deserialization.
 */
class ArrayListTypeToken : TypeToken<ArrayList<Language2>>()
