package com.telvavia.phone.advice.fragmentsclass;

import com.google.gson.reflect.TypeToken;

import language.Language2;

import java.util.ArrayList;

/**
 * The subclass captures ArrayList<Language2> for Gson, since a plain ArrayList class loses the
 * element type.
 */
class LanguageSelectorTypeToken extends TypeToken<ArrayList<Language2>> {
    public LanguageSelectorTypeToken() {}
}
