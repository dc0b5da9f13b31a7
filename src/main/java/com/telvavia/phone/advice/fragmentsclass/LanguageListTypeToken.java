/*
 * Gives Gson the generic type ArrayList of Language2 so the language JSON parses into that list
 * type.
 */
package com.telvavia.phone.advice.fragmentsclass;

import com.google.gson.reflect.TypeToken;

import language.Language2;

import java.util.ArrayList;

class LanguageListTypeToken extends TypeToken<ArrayList<Language2>> {
    public LanguageListTypeToken() {}
}
