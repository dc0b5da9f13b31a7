/*
 * Handles results that come back to the chat screen (activity results, permission maps, picked
 * Uris, boolean flags and Play-services Task completions) and turns them into actions on the given
 * ChatScreenActivity. Each instance is built with a mode number, and every callback method
 * switches on it, so the caller must pass the mode that matches the result type it will receive.
 * Chat content goes out through the activity's Sendbird channel, message adapter and send helpers,
 * and the activity's fields hold all shared state.
 */
package app.ui.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.compat.PlatformCompat
import app.executor.ExecutorHelper
import com.google.android.gms.tasks.OnSuccessListener
import app.task.DispatchCallable
import com.adjust.sdk.Adjust
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.MessageWrapper
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.session_booking.utils.FileUtilsNew
import com.telvavia.phone.advice.utils.ProgressDialogHelper
import com.telvavia.phone.advice.utils.UiHelper
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import sendbird.chat.ChatInitializer

class AppCallbackTask(
    val activity: ChatScreenActivity,
    val mode: Int
) : ActivityResultCallback<Any?>, OnCompleteListener<Any?>, OnSuccessListener<Any?> {

    /**
     * Mode 0 expects an ActivityResult from the card picker, 1 a permission map, 6 a document Uri,
     * and any other mode an image Uri. A value of the wrong type for the mode throws
     * ClassCastException at the cast.
     */
    override fun onActivityResult(value: Any?) {
        when (mode) {
            0 -> {
                // The chosen cards become a user message whose body is JSON holding imagePath and
                // totalCards. Int extras that are missing read as -1.
                val result = value as ActivityResult?
                ChatScreenActivity.TAG_openTarotImage
                if (result != null && result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val selectedCardId = result.data!!.getIntExtra("cardSelectionRequest", -1)
                    val selectedNoOfCards = result.data!!.getIntExtra("numberOfCards", -1)
                    val selectedCardImage = result.data!!.getStringExtra("selectedCardImage")
                    val message = result.data!!.getStringExtra("imageCombineName")
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("imagePath", selectedCardImage)
                    jsonObject.addProperty("totalCards", selectedNoOfCards)
                    val userData = jsonObject.toString()
                    val userMessageParams: UserMessageCreateParams
                    if (activity.sendBirdChannel != null) {
                        userMessageParams = UserMessageCreateParams()
                        userMessageParams.setMessage(userData)
                        userMessageParams.setCustomType("SendBirdUserTarot")
                        // sendUserMessage returns the pending message at once. Wrapping it and
                        // adding it to the adapter shows it before the send finishes, and
                        // SendMessageCallback with mode 0 receives the outcome.
                        val tempUserMessage =
                            activity.sendBirdChannel!!.sendUserMessage(userMessageParams, SendMessageCallback(activity, 0))
                        val tempPlayerMessage = MessageWrapper()
                        tempPlayerMessage.item = tempUserMessage
                        activity.messageAdapter!!.addMessage(tempPlayerMessage)
                        activity.binding.recyclerView.postDelayed(ChatUiRunnable(activity, 1), 1000)
                        if (!TextUtils.isEmpty(message)) {
                            activity.sendTextMessage(message)
                        }
                    }
                    // The card id is recorded even when there is no channel and nothing was sent.
                    // The contains check stores a card picked twice only once.
                    if (!activity.selectedCardIds.contains(selectedCardId)) {
                        activity.selectedCardIds.add(selectedCardId)
                    }
                    if (activity.messageAdapter != null) {
                        activity.messageAdapter!!.notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                // Only a denied RECORD_AUDIO entry is acted on; a granted or absent entry does
                // nothing.
                val result = value as Map<String, Boolean>?
                ChatScreenActivity.TAG_openTarotImage
                if (result != null && result.containsKey("android.permission.RECORD_AUDIO")) {
                    try {
                        if (result["android.permission.RECORD_AUDIO"] == false) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // On API 23 and above, isSessionReady is overwritten with whether
                                // a rationale should be shown. Below 23 it keeps its earlier
                                // value.
                                activity.isSessionReady = PlatformCompat.shouldShowRecordAudioRationale(activity)
                            }
                            // The settings dialog appears only when both flags are false. Any
                            // dialog still on screen is dismissed first, so only one is open.
                            if (!activity.isChannelReady && !activity.isSessionReady) {
                                if (activity.settingsDialog != null && activity.settingsDialog!!.isShowing) {
                                    activity.settingsDialog!!.dismiss()
                                }
                                activity.settingsDialog = null
                                activity.settingsDialog = OpenSettingDialog(
                                    activity,
                                    "Permission Request",
                                    "We need you to grant permission \nfor Audio",
                                    "Cancel",
                                    "Ok"
                                )
                                activity.settingsDialog!!.show()
                            }
                        }
                    } catch (e: NullPointerException) {
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            6 -> {
                // Mode 6 receives a picked document's Uri (null when cancelled): it goes out as the
                // user's file under the name and type its provider gives.
                val uri = value as Uri? ?: return
                // When the Uri can't be resolved to a file path, a toast is shown and nothing is
                // sent.
                val filePath = FileUtilsNew.getPath(activity, uri)
                if (filePath == null) {
                    Toast.makeText(activity, "File Not Found", Toast.LENGTH_LONG).show()
                    return
                }
                val docParams = FileMessageCreateParams(File(filePath))
                // The name comes from the provider's DISPLAY_NAME column, and use closes the
                // cursor. A null query or an empty cursor falls back to the Uri's last path
                // segment.
                docParams.fileName = activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment
                // The cache copy is named .jpg, so a provider that gives no type is read by the name's extension.
                docParams.mimeType = activity.contentResolver.getType(uri)
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(docParams.fileName?.substringAfterLast('.'))
                docParams.customType = "UserDocFile"
                activity.sendFileMessage(docParams)
            }
            else -> {
                // A null Uri, as from a cancelled pick, does nothing.
                val imageUri = value as Uri?
                ChatScreenActivity.TAG_openTarotImage
                if (imageUri != null) {
                    val filePath = FileUtilsNew.getPath(activity, imageUri)
                    if (TextUtils.isEmpty(filePath)) {
                        Toast.makeText(activity, "File Not Found", Toast.LENGTH_LONG).show()
                    } else {
                        // The progress dialog is shown before the size check and dismissed after
                        // both size branches.
                        ProgressDialogHelper.showProgressDialog(activity, "Loading...")
                        val sourceFile = File(filePath)
                        val size = sourceFile.length()
                        // Integer division drops the fraction. 27,000,000 bytes is 25.75 MiB,
                        // counts as 25 and passes, while 27,262,976 bytes (26 MiB) is refused.
                        val megaByte = size / (1024L * 1024L)
                        if (megaByte <= 25L) {
                            // prepareFile is set to null on any failure below, which sends the
                            // flow to the error snackbar.
                            var prepareFile: File? = FileUtilsNew.createImageFile(activity)
                            UiHelper.snackbar
                            try {
                                val options = BitmapFactory.Options()
                                options.inJustDecodeBounds = true
                                options.inSampleSize = 6
                                val inputStream = FileInputStream(sourceFile)
                                BitmapFactory.decodeStream(inputStream, null, options)
                                inputStream.close()
                                val requiredWidth = 75
                                val requiredHeight = 75
                                val outWidth = options.outWidth
                                val outHeight = options.outHeight
                                var inSampleSize = 1
                                // The sample size doubles while halving once more still leaves
                                // both sides at least 75 px. For a 4000×3000 image it goes 1, 2,
                                // 4, 8, 16, 32 and stops, because 4000/32/2 is 62, so the image
                                // decodes at about 125×94.
                                while (outWidth / inSampleSize / 2 >= requiredWidth && outHeight / inSampleSize / 2 >= requiredHeight) {
                                    inSampleSize *= 2
                                }
                                val options2 = BitmapFactory.Options()
                                options2.inSampleSize = inSampleSize
                                val inputStream2 = FileInputStream(sourceFile)
                                // A null bitmap makes the !! below throw, and the catch turns that
                                // into the error path.
                                val selectedBitmap = BitmapFactory.decodeStream(inputStream2, null, options2)
                                inputStream2.close()
                                FileOutputStream(prepareFile).use { outputStream ->
                                    selectedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                                }
                            } catch (e: Exception) {
                                prepareFile = null
                            }
                            if (prepareFile != null) {
                                // The shrunk JPEG is sent with custom type UserImageFile, and an
                                // ImageSend event is logged with the user's chat id.
                                val imageParams = FileMessageCreateParams(prepareFile)
                                imageParams.setCustomType("UserImageFile")
                                activity.sendFileMessage(imageParams)
                                activity.logFirebaseEvent(
                                    "ImageSend",
                                    activity.userChatId
                                )
                            } else {
                                Snackbar.make(
                                    activity.binding.root,
                                    activity.getString(R.string.some_thing_went_wrong),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Snackbar.make(
                                activity.binding.root,
                                "File size must be less than equal to 25 MB",
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                        // The dialog lives in a static field on ProgressDialogHelper. Clearing the
                        // field after dismissal leaves no stale reference for the next null check.
                        val activityDialog = ProgressDialogHelper.dialog
                        if (activityDialog != null) {
                            activityDialog.dismiss()
                            ProgressDialogHelper.dialog = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 3 fetches the channel only when the value is true. Every other mode fetches it whatever
     * the value.
     */
    fun onBooleanResult(value: Boolean) {
        when (mode) {
            3 -> {
                val result = value
                ChatScreenActivity.TAG_openTarotImage
                if (result) {
                    activity.fetchChannel()
                }
            }
            else -> {
                ChatScreenActivity.TAG_openTarotImage
                activity.fetchChannel()
            }
        }
    }

    /**
     * Mode 5 expects a String token as the task result. On success the token goes to the event
     * logger if there is one and to Adjust. When ChatInitializer is ready, it is also wrapped in a
     * DispatchCallable with a PushTokenHandler and submitted to the chat event executor. A failed
     * task or a null result does nothing.
     */
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            5 -> {
                ChatScreenActivity.TAG_openTarotImage
                if (task.isSuccessful) {
                    if (task.result != null && task.result != null) {
                        val eventLogger = activity.eventLogger
                        if (eventLogger != null) {
                            eventLogger.pushFcmToken(task.result as String)
                        }
                        Adjust.setPushToken(task.result as String, activity)
                        if (ChatInitializer.isReady) {
                            val token = task.result as String
                            val handler = PushTokenHandler()
                            val registration = DispatchCallable(24, token, handler)
                            ExecutorHelper.submit(ChatInitializer.eventExecutor, registration)
                        }
                    }
                }
            }
            else -> {
                // Other modes log in_play_review_hit on completion, success or not. onSuccess logs
                // a separate success event, so a listener registered for both sends both events on
                // success.
                val firebaseAnalytics = activity.firebaseAnalytics
                if (firebaseAnalytics != null) {
                    InstabugReporter.logEvent(firebaseAnalytics, "in_play_review_hit")
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val firebaseAnalytics = activity.firebaseAnalytics
        if (firebaseAnalytics != null) {
            InstabugReporter.logEvent(firebaseAnalytics, "in_play_review_hit_success")
        }
    }
}
