/*
 * Declares a top-level main that accepts a Redirectionsofclasses constant, compiled into a JVM
 * class named RedirectionsofclassesKt; its body performs nothing.
 */
@file:JvmName("RedirectionsofclassesKt")

package com.telvavia.phone.advice.smaandpn

fun main(clickaction: Redirectionsofclasses) {
}
