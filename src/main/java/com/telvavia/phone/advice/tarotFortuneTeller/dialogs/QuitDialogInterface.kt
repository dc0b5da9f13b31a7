/*
 * Declares two callbacks: one to dismiss a quit dialog and one to finish an activity.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.dialogs

interface QuitDialogInterface {
    fun dismissQuitDialog()
    fun finishActivity()
}
