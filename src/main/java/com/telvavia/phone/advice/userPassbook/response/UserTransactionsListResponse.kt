/*
 * Holds a transaction-list response whose JSON keys are mapped through Gson's SerializedName
 * annotations, and lets it be passed between Android components as a Parcelable. It has three
 * nested levels: the response, its Datas payload and each Data row. Each level writes its fields
 * in a fixed order in writeToParcel and reads them back in the same order in a secondary
 * constructor. Nullable numbers and objects are preceded by an int flag, 0 for null and 1 for
 * present, while strings rely on Parcel's own null handling. The enclosing level rebuilds a nested
 * one through that level's CREATOR.
 */
package com.telvavia.phone.advice.userPassbook.response

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class UserTransactionsListResponse(
    @SerializedName("Data") val data: Datas? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Status") val status: String? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel field for field, because Parcel has no field names and any
     * shift misreads every later value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Datas.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The 0/1 flag is written first so the constructor knows whether Datas bytes follow; without
     * it a null payload could not be told apart from a present one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val datas = data
        if (datas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            datas.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The payload carries the balance, the page of rows and the total row count.
     */
    data class Datas(
        @SerializedName("AvailableBalance") val availableBalance: String? = null,
        @SerializedName("ListData") val listData: ArrayList<Data?>? = null,
        @SerializedName("TotalRows") val totalRows: Int? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // Element count, then each element preceded by a presence flag
                val size = parcel.readInt()
                // The written size is used as the initial capacity, so the list does not need to
                // grow while its elements are added.
                val list = ArrayList<Data?>(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        /**
         * Order is balance, list flag, then count and elements, then totalRows flag and value. For
         * example, a list of [row, null] with totalRows 5 writes 1, 2, 1, the row's fields, 0,
         * then 1, 5.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(availableBalance)
            val list = listData
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                // Each element gets its own flag because the list type allows null entries and the
                // reader checks one flag per slot.
                for (data in list) {
                    if (data == null) {
                        parcel.writeInt(0)
                        continue
                    }
                    parcel.writeInt(1)
                    data.writeToParcel(parcel, flags)
                }
            }
            // Copying to a local lets the null check smart-cast the property to a plain Int for
            // writeInt.
            val totalRows = this.totalRows
            if (totalRows == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalRows)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * One passbook row; every field is nullable so a missing JSON key leaves it null instead
         * of failing.
         */
        data class Data(
            @SerializedName("Amount") val amount: Double? = null,
            @SerializedName("DisplayAmount") val displayAmount: String? = null,
            @SerializedName("PassBookAction") val passBookAction: String? = null,
            @SerializedName("RowNum") val rowNum: Int? = null,
            @SerializedName("TransactionDate") val transactionDate: String? = null,
            @SerializedName("UserOperation") val userOperation: String? = null,
            @SerializedName("Savings") val savings: String? = null,
            @SerializedName("DisplayIcons") val displayIcons: String? = null,
            @SerializedName("UserPassbookId") val userPassbookId: Long? = null

        ) : Parcelable{
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            ) {
            }

            /**
             * Amount, rowNum and userPassbookId are flagged because primitive writes cannot carry
             * null, while the five strings are written directly.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                val amount = this.amount
                if (amount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(amount)
                }
                parcel.writeString(displayAmount)
                parcel.writeString(passBookAction)
                val rowNum = this.rowNum
                if (rowNum == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(rowNum)
                }
                parcel.writeString(transactionDate)
                parcel.writeString(userOperation)
                parcel.writeString(savings)
                parcel.writeString(displayIcons)
                val userPassbookId = this.userPassbookId
                if (userPassbookId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(userPassbookId)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Datas uses this companion to rebuild each non-null row.
             */
            companion object CREATOR : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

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
     * Android uses this companion to rebuild the response from a Parcel, for example when it is
     * read from an Intent or Bundle.
     */
    companion object CREATOR : Parcelable.Creator<UserTransactionsListResponse> {
        override fun createFromParcel(parcel: Parcel): UserTransactionsListResponse {
            return UserTransactionsListResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserTransactionsListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
