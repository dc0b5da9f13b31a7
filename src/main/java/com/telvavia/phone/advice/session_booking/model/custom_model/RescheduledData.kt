/*
 * Groups the details of rescheduling a session into one mutable object, including the date,
 * charges, penalty, tax and refund values. Implementing Serializable lets it be serialized as a
 * whole.
 */
package com.telvavia.phone.advice.session_booking.model.custom_model

import java.io.Serializable

/**
 * Every property is nullable except mAstrologerLoginId, which defaults to -1 when no value is
 * given.
 */
data class RescheduledData(
    var sessionDuration:Int?,
    var astrologerUpSellId:Int?,
    var astrologerUpSellSessionDetailId: Int?,
    var notes:String?,
    var sessionDate:String?,
    var sessionCharge: Double?,
    var penaltyCharges:Double?,
    var penaltyChargePercent:Double?,
    var gstPercent:Double?,
    var gstAmt:Double?,
    var totalReschedulingFee:Double?,
    var from:String?,
    var mAstrologerLoginId:Int = -1,
    var refundCTAEnable:Boolean?,
    var totalRefundAmount:Double?,
    var currency:String?,


    ):Serializable
