/*
 * Callback contract through which a birth-path pager reports a selected item position.
 */
package com.telvavia.phone.advice.numerology.interfaces

interface Birthpathviewpagerinterface {

    fun getposition(positionitem:Int)
}
