/*
 * Captures ArrayList<Language2> as a runtime Type so Gson can parse into it.
 */
package com.telvavia.phone.advice.dialoginterface;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import language.Language2;

class LanguageListTypeToken extends TypeToken<ArrayList<Language2>> {
    public LanguageListTypeToken() {
    }
}
