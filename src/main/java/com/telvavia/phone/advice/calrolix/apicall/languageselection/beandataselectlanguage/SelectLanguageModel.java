package com.telvavia.phone.advice.calrolix.apicall.languageselection.beandataselectlanguage;

import com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage.SelectLanguageModelhoroscop;

/**
 * The kundli screens' language-selection reply; the same reply (status, message and the language
 * list) as the horoscope screens read.
 */
public class SelectLanguageModel extends SelectLanguageModelhoroscop {
}
