/*
 * Maps a response holding a nullable list of category entries plus message and status strings, and
 * lets it travel in an Android Parcel. writeToParcel writes a presence flag for the list, its
 * size, and a presence flag before each entry, then message and status. The Parcel constructor
 * reads the same sequence back through readDataList. Reads must follow the write order exactly, or
 * later fields pick up the wrong values.
 */
package com.telvavia.phone.advice.userPassbook.response

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class UserTransactionsCategoryListResponse(
    @SerializedName("Data") val data: ArrayList<Datas?>? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Status") val status: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel wrote: the list, then message, then status.
     */
    constructor(parcel: Parcel) : this(
        readDataList(parcel),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the list, then its size, then a presence flag before each item
        val list = data
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a list [a, null] writes 1, 2, 1, a's four strings, 0, then message and
            // status.
            parcel.writeInt(list.size)
            for (datas in list) {
                if (datas == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // Each entry writes its fields inline with no class header, so the reader must
                // call Datas.createFromParcel directly rather than a generic parcelable read.
                datas.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTransactionsCategoryListResponse> {
        override fun createFromParcel(parcel: Parcel): UserTransactionsCategoryListResponse {
            return UserTransactionsCategoryListResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserTransactionsCategoryListResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns null when the leading flag is 0. Otherwise it reads the size, then one flag per
         * slot, where 0 adds a null entry.
         */
        private fun readDataList(parcel: Parcel): ArrayList<Datas?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Datas?>(size)
            var i = 0
            while (i != size) {
                list.add(if (parcel.readInt() == 0) null else Datas.createFromParcel(parcel))
                i++
            }
            return list
        }
    }
    data class Datas(
        @SerializedName("DisplayName") val displayName: String? = null,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
        @SerializedName("Language") val language: String? = null,
        @SerializedName("Value") val value: String? = null
    ):Parcelable
    {
        // Reads the four strings in the same order that writeToParcel writes them.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayName)
            parcel.writeString(imageUrl)
            parcel.writeString(language)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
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
}
