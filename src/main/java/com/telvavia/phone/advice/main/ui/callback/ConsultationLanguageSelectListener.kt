/*
 * Callback reporting a chosen Language2, its list position and whether it is primary.
 */
package com.telvavia.phone.advice.main.ui.callback

import language.Language2

interface ConsultationLanguageSelectListener {
    fun onLanguageClick(position: Int,languageSelected : Language2, isPrimary:Boolean )
}
