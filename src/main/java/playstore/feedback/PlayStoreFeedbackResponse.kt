/*
 * Gson model mapping the capitalized Status, Message and Data JSON fields; any absent field stays
 * null.
 */
package playstore.feedback

import com.google.gson.annotations.SerializedName

data class PlayStoreFeedbackResponse(
    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("Message")
    val message: String? = null,

    @SerializedName("Data")
    val data: Boolean? = null
)
