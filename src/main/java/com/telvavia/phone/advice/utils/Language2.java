/*
 * Enum of two languages, each holding a short code that getCmsCategoryId returns.
 */
package com.telvavia.phone.advice.utils;

public enum Language2 {
    Hindi("hi"), English("en");

    private final String languageId;

    Language2(String s) {
        this.languageId = s;
    }

    public String getCmsCategoryId() {
        return languageId;
    }
}
