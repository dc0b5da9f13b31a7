/*
 * Lets the user build a list of up to five images and uploads them for one session. Add image
 * requests the photo permission first, the GetContent picker opens only when every permission is
 * granted, and each picked URI is appended to mSelectedImageList. GalleryDialogAdapter shows that
 * same list, and it reports deletions back through onItemDelete, so the activity changes the list
 * and then notifies the adapter. Submit passes the list and the ids read from the intent to the
 * view model. The only feedback is the mImageUploadProgress LiveData, which shows the progress bar
 * and closes the screen when it reaches 100.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.astro_gallery.model.GalleryData
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.ui.dialog.DialogDismissListener
import com.telvavia.phone.advice.session_booking.adapters.GalleryDialogAdapter
import com.telvavia.phone.advice.session_booking.interfaces.OnGalleryItemDeleteListener
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Picks up to five images and uploads them for a session. Started from the upcoming ("from" 1)
 * and completed ("from" 4) session lists with "AstrologerUpSellSessionDetailId" (a String),
 * "astroName" and, from the upcoming list, "sessionID". The screen follows only the progress
 * (mImageUploadProgress); at 100 the screen closes.
 */
@AndroidEntryPoint
class SelectImagesActivity : Hilt_SelectImagesActivity(), OnGalleryItemDeleteListener, View.OnClickListener {

    /**
     * Scoped to this activity, so an upload's progress is kept across a configuration change while
     * the activity is recreated.
     */
    private val mSessionBookingViewModel by viewModels<SessionBookingViewModel>()
    /**
     * This list is shared with mGalleryDialogAdapter, so it must be changed in place and each
     * change must be followed by a notify call.
     */
    private val mSelectedImageList: ArrayList<GalleryData> = ArrayList()
    private val mGalleryDialogAdapter by lazy { GalleryDialogAdapter(mSelectedImageList, this) }
    /**
     * A missing or non-numeric "AstrologerUpSellSessionDetailId" leaves this null; for example,
     * "abc" gives null and "57" gives 57.
     */
    private var mUpSellSessionDetailId: Int? = null
    private var mSessionId: Int? = null
    private var mFrom = 0
    private lateinit var mProgress: ProgressBar

    // The Java callback is raw; kind 0 takes the picked Uri and kind 1 the permission map.
    @Suppress("UNCHECKED_CAST")
    private val setImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), SelectImagesResultCallback(this, 0) as ActivityResultCallback<Uri?>)
    /**
     * Both launchers are registered when the fields are set, while the activity is being created,
     * because the Activity Result API rejects registration once the activity is started.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            SelectImagesResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_images)
        intent.extras?.let { bundle ->
            mUpSellSessionDetailId = bundle.getString("AstrologerUpSellSessionDetailId")?.toIntOrNull()
            // getInt gives 0 for a missing key, so the key is checked first and mSessionId stays
            // null when the caller did not send it, as from the completed list.
            if (bundle.containsKey("sessionID")) {
                mSessionId = bundle.getInt("sessionID")
            }
            mFrom = bundle.getInt("from")
            // Without "astroName" the title keeps the text set in the layout.
            bundle.getString("astroName")?.let {
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.share_images_with, it)
            }
        }
        mProgress = findViewById(R.id.progress_upload)
        findViewById<RecyclerView>(R.id.rv_images).let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.adapter = mGalleryDialogAdapter
        }
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.btn_add_image).setOnClickListener(this)
        findViewById<View>(R.id.btn_submit).setOnClickListener(this)
        // The bar shows from the first progress value on; any value of 100 or above shows the
        // toast and closes the screen, with no result set for the caller.
        mSessionBookingViewModel.mImageUploadProgress.observe(this) { percentage ->
            mProgress.visibility = View.VISIBLE
            mProgress.progress = percentage
            if (percentage >= 100) {
                Toast.makeText(this, R.string.images_uploaded, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.btn_add_image -> {
                // The cap is checked before permissions are asked, so a sixth image never reaches
                // the picker.
                if (mSelectedImageList.size >= 5) {
                    Toast.makeText(this, R.string.max_five_images, Toast.LENGTH_SHORT).show()
                } else {
                    permissionResult.launch(imagePermissions())
                }
            }
            R.id.btn_submit -> {
                if (mSelectedImageList.isEmpty()) {
                    Toast.makeText(this, R.string.please_select_image, Toast.LENGTH_SHORT).show()
                } else {
                    // The button is disabled before the upload starts so a second tap cannot start
                    // another upload with the same list.
                    v.isEnabled = false
                    // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed before it finishes.
                    lifecycleScope.launch {
                        // The detail id is passed twice, once as it is and once with 0 in place of
                        // null.
                        mSessionBookingViewModel.uploadImages(
                            mSessionId, null, mSelectedImageList, mUpSellSessionDetailId,
                            mUpSellSessionDetailId ?: 0, 1, false, this@SelectImagesActivity,
                            AdviceUtils.getTokenHeader(this@SelectImagesActivity)
                        )
                    }
                }
            }
        }
    }

    /**
     * Called by the adapter with a row position; removeAt throws for a position outside the list,
     * and notifyItemRemoved keeps the adapter in step with the shared list.
     */
    override fun onItemDelete(position: Int) {
        mSelectedImageList.removeAt(position)
        mGalleryDialogAdapter.notifyItemRemoved(position)
    }

    companion object {
        /**
         * Photo access on Android 13 and later, storage before.
         */
        @JvmStatic
        fun imagePermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        /**
         * A picked image is kept by its content URI as a "cropped" item, so the upload reads it
         * through the content resolver. Cancelling the picker gives null and adds nothing.
         */
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun `setImageLauncher$lambda$1`(activity: SelectImagesActivity, uri: Uri?) {
            // The cap is checked again because the picker result can arrive when the list already
            // holds five; a cancelled pick gives a null URI and adds nothing.
            if (uri == null || activity.mSelectedImageList.size >= 5) return
            activity.mSelectedImageList.add(
                GalleryData(photoUri = uri.toString(), isSelected = true, isItemCroped = true, cropedUri = uri.toString())
            )
            activity.mGalleryDialogAdapter.notifyDataSetChanged()
        }

        /**
         * All granted opens the picker; a refusal offers the app's settings page.
         */
        @JvmStatic
        fun `permissionResult$lambda$2`(activity: SelectImagesActivity, result: Map<*, *>) {
            // An empty map, which the contract returns when the request is interrupted, counts as
            // a refusal just like a denied permission.
            if (result.isNotEmpty() && result.values.all { it == true }) {
                activity.setImageLauncher.launch("image/*")
            } else {
                // The settings intent names this app's package through a "package:" URI, so it
                // opens this app's own details page where the permission can be granted.
                AlertDialog.Builder(activity)
                    .setMessage(R.string.photo_permission_needed)
                    .setPositiveButton(R.string.open_settings) { _, _ ->
                        activity.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                        )
                    }
                    .setOnDismissListener(DialogDismissListener(2))
                    .show()
            }
        }

        /**
         * Only closes the dialog; no list or progress state changes.
         */
        @JvmStatic
        fun onOpenSettingsDismissed(dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
        }
    }
}
