/*
 * Parcelable model for one mapped-data entry, which holds a single nullable image URL.
 */
package com.telvavia.phone.advice.main.model.loginSignUp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MappedDataItem(

	@field:SerializedName("ImageUrl")
	val imageUrl: String? = null
) : Parcelable
