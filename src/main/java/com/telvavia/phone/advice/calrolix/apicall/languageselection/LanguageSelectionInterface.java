/*
 * Receives the language-selection outcome: the full reply when Status is success and Data exists,
 * otherwise an error text.
 */
package com.telvavia.phone.advice.calrolix.apicall.languageselection;

import com.telvavia.phone.advice.calrolix.apicall.languageselection.beandataselectlanguage.SelectLanguageModel;

public interface LanguageSelectionInterface {
    void onLanguageSelectionSuccess(SelectLanguageModel mainDataRecordResponse);
    void onLanguageSelectionError(String message);
}
