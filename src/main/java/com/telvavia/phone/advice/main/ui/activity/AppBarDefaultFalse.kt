/*
 * Supplies the constant false whenever it is invoked as a function.
 */
package com.telvavia.phone.advice.main.ui.activity

object AppBarDefaultFalse : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
