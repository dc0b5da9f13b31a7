/*
 * Models a cashback-list server response that Gson fills from JSON, and lets Android pass it
 * between components through a Parcel. The outer response holds an optional data block plus
 * message and status strings. The data block holds an optional list of optional entries and two
 * totals. Each level writes its fields in a fixed order and its Parcel constructor reads them back
 * in that same order. Nested objects and nullable Ints are preceded by a 1 or 0 presence flag.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CashbackListResponse(
    @SerializedName("Data")
    val data: CashbackData? = null,
    val Message: String? = null,
    val Status: String? = null
) : Parcelable {
    data class CashbackData(
        @SerializedName("CashbackDetailsList")
        val cashbackDetailsList: List<CashbackDetails?>? = listOf(),
        @SerializedName("TotalRows")
        val totalRows: Int? = 0,
        @SerializedName("TotalSavingCashbackAmount")
        val totalSavingCashbackAmount: String? = null
    ) : Parcelable {
        data class CashbackDetails(
            @SerializedName("CashbackAmount")
            val cashbackAmount: String? = null,
            @SerializedName("CashbackMsg")
            val cashbackMsg: String? = null,
            private val CashbackType: String? = null,
            @SerializedName("CreateDate")
            val createDate: String? = null,
            @SerializedName("RowNum")
            val rowNum: Int? = null,
            @SerializedName("UserloginId")
            val userloginId: Int? = null
        ) : Parcelable {

            /**
             * Gives 0 only when the string is exactly "Consultation" (case-sensitive); null or any
             * other value gives -1.
             */
            val type: Int
                get() = if (CashbackType == "Consultation") 0 else -1

            // Nullable ints are stored as a presence flag followed by the value
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            /**
             * Must mirror the Parcel constructor: four strings, then a flag and value for rowNum
             * and userloginId. For example, rowNum null and userloginId 7 write 0, 1, 7.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cashbackAmount)
                parcel.writeString(cashbackMsg)
                parcel.writeString(CashbackType)
                parcel.writeString(createDate)
                if (rowNum == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(rowNum)
                }
                if (userloginId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(userloginId)
                }
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The companion is named CREATOR so the platform finds it as the class's static
             * CREATOR field when unparcelling.
             */
            companion object CREATOR : Parcelable.Creator<CashbackDetails> {
                override fun createFromParcel(parcel: Parcel): CashbackDetails {
                    return CashbackDetails(parcel)
                }

                override fun newArray(size: Int): Array<CashbackDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // The list is stored as a presence flag, its size, then a presence flag per element
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                // Each element's flag is read immediately before that element's fields. A size of
                // 0 yields an empty list, which stays distinct from a null list (outer flag 0).
                List(parcel.readInt()) {
                    if (parcel.readInt() == 0) null else CashbackDetails.CREATOR.createFromParcel(parcel)
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        /**
         * The write order (list block, totalRows flag and value, then the total string) must match
         * the Parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (cashbackDetailsList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cashbackDetailsList.size)
                for (details in cashbackDetailsList) {
                    if (details == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // Entries are written inline without a class name, so the reader must call
                        // CashbackDetails.CREATOR directly rather than a generic readParcelable.
                        details.writeToParcel(parcel, flags)
                    }
                }
            }
            if (totalRows == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalRows)
            }
            parcel.writeString(totalSavingCashbackAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CashbackData> {
            override fun createFromParcel(parcel: Parcel): CashbackData {
                return CashbackData(parcel)
            }

            override fun newArray(size: Int): Array<CashbackData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the data flag, then the nested block if present, then Message and Status, matching
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CashbackData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * If data is null, only a 0 is written before the two strings, so the reader skips the nested
     * block.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(Message)
        parcel.writeString(Status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashbackListResponse> {
        override fun createFromParcel(parcel: Parcel): CashbackListResponse {
            return CashbackListResponse(parcel)
        }

        /**
         * Returns an all-null array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<CashbackListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
