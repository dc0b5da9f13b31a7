package attachment

import androidx.activity.result.ActivityResultCallback
import com.sendbird.android.params.FileMessageCreateParams
import com.telvavia.phone.advice.javaclass.ChatScreenActivity

/**
 * The camera's result on the chat screen: a taken photo (written to the screen's camera file) is
 * sent as an image file message; a cancelled capture sends nothing.
 */
class AttachmentHandler(private val activity: ChatScreenActivity, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(taken: Boolean) {
        val file = activity.cameraImageFile
        if (taken != true || file == null || !file.exists()) return
        val params = FileMessageCreateParams(file)
        params.setCustomType("UserImageFile")
        activity.sendFileMessage(params)
        activity.logFirebaseEvent("ImageSend", activity.userChatId)
    }
}
