/*
 * Receives the result of ApiCallSelectLanguageDetail on the main thread: the parsed model, or a
 * message to show the user.
 */
package com.telvavia.phone.advice.horoscope.apicall.languageselection;

import com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage.SelectLanguageModelhoroscop;

public interface LanguageSelectionInterface {

    void onLanguageSelectionSuccess(SelectLanguageModelhoroscop selectLanguageModelhoroscop);

    void onLanguageSelectionError(String message);

}
