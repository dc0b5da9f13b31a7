/*
 * Defines three redirect targets, each constant carrying its own activityname string passed to the
 * constructor.
 */
package com.telvavia.phone.advice.smaandpn

enum class Redirectionsofclasses(val activityname:String) {
    homepage(""),
    astrologerlistall(""),
    astrologyarticles("")
}
