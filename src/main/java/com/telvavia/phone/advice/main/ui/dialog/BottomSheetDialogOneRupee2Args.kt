/*
 * Carries five navigation arguments for a bottom sheet dialog and converts them to and from a
 * Bundle or a SavedStateHandle, using keys equal to the property names. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so a key renamed on one side
 * must be renamed on the other. On reading, every key must be present, nriMessage included, or an
 * IllegalArgumentException is thrown; nriMessage alone may hold null. The two from methods read
 * the keys in declaration order and fail on the first one that is missing.
 */
package com.telvavia.phone.advice.main.ui.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BottomSheetDialogOneRupee2Args(
    val isShow: Int,
    val isFromOneRupee: Boolean ,
    val amount: Float,
    val rechargePackId: Int,
    val nriMessage: String?
) : NavArgs {
    /**
     * nriMessage is written even when it is null, so the key still exists and fromBundle's
     * containsKey check passes for a null message.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("isShow", this.isShow)
        result.putBoolean("isFromOneRupee", this.isFromOneRupee)
        result.putFloat("amount", this.amount)
        result.putInt("rechargePackId", this.rechargePackId)
        result.putString("nriMessage", this.nriMessage)
        return result
    }

    /**
     * Stores the same five keys as toBundle, so a handle built here is accepted by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isShow"] = this.isShow
        result["isFromOneRupee"] = this.isFromOneRupee
        result["amount"] = this.amount
        result["rechargePackId"] = this.rechargePackId
        result["nriMessage"] = this.nriMessage
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetDialogOneRupee2Args {
            // Sets the class loader the bundle uses when it unparcels its contents, before any
            // value is read.
            bundle.classLoader = BottomSheetDialogOneRupee2Args::class.java.classLoader
            val __isShow : Int
            // Checking containsKey is needed because getInt returns 0 for an absent key, so a
            // missing isShow would otherwise turn silently into 0 instead of failing.
            if (bundle.containsKey("isShow")) {
                __isShow = bundle.getInt("isShow")
            } else {
                throw IllegalArgumentException("Required argument \"isShow\" is missing and does not have an android:defaultValue")
            }
            val __isFromOneRupee : Boolean
            if (bundle.containsKey("isFromOneRupee")) {
                __isFromOneRupee = bundle.getBoolean("isFromOneRupee")
            } else {
                throw IllegalArgumentException("Required argument \"isFromOneRupee\" is missing and does not have an android:defaultValue")
            }
            val __amount : Float
            if (bundle.containsKey("amount")) {
                __amount = bundle.getFloat("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __rechargePackId : Int
            if (bundle.containsKey("rechargePackId")) {
                __rechargePackId = bundle.getInt("rechargePackId")
            } else {
                throw IllegalArgumentException("Required argument \"rechargePackId\" is missing and does not have an android:defaultValue")
            }
            val __nriMessage : String?
            if (bundle.containsKey("nriMessage")) {
                __nriMessage = bundle.getString("nriMessage")
            } else {
                throw IllegalArgumentException("Required argument \"nriMessage\" is missing and does not have an android:defaultValue")
            }
            return BottomSheetDialogOneRupee2Args(__isShow, __isFromOneRupee, __amount, __rechargePackId, __nriMessage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BottomSheetDialogOneRupee2Args {
            // SavedStateHandle returns a nullable value, so each primitive is read as nullable and
            // a present key holding null is rejected with its own message.
            val __isShow : Int?
            if (savedStateHandle.contains("isShow")) {
                __isShow = savedStateHandle["isShow"]
                if (__isShow == null) {
                    throw IllegalArgumentException("Argument \"isShow\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isShow\" is missing and does not have an android:defaultValue")
            }
            val __isFromOneRupee : Boolean?
            if (savedStateHandle.contains("isFromOneRupee")) {
                __isFromOneRupee = savedStateHandle["isFromOneRupee"]
                if (__isFromOneRupee == null) {
                    throw IllegalArgumentException("Argument \"isFromOneRupee\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromOneRupee\" is missing and does not have an android:defaultValue")
            }
            val __amount : Float?
            if (savedStateHandle.contains("amount")) {
                __amount = savedStateHandle["amount"]
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __rechargePackId : Int?
            if (savedStateHandle.contains("rechargePackId")) {
                __rechargePackId = savedStateHandle["rechargePackId"]
                if (__rechargePackId == null) {
                    throw IllegalArgumentException("Argument \"rechargePackId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rechargePackId\" is missing and does not have an android:defaultValue")
            }
            val __nriMessage : String?
            if (savedStateHandle.contains("nriMessage")) {
                // No null check here, unlike the four primitives, because the property type is
                // String? and null is a valid message.
                __nriMessage = savedStateHandle["nriMessage"]
            } else {
                throw IllegalArgumentException("Required argument \"nriMessage\" is missing and does not have an android:defaultValue")
            }
            // The null checks above let the compiler smart-cast the four nullable locals to the
            // constructor's non-null types.
            return BottomSheetDialogOneRupee2Args(__isShow, __isFromOneRupee, __amount, __rechargePackId, __nriMessage)
        }
    }
}
