/*
 * Collects a written remark and, if the user picks one, a single image, and posts both as one
 * multipart form; the sheet closes once the server answers with a success status. Picking an image
 * takes two steps. First comes a media-read permission request, and only when every requested
 * permission is granted does the system content picker for image files open; a refusal offers the
 * app's settings page instead. The picked Uri is the one piece of state the picker and submit
 * share: submit copies its content into a cache file on the IO dispatcher and attaches it.
 */
package com.telvavia.phone.advice.main.ui.dialog

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.dialoginterface.DialogShowListener
import com.telvavia.phone.advice.liveShow.dialogs.LiveChatTextDialog
import com.telvavia.phone.advice.main.dataIntegration.NetworkModule
import com.telvavia.phone.advice.utils.AdviceUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Feedback to the CEO: a remark and an optional image, sent as one form to
 * AddOrUpdateFeedbacktoCEO. The sheet closes once the server accepts it.
 */
class FeedbackToCeoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only by a picker result that holds a Uri; a second pick replaces the first, and submit
     * reads whatever is here when it runs.
     */
    private var mSelectedImage: Uri? = null
    private lateinit var mRemark: EditText
    private lateinit var mImage: ImageView
    private lateinit var mProgress: ProgressBar

    // The Java callback is raw; kind 0 takes the permission map and kind 1 the picked Uri.
    @Suppress("UNCHECKED_CAST")
    private val permissionResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            FeedbackToCeoCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
        )
    @Suppress("UNCHECKED_CAST")
    private val pickMedia: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), FeedbackToCeoCallback(this, 1) as ActivityResultCallback<Uri?>)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(DialogShowListener(2)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_feedback_to_ceo, container, false)
        mRemark = view.findViewById(R.id.etFeedbackToCeo)
        mImage = view.findViewById(R.id.ivFeedbackToCeoImage)
        mProgress = view.findViewById(R.id.pbFeedbackToCeo)
        view.findViewById<View>(R.id.tvSelectImageFeedbackToCeo).setOnClickListener(FeedbackToCeoClickListener(this, 0))
        view.findViewById<View>(R.id.ivCloseFeedbackToCeo).setOnClickListener(FeedbackToCeoClickListener(this, 1))
        view.findViewById<View>(R.id.btnSubmitFeedbackToCeo).setOnClickListener(FeedbackToCeoClickListener(this, 2))
        return view
    }

    private fun submit() {
        // Trimmed, so a remark of only spaces counts as empty: the toast shows, no progress
        // appears and nothing is sent.
        val remark = mRemark.text.toString().trim()
        if (remark.isEmpty()) {
            Toast.makeText(requireContext(), R.string.feedback_to_ceo_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // The application context outlives the sheet, so the IO work and the closing toasts never
        // call requireContext, which throws once the fragment is detached.
        val context = requireContext().applicationContext
        mProgress.visibility = View.VISIBLE
        lifecycleScope.launch {
            val sent = try {
                withContext(Dispatchers.IO) {
                    val builder = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("Remark", remark)
                    mSelectedImage?.let { uri ->
                        val file = File(context.cacheDir, "feedback_to_ceo.jpg")
                        // The picked content is copied into one fixed cache file, truncated on
                        // each write, so OkHttp can send it as a file body; every submit
                        // overwrites the previous copy.
                        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                        builder.addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                    }
                    // The first use of api builds the service here, on the IO thread; isSuccessful
                    // is true only for an HTTP status from 200 to 299, so any other status is
                    // treated like a network failure.
                    api.addOrUpdateFeedbacktoCEO(AdviceUtils.getBearerToken(context), builder.build()).isSuccessful
                }
            } catch (e: CancellationException) {
                // Cancellation must propagate: the fragment's lifecycle scope cancels this
                // coroutine when the sheet is destroyed, and swallowing it would let the code
                // below touch the views of a destroyed sheet.
                throw e
            } catch (e: Exception) {
                false
            }
            mProgress.visibility = View.GONE
            if (sent) {
                Toast.makeText(context, R.string.feedback_to_ceo_sent, Toast.LENGTH_SHORT).show()
                // dismissAllowingStateLoss because the answer may arrive after the host has saved
                // its state, where a plain dismiss throws.
                dismissAllowingStateLoss()
            } else {
                Toast.makeText(context, R.string.please_check_your_internet_connection_and_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        private val api by lazy {
            NetworkModule.provideApiService(
                NetworkModule.provideRetrofitInstance(
                    NetworkModule.providesHttpClient(NetworkModule.providesLoggingInterceptor()),
                    NetworkModule.providesConverterFactory()
                )
            )
        }

        @JvmStatic
        fun onSubmitClick(sheet: FeedbackToCeoBottomSheet, view: View) = sheet.submit()

        @JvmStatic
        fun onCloseClick(sheet: FeedbackToCeoBottomSheet, view: View) = sheet.dismiss()

        @JvmStatic
        fun onSelectImageClick(sheet: FeedbackToCeoBottomSheet, view: View) {
            // From API 33 reading shared images needs READ_MEDIA_IMAGES; older releases use
            // READ_EXTERNAL_STORAGE, and only one of the two is requested.
            val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            sheet.permissionResult.launch(arrayOf(permission))
        }

        @JvmStatic
        fun handlePermissionResult(sheet: FeedbackToCeoBottomSheet, result: Map<*, *>) {
            // An empty map, as when the request is cancelled, counts as a refusal, as does any
            // false value.
            if (result.isNotEmpty() && result.values.all { it == true }) {
                sheet.pickMedia.launch("image/*")
            } else {
                val activity = sheet.requireActivity()
                // Built on the host activity; the positive button opens this app's details page in
                // the system settings, where a permission refused for good can still be granted.
                AlertDialog.Builder(activity)
                    .setMessage(R.string.photo_permission_needed)
                    .setPositiveButton(R.string.open_settings) { _, _ ->
                        activity.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                        )
                    }
                    .setOnDismissListener(DialogDismissListener(0))
                    .show()
            }
        }

        @JvmStatic
        fun onPickMediaResult(sheet: FeedbackToCeoBottomSheet, uri: Uri?) {
            // Backing out of the picker gives null; the earlier image and its preview stay as they
            // were.
            if (uri == null) return
            sheet.mSelectedImage = uri
            sheet.mImage.setImageURI(uri)
            sheet.mImage.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onOpenSettingDismissed(dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
        }

        /** Same as the other sheets: transparent container, fully expanded. */
        @JvmStatic
        fun onBottomSheetShown(dialogInterface: DialogInterface) {
            LiveChatTextDialog.onSheetShow(dialogInterface)
        }
    }
}
