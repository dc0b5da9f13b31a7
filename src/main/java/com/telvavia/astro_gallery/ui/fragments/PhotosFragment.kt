/*
 * Shows the device's photos as a list of albums and a photo grid, and lets the user pick photos
 * and upload them or take a new picture to crop. onViewCreated calls setupListeners, which reads
 * the preselected ids, copies the activity's images into photos and starts loadAllPhotos on an IO
 * coroutine. AlbumsLoadCallback, stored in listener before the load begins, fills albums, puts an
 * "All Photos" album first, sorts photos newest first, marks preselected ids and then builds the
 * adapters on the main thread. Picking an album swaps the album list for the photo grid, and back
 * press swaps them back or finishes the activity. The camera path runs from a permission result
 * through TakePicture, a copy into the cache and UCrop.
 */
package com.telvavia.astro_gallery.ui.fragments

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.telvavia.astro_gallery.model.GalleryData
import com.telvavia.astro_gallery.ui.activity.GalleryActivity
import com.telvavia.astro_gallery.ui.activity.PreviewImagesActivity
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Comparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.telvavia.phone.advice.R
import adapter.AlbumsAdapter
import adapter.PhotosGridAdapter
import callbacks.AlbumSelectionListener
import callbacks.AlbumsListener
import callbacks.AlbumsLoader
import callbacks.UploadButtonListener
import databinding.PhotosBinding
import models.GalleryAlbum

