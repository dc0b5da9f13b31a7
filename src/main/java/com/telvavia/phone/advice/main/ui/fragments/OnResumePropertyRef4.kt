/*
 * Binds FragmentHome4.mRedialBottomSheet on one fragment instance as a mutable property reference.
 * get reads the sheet and set replaces it, and both cast the receiver to FragmentHome4.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.telvavia.phone.advice.main.ui.dialog.RedialBottomSheet
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class OnResumePropertyRef4(owner: Any?) : MutablePropertyReference0Impl(
    owner,
    FragmentHome4::class.java,
    "mRedialBottomSheet",
    "getMRedialBottomSheet()Lcom/telvavia/phone/advice/main/ui/dialog/RedialBottomSheet;",
    0,
) {
    override fun get(): Any? {
        return (receiver as FragmentHome4).mRedialBottomSheet
    }

    /**
     * A value that is not a RedialBottomSheet makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as FragmentHome4).mRedialBottomSheet = value as RedialBottomSheet
    }
}
