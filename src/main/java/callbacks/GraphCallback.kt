package callbacks

import com.facebook.FacebookException
import org.json.JSONObject

/**
 * Told how a Graph API request ended: its JSON, or the error.
 */
interface GraphCallback {
    fun onSuccess(data: JSONObject?)

    fun onFailure(value: FacebookException?)
}