class PhotosFragment : Fragment(R.layout.photos), AlbumSelectionListener, View.OnClickListener,
    UploadButtonListener {
    private lateinit var binding: PhotosBinding
    private var getAllPhotosJob: Job? = null
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var cameraImageUri: Uri
    private lateinit var photosAdapter: PhotosGridAdapter
    /**
     * Built on first use. If the fragment has no activity at that moment, the lazy value stays
     * null for the rest of the fragment's life.
     */
    private val boldTypeface by lazy {
        activity?.let {
            Typeface.createFromAsset(
                it.assets, "OPEN-SANS-SEMI-BOLD.TTF"
            )
        }
    }
    private val regularTypeface by lazy {
        activity?.let {
            Typeface.createFromAsset(
                it.assets, "open_sans_medium.ttf"
            )
        }
    }

    /**
     * Holds every photo shown, in the order set by ModifiedDateComparator once albums arrive. The
     * selection flags on these items drive updateUploadButton.
     */
    val photos = ArrayList<GalleryData>()
    private val albums = ArrayList<GalleryAlbum>()
    /**
     * Photo ids that start out selected, taken from the "photoids" argument. Entries that match no
     * photo are ignored.
     */
    private var selectedPhotoIds = arrayListOf<Int>()
    private val loader = AlbumsLoader(this)

    /**
     * Sent as the activity's result code whenever the upload button is used.
     */
    private var resultCode = 101
    /**
     * Read from GalleryActivity.imageSizeLimit in readArguments and passed to the album grid
     * adapter.
     */
    private var columnCount = 4

    /**
     * Registered during field initialisation, so it is ready before the fragment starts. It writes
     * the picture to cameraImageUri.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onCameraResult(success)
        }

    /**
     * Crop runs only when the capture succeeded and the cached copy has data. An empty or missing
     * copy, for example when the resolver returned no stream, ends the flow silently.
     */
    private fun onCameraResult(success: Boolean) {
        if (!success) return
        val input = copyUriToTempFile(cameraImageUri)
        if (!input.exists() || input.length() == 0L) return
        val inputUri = Uri.fromFile(File(input.toURI()))
        startCrop(inputUri)
    }

    /**
     * Copies the stream in 8192-byte chunks until read returns 0 or less. A 20000-byte stream
     * takes reads of 8192, 8192 and 3616 bytes before the end is reached.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buf = ByteArray(8192)
        while (true) {
            val len = input.read(buf)
            if (len <= 0) break
            output.write(buf, 0, len)
        }
    }

    /**
     * Each capture reuses the same file name in filesDir, so a new picture overwrites the last
     * one. The authority must match a FileProvider declared for the app, or getUriForFile throws.
     */
    private fun createCameraImageUri(): Uri {
        val cameraDir = File(activity?.filesDir, "camera_photo.png")
        return activity?.let {
            FileProvider.getUriForFile(
                it, "com.telvavia.phone.advice.fileprovider", cameraDir
            )
        }!!
    }

    /**
     * The extension comes from the Uri's MIME type, so "image/jpeg" gives "temp_file.jpg" and an
     * unknown type gives just "temp_file". The name is fixed, so each call overwrites the previous
     * copy.
     */
    private fun copyUriToTempFile(uri: Uri): File {
        val fileName =
            "temp_file" + (getFileExtension(uri)?.let { ".$it" } ?: "")
        val tempFile = File(activity?.cacheDir, fileName)
        tempFile.createNewFile()
        // Errors are printed and the partly written file is deleted, so a failed copy returns a
        // missing file.
        try {
            FileOutputStream(tempFile).use { oss ->
                val inputStream = activity?.contentResolver?.openInputStream(uri)
                inputStream?.use {
                    copyStream(it, oss)
                }
                oss.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tempFile.delete()
        }

        return tempFile
    }

    /**
     * Cancels any running load first, so only the latest request keeps going.
     */
    private fun loadAllPhotos() {
        if (getAllPhotosJob != null) {
            getAllPhotosJob?.cancel()
            getAllPhotosJob = null
        }
        getAllPhotosJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // The callback is stored before the load starts so that it is in place when albums
                // come back.
                listener = AlbumsLoadCallback(this@PhotosFragment)
                if (activity != null) {
                    loadAlbums()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The toast is posted to the main thread because this catch runs on an IO thread.
                CoroutineScope(Dispatchers.Main).launch {
                    context?.let {
                        Toast.makeText(it, "Unable to load photos", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun getFileExtension(uri: Uri): String? {
        val mime = activity?.contentResolver?.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
    }

    /**
     * Does nothing without an activity, because it casts the activity to GalleryActivity. When
     * there are no arguments, selectedPhotoIds keeps its current value.
     */
    private fun readArguments() {
        if (activity == null) {
            return
        }
        arguments?.let {
            selectedPhotoIds = if (it.containsKey("photoids")) {
                it.getIntegerArrayList("photoids") as ArrayList<Int>
            } else {
                arrayListOf()
            }
        }
        photos.addAll(
            (activity as GalleryActivity).images ?: arrayListOf()
        )
        columnCount = (activity as GalleryActivity).imageSizeLimit
        loadAllPhotos()
    }

    /**
     * Installs an empty album adapter and a photo adapter over the shared photos list.
     * refreshAdapter is expected to replace the album adapter afterwards.
     */
    private fun setupRecyclerViews() {
        val act = activity ?: return
        binding.albumsrecyclerview.layoutManager = GridLayoutManager(act, 2)
        binding.albumsrecyclerview.adapter = AlbumsAdapter(act, arrayListOf(), this, this)
        photosAdapter = PhotosGridAdapter(act, photos, imageSizeLimit = 0, listener = this)
        binding.photosRecyclerView.adapter = photosAdapter
    }

    private fun setupListeners() {
        // Back press shows the album list again when the photo grid is open. When the album list
        // is already visible, it finishes the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val act = activity ?: return
                if (binding.albumsrecyclerview.visibility == View.VISIBLE) {
                    act.finish()
                } else {
                    binding.albumsrecyclerview.visibility = View.VISIBLE
                    binding.photosRecyclerView.visibility = View.GONE
                    refreshAdapter()
                }
            }
        }
        activity?.run {
            // Tied to the activity's lifecycle, so the callback is removed when the activity is
            // destroyed.
            onBackPressedDispatcher.addCallback(this, callback)
        }

        binding.photosTabText.setOnClickListener(this)
        binding.albumsTabText.setOnClickListener(this)

        readArguments()
    }

    /**
     * The selection is returned as the activity result under "MEDIA". A non-empty list is also
     * passed to PreviewImagesActivity under "Data" before the activity finishes.
     */
    private fun onUploadClicked(newList: ArrayList<GalleryData>, view: View) {
        val data = Intent()
        data.putParcelableArrayListExtra(
            "MEDIA",
            newList
        )
        activity?.setResult(resultCode, data)
        if (newList.isNotEmpty()) {
            activity?.let {
                val launchIntent =
                    Intent(
                        it,
                        PreviewImagesActivity::class.java
                    )
                launchIntent.putParcelableArrayListExtra("Data", newList)
                startActivity(launchIntent)
                it.finish()
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Camera permission is checked first. A map granting both camera and image access therefore
     * starts a capture, not a reload.
     */
    private fun onPermissionResult(map: Map<String, @JvmSuppressWildcards Boolean>) {
        if (map[CAMERA] == true) {
            val cInt = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraImageUri = createCameraImageUri()
            takePictureLauncher.launch(cameraImageUri)
        } else if (map[READ_MEDIA_IMAGES] == true) {
            setupListeners()
        }
    }

    /**
     * Crops into cacheDir/CameraImage.jpg as JPEG and keeps the source aspect ratio.
     * UCrop.start(act) delivers the crop result to the activity, not to this fragment.
     */
    private fun startCrop(uri: Uri) {
        val act = activity ?: return
        val destinationFileName = "CameraImage.jpg"
        var uCrop = UCrop.of(
            uri, Uri.fromFile(
                File(
                    act.cacheDir,
                    destinationFileName
                )
            )
        )
        uCrop = uCrop.useSourceImageAspectRatio()
        val opt = UCrop.Options()
        opt.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        opt.e(true)
        opt.d(true)
        uCrop.withOptions(opt)
        uCrop.start(act)
    }

    /**
     * Always builds a new adapter, using an empty list when no albums have arrived yet.
     */
    private fun refreshAdapter() {
        val act = activity ?: return
        if (albums.size == 0) {
            binding.albumsrecyclerview.adapter =
                AlbumsAdapter(act, arrayListOf(), this, this)
        } else {
            binding.albumsrecyclerview.adapter =
                AlbumsAdapter(act, albums, this, this)
        }
    }

    lateinit var listener: AlbumsListener

    fun loadAlbums() {
        loader.loadAlbums()
    }

    class AlbumsLoadCallback(private val fragment: PhotosFragment) : AlbumsListener {
        /**
         * Can be called off the main thread, so only list changes happen here and view work is
         * posted to Dispatchers.Main below.
         */
        override fun onAlbumsFetched(albums: ArrayList<GalleryAlbum>) {
            fragment.albums.clear()
            fragment.albums.addAll(albums)
            // Leading album that holds every photo
            fragment.albums.add(
                0,
                GalleryAlbum(
                    0,
                    "All Photos",
                    images = fragment.photos
                )
            )
            // Sorting happens after the "All Photos" album is built over the same photos list.
            fragment.photos.sortWith(ModifiedDateComparator())

            // Each preselected id is matched against every photo. An id listed twice just sets the
            // same flag again.
            for (id in fragment.selectedPhotoIds) {
                for (p in fragment.photos) {
                    if (id == p.id) {
                        p.isSelected = true
                    }
                }
            }

            CoroutineScope(Dispatchers.Main).launch {
                // The item animator is removed before the grid is rebuilt. Three columns are used
                // for the default photo grid.
                fragment.binding.photosRecyclerView.itemAnimator = null
                fragment.activity?.let {
                    fragment.binding.photosRecyclerView.layoutManager =
                        GridLayoutManager(it, 3)
                }
                fragment.setupRecyclerViews()
                // Called after setupRecyclerViews, so the empty album adapter is replaced by one
                // holding the fetched albums.
                fragment.refreshAdapter()
            }
        }

        override fun onFetchCancelled() {
        }
    }

    /**
     * Switches from the album list to the photo grid. The grid is rebuilt with the chosen album's
     * id and columnCount over the full photos list.
     */
    override fun onAlbumsLoaded(mGalleryAlbums: GalleryAlbum) {
        val act = activity ?: return
        binding.photosRecyclerView.visibility = View.VISIBLE
        binding.albumsrecyclerview.visibility = View.GONE
        onAlbumSelected(mGalleryAlbums)
        binding.photosRecyclerView.adapter =
            PhotosGridAdapter(
                act,
                photos,
                mGalleryAlbums.albumId,
                columnCount,
                this
            )
        refreshAdapter()
    }

    override fun onAlbumSelected(galleryAlbums: GalleryAlbum) {}

    /**
     * A photo counts when it is selected and enabled, or when it was captured from the camera. For
     * example, one selected enabled photo, one selected disabled photo and one camera photo give
     * "Upload (2)". The click listener is replaced on each call and captures that snapshot of the
     * list.
     */
    override fun updateUploadButton() {
        val newList = arrayListOf<GalleryData>()
        for (p in photos) {
            if ((p.isSelected && p.isEnabled) || p.isCaptureFromCamera) {
                newList.add(p)
            }
        }
        if (newList.size > 0) {
            if (binding.uploadLayout.visibility != View.VISIBLE) {
                binding.uploadLayout.visibility = View.VISIBLE
            }
            binding.uploadButton.text = "Upload (${newList.size})"
            binding.uploadButton.setOnClickListener { view ->
                onUploadClicked(newList, view)
            }
        } else {
            if (binding.uploadLayout.visibility == View.VISIBLE) {
                binding.uploadLayout.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View?) {
        // Tab clicks only restyle the tabs and reload data. Which list is visible changes only on
        // album selection and back press.
        when (view?.id) {
            R.id.photos_tab_text -> {
                val act = activity ?: return
                // The Photos tab restarts the full photo load, which cancels any earlier load.
                loadAllPhotos()
                binding.albumsTab.setBackgroundResource(android.R.color.transparent)
                binding.photosTab.background =
                    ContextCompat.getDrawable(act, R.drawable.selected_tab_background)

                binding.albumsTabText.typeface = regularTypeface
                binding.photosTabText.typeface = boldTypeface
                activity?.let {
                    binding.photosTabText.setTextColor(
                        ContextCompat.getColor(it, R.color.selected_tab_text)
                    )
                    binding.albumsTabText.setTextColor(
                        ContextCompat.getColor(it, R.color.unselected_tab_text)
                    )
                }
            }
            R.id.albums_tab_text -> {
                val act = activity ?: return
                refreshAdapter()
                binding.photosTab.setBackgroundResource(android.R.color.transparent)
                binding.albumsTab.background =
                    ContextCompat.getDrawable(act, R.drawable.selected_tab_background)

                binding.albumsTabText.typeface = boldTypeface
                binding.photosTabText.typeface = regularTypeface
                activity?.let {
                    binding.albumsTabText.setTextColor(
                        ContextCompat.getColor(it, R.color.selected_tab_text)
                    )
                    binding.photosTabText.setTextColor(
                        ContextCompat.getColor(it, R.color.unselected_tab_text)
                    )
                }
            } else -> {}
        }
    }

    // Orders photos newest first by file modification time
    class ModifiedDateComparator : Comparator<GalleryData> {
        /**
         * Compares rhs to lhs, which reverses the order so that newer files come first. With lhs
         * modified at 100 and rhs at 200 the result is 1, so lhs sorts after rhs. Paths that don't
         * exist report 0 and end up last.
         */
        override fun compare(lhs: GalleryData?, rhs: GalleryData?): Int {
            return java.lang.Long.compare(
                File(rhs?.photoUri).lastModified(),
                File(lhs?.photoUri).lastModified()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field, so nothing may touch binding before this runs.
        binding = PhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission launcher is registered here, after the view exists, and only
        // onPermissionResult uses its result.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                onPermissionResult(map)
            }
        setupListeners()
    }
}
