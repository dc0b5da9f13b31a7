/*
 * Holds a transaction-summary response that Gson fills from the JSON keys named in
 * @SerializedName, and lets it be passed between Android components as a Parcelable. The outer
 * response wraps one nested Datas record plus message and status strings. Each class writes its
 * fields in writeToParcel and reads them back in its Parcel constructor in the same order, so
 * changing the order, or adding or removing a field on only one side, shifts every later read.
 * Nullable numbers and booleans are preceded by a 0/1 presence int, while strings rely on Parcel's
 * own null handling in writeString and readString.
 */
package com.telvavia.phone.advice.userPassbook.response

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable, so any key missing from the JSON leaves its property null rather
 * than failing.
 */
data class UserTransactionSummaryResponse(
    @SerializedName("Data") val data: Datas? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Status") val status: String? = null
): Parcelable {
    /**
     * The nested record carries eighteen properties, and its parcel layout follows their
     * declaration order exactly.
     */
    data class Datas(
        @SerializedName("UserPassBookId") val userPassBookId: Long? = null,
        @SerializedName("PassbookAction") val passbookAction: String? = null,
        @SerializedName("IsDwonloadInnvoice") val isDwonloadInnvoice: Boolean? = null,
        @SerializedName("UserOpertaionName") val userOpertaionName: String? = null,
        @SerializedName("TransactionDate") val transactionDate: String? = null,
        @SerializedName("TransactionAmount") val transactionAmount: Float? = null,
        @SerializedName("ActualAmount") val actualAmount: Float? = null,
        @SerializedName("TransactionName") val transactionName: String? = null,
        @SerializedName("TransactionId") val transactionId: Long? = null,
        @SerializedName("FirstFieldName") val firstFieldName: String? = null,
        @SerializedName("FirstFieldValue") val firstFieldValue: String? = null,
        @SerializedName("SecondFieldName") val secondFieldName: String? = null,
        @SerializedName("SecondFieldValue") val secondFieldValue: String? = null,
        @SerializedName("ThirdFieldName") val thirdFieldName: String? = null,
        @SerializedName("ThirdFieldValue") val thirdFieldValue: String? = null,
        @SerializedName("CampaignName") val campaignName: String? = null,
        @SerializedName("ConsulationDuration") val consulationDuration: String? = null,
        @SerializedName("Currency") val currency: String? = null
    ) : Parcelable {
        // Nullable numbers and booleans are preceded by a presence flag (0 = null, 1 = value follows)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Fields are written in declaration order to match the constructor's reads. For example, a
         * null userPassBookId writes only 0, while 42 writes 1 and then 42L, and the reader checks
         * that flag before deciding whether to read a long.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (userPassBookId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(userPassBookId)
            }
            parcel.writeString(passbookAction)
            // A Boolean takes two ints: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            if (isDwonloadInnvoice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isDwonloadInnvoice) 1 else 0)
            }
            parcel.writeString(userOpertaionName)
            parcel.writeString(transactionDate)
            if (transactionAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(transactionAmount)
            }
            if (actualAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(actualAmount)
            }
            parcel.writeString(transactionName)
            if (transactionId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(transactionId)
            }
            parcel.writeString(firstFieldName)
            parcel.writeString(firstFieldValue)
            parcel.writeString(secondFieldName)
            parcel.writeString(secondFieldValue)
            parcel.writeString(thirdFieldName)
            parcel.writeString(thirdFieldValue)
            parcel.writeString(campaignName)
            parcel.writeString(consulationDuration)
            parcel.writeString(currency)
        }

        /**
         * Returning 0 declares that no file descriptors are contained in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the creator through a static field named CREATOR, which naming the
         * companion object CREATOR provides.
         */
        companion object CREATOR : Parcelable.Creator<Datas> {
            override fun createFromParcel(parcel: Parcel): Datas {
                return Datas(parcel)
            }

            /**
             * Returns a null-filled array of the requested size for Parcel to populate when
             * unmarshalling arrays.
             */
            override fun newArray(size: Int): Array<Datas?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the presence flag, and if it is 1 hands the same parcel to Datas.CREATOR to read the
     * nested fields inline, then reads message and status.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Datas.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The nested record is written inline after its flag rather than through writeParcelable, so
     * no class name is stored and the constructor must read it with Datas.CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTransactionSummaryResponse> {
        override fun createFromParcel(parcel: Parcel): UserTransactionSummaryResponse {
            return UserTransactionSummaryResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserTransactionSummaryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
