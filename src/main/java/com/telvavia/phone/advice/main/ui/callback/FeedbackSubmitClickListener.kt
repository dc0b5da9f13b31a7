/*
 * Callback receiving a feedback form's suggestion text, details text and image Uris on submit.
 */
package com.telvavia.phone.advice.main.ui.callback

import android.net.Uri

import java.util.ArrayList

interface FeedbackSubmitClickListener {

    fun onFeedbackSubmitClick(
        suggestionText: String,
        detailsText: String,
        imageUriList: ArrayList<Uri>
    )
}
