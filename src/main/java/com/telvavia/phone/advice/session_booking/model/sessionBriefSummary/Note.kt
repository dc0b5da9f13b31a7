/*
 * Carries one note's id and text as parsed by Gson, and is Serializable so it can be written with
 * Java serialization.
 */
package com.telvavia.phone.advice.session_booking.model.sessionBriefSummary

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Note(
    @field:SerializedName("NoteId")
    val noteId: Int?,

    @field:SerializedName("Text")
    val text: String?
) : Serializable
