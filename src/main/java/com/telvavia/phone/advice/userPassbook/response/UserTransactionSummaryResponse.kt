package com.telvavia.phone.advice.userPassbook.response

import android.os.Parcel
import android.os.Parcelable

data class UserTransactionSummaryResponse(
    val Data: Datas? = null,
    val Message: String? = null,
    val Status: String? = null
): Parcelable {
    data class Datas(
        val UserPassBookId: Long? = null,
        val PassbookAction: String? = null,
        val IsDwonloadInnvoice: Boolean? = null,
        val UserOpertaionName: String? = null,
        val TransactionDate: String? = null,
        val TransactionAmount: Float? = null,
        val ActualAmount: Float? = null,
        val TransactionName: String? = null,
        val TransactionId: Long? = null,
        val FirstFieldName: String? = null,
        val FirstFieldValue: String? = null,
        val SecondFieldName: String? = null,
        val SecondFieldValue: String? = null,
        val ThirdFieldName: String? = null,
        val ThirdFieldValue: String? = null,
        val CampaignName: String? = null,
        val ConsulationDuration: String? = null,
        val Currency: String? = null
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
         * Writes must follow the exact field order of the Parcel constructor above. Adding,
         * dropping or moving a field on only one side shifts every later read onto the wrong
         * bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (UserPassBookId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(UserPassBookId)
            }
            // Strings need no presence flag because writeString and readString carry null
            // themselves.
            parcel.writeString(PassbookAction)
            if (IsDwonloadInnvoice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A non-null Boolean takes two ints: the presence flag, then 1 or 0. For example,
                // true is written as 1, 1, and null as a single 0.
                parcel.writeInt(if (IsDwonloadInnvoice) 1 else 0)
            }
            parcel.writeString(UserOpertaionName)
            parcel.writeString(TransactionDate)
            if (TransactionAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(TransactionAmount)
            }
            if (ActualAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(ActualAmount)
            }
            parcel.writeString(TransactionName)
            if (TransactionId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(TransactionId)
            }
            parcel.writeString(FirstFieldName)
            parcel.writeString(FirstFieldValue)
            parcel.writeString(SecondFieldName)
            parcel.writeString(SecondFieldValue)
            parcel.writeString(ThirdFieldName)
            parcel.writeString(ThirdFieldValue)
            parcel.writeString(CampaignName)
            parcel.writeString(ConsulationDuration)
            parcel.writeString(Currency)
        }

        /**
         * 0 means no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR when unparcelling, so this companion name
         * must not change.
         */
        companion object CREATOR : Parcelable.Creator<Datas> {
            override fun createFromParcel(parcel: Parcel): Datas {
                return Datas(parcel)
            }

            override fun newArray(size: Int): Array<Datas?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Data's fields are read inline from this same parcel, so Data must stay first, ahead of
     * Message and Status, as writeToParcel writes it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Datas.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (Data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data is written inline with no class name, so the reader calls Datas.CREATOR
            // directly rather than looking the class up.
            Data.writeToParcel(parcel, flags)
        }
        parcel.writeString(Message)
        parcel.writeString(Status)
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
