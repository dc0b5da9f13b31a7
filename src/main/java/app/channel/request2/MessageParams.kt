package app.channel.request2

import com.sendbird.android.params.BaseMessageCreateParams

/** A send request built from a message's create params (parent, push option, reply and pin flags, ...). */
interface MessageParams {
    val params: BaseMessageCreateParams
}
