/*
 * Mutable state bundle: three flags default to false, while heading and clickUrl must be supplied.
 */
package com.telvavia.phone.advice.main.viewmodel

data class SharedIPLData(
    var isIPlLogoVisible: Boolean = false,
    var isIplLoginRequired:Boolean=false,
    var showDialog: Boolean = false,
    var heading: String,
    var clickUrl: String
)
