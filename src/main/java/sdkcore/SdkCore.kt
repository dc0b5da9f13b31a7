package sdkcore

import android.content.Context
import com.facebook.FacebookSdk

/** The social SDK's core, as its internal tasks ask it: whether event and data use is limited. */
object SdkCore {
    @JvmStatic
    val instance: SdkCore get() = this

    @JvmStatic
    fun limitEventUsage(context: Context): Boolean = FacebookSdk.getLimitEventAndDataUsage(context)
}
