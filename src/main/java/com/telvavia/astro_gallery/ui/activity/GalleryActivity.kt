/*
 * Runs one capture flow: check the remaining image quota and the camera permission, take a photo
 * with the camera app, copy it into the cache, crop it with UCrop, and add the result to
 * SelectedImages.images before finishing. The flow is driven by two launchers and by
 * onActivityResult, which receives the crop result. These steps share cameraImageUri. It is set
 * just before each camera launch and read in the camera callback. It is also saved in
 * onSaveInstanceState, so it survives if the activity is recreated while the camera app is open.
 */
package com.telvavia.astro_gallery.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.telvavia.astro_gallery.model.GalleryData
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import res.AppStrings
import databinding.GalleryActivityBinding
import store.SelectedImages
import androidx.appcompat.app.AppCompatActivity

class GalleryActivity : AppCompatActivity() {

    private  lateinit var binding:GalleryActivityBinding
    private  lateinit var permissionsLauncher : ActivityResultLauncher<Array<String>>
    /**
     * Filled from the "Data" extra. Only its size is used here, compared against imageSizeLimit to
     * decide whether another capture is allowed.
     */
    var images = ArrayList<GalleryData>()
        private set
    private lateinit var  cameraImageUri: Uri
    /**
     * Starts at 4 but is replaced by the "mImageSizeLeft" extra whenever extras are present. If
     * the extras lack that key, getInt returns 0, which blocks every capture.
     */
    var imageSizeLimit = 4
        private set
    private lateinit var galleryData: GalleryData
    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. On success the photo is copied from the
     * FileProvider URI into a cache file, and only a non-empty copy is sent to the cropper.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()){ success ->
        if (success) {
            val file = copyUriToTempFile(cameraImageUri)
            // A failed copy deletes the file, and length() of a missing file is 0. So both a
            // failed copy and an empty source skip cropping silently.
            if (file.length() > 0) {
                val uri = Uri.fromFile(File(file.toURI()))
                startCrop(uri)
            }
        }
    }

    /**
     * Moves data in blocks of up to 8192 bytes until read returns -1. For example, 20000 bytes are
     * written as 8192, 8192 and 3616. It closes neither stream; the caller's use blocks do that.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buf = ByteArray(8192)
        var len: Int
        while (input.read(buf).also { len = it } > 0) {
            output.write(buf, 0, len)
        }
    }
    /**
     * Always the same camera_photo.png in filesDir, so each capture overwrites the last.
     * FileProvider throws if no provider with this authority is declared.
     */
    private fun createCameraImageUri(): Uri {
        return FileProvider.getUriForFile(this,"com.telvavia.phone.advice.fileprovider",File(filesDir, "camera_photo.png"))
    }

    /**
     * The name is fixed, so each call replaces the previous temp file. When the MIME type is
     * unknown, the file gets no extension. Copy errors are logged and the file is deleted, so the
     * returned file may not exist.
     */
    private fun copyUriToTempFile(uri: Uri): File {
        val fileExtension = getFileExtension(uri)
        // A type of image/jpeg gives "temp_file.jpg", while an unknown type gives just
        // "temp_file".
        val fileName = "temp_file" + if (fileExtension != null) ".$fileExtension" else ""
        val file =File(cacheDir, fileName)
        file.createNewFile()
        try {
            FileOutputStream(file).use { outputStream ->
                val inputStream = contentResolver?.openInputStream(uri)
                // If the resolver returns null, nothing is copied and the file stays empty, so the
                // camera callback's length check skips the crop.
                inputStream?.use { copyStream(it, outputStream) }
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
        return file
    }

    private fun getFileExtension(uri: Uri): String? {
        val contentResolver = contentResolver
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // getType can return null for an unknown source. In that case the lookup yields no
        // extension.
        val type = contentResolver?.getType(uri)
        return mimeTypeMap.getExtensionFromMimeType(type)
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first, because after recreation the lateinit field would be unset, and the
        // camera callback would throw when it reads it.
        savedInstanceState?.getParcelable<Uri>("cameraImageUri")?.let { cameraImageUri = it }
        binding = GalleryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.materialToolbar)
        binding.toolbarTitle.text =  resources.getString(AppStrings.Gallery)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        permissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grantResults ->
            onPermissionsResult(grantResults)
        }

        // When extras are present, "Data" is required: the !! throws if that key is missing.
        if(intent.extras != null){
            images = intent.extras?.getParcelableArrayList("Data")!!
            imageSizeLimit = intent.extras?.getInt("mImageSizeLeft")!!
        }
        binding.galleryButton.setOnClickListener(::onAddImageClick)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an unset lateinit throws, so the URI is saved only after at least one launch.
        if (::cameraImageUri.isInitialized) {
            outState.putParcelable("cameraImageUri", cameraImageUri)
        }
    }

    /** Handles activity result. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UCrop.start(this) delivers its result here under REQUEST_CROP. RESULT_ERROR is handled
        // whatever the request code.
        when (resultCode) {
            RESULT_OK ->
                if (requestCode == UCrop.REQUEST_CROP) {
                    handleCropResult(data)
                }
            UCrop.RESULT_ERROR -> handleCropError(data)
        }
    }

    /** Treats the toolbar's home button as back. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    private fun onPermissionsResult(grantResults: Map<String, @JvmSuppressWildcards Boolean>) {
        // A missing entry for CAMERA counts as denied.
        val isAllPermissionsGranted = grantResults[Manifest.permission.CAMERA] ?: false
        if (isAllPermissionsGranted) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
                cameraImageUri = createCameraImageUri()
                cameraLauncher.launch(cameraImageUri)
            }
        }
    }
    private fun onAddImageClick(view: View) {
        // With limit 4, a list of 3 allows one more capture, while 4 shows the toast.
        if (images.size  < imageSizeLimit) {
            if (requiredPermissions.all(::isPermissionGranted)){
                cameraImageUri = createCameraImageUri()
                cameraLauncher.launch(cameraImageUri)
            }else {
                permissionsLauncher.launch(requiredPermissions)
            }
        }
        else{
            Toast.makeText(this, "Maximum 4 images you can upload", Toast.LENGTH_SHORT).show()
        }
    }

    private fun startCrop(uri: Uri) {
        // The timestamp makes a new crop file name each second, so earlier crops in the cache are
        // not overwritten.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val destinationFileName = "CameraImage_$timeStamp.jpg"
        val uCrop = UCrop.of(uri, Uri.fromFile(File(cacheDir, destinationFileName)))
        // Keeps the source photo's proportions instead of a fixed crop box.
        uCrop.useSourceImageAspectRatio()
        uCrop.withOptions(getCropOptions())
        uCrop.start(this)
    }
    private fun getCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        // JPEG matches the .jpg destination name chosen in startCrop.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.e(true)
        options.d(true)
        return options
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** Handles a successful crop. */
    private fun handleCropResult(data: Intent?) {
        data?.also { intent ->
            val croppedUri = UCrop.getOutput(intent)
            // A null output adds nothing and keeps the activity open.
            croppedUri?.run{
                val imagePath =  croppedUri.toString()
                galleryData = GalleryData(photoUri = imagePath, isCaptureFromCamera = true)
                // The crop is handed back through the shared SelectedImages store rather than
                // through setResult. finish() then returns to the previous screen.
                SelectedImages.images.add(galleryData)
                finish()
            }
        }
    }

    /** Handles a failed crop. */
    private fun handleCropError(data: Intent?) {
        // A null Intent shows no message at all.
        data?.also { intent ->
            val error = UCrop.getError(intent)
            if (error != null) {
               Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "Unexpected error", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
