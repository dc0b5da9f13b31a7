/*
 * Previews the images passed in the "Data" extra as a ViewPager2 with a horizontal thumbnail
 * strip, keeping the two in step through currentPosition. The crop button runs UCrop on the
 * current image, and onActivityResult records the cropped URI on that GalleryData item so that
 * both adapters redraw it. Done replaces SelectedImages.images with the edited list and closes.
 * Both adapters receive the same list instance, so they must be built after the list is read from
 * the intent.
 */
package com.telvavia.astro_gallery.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvavia.astro_gallery.model.GalleryData
import com.yalantis.ucrop.UCrop
import java.io.File
import adapter.PreviewPagerAdapter
import adapter.ThumbnailAdapter
import listener.OnThumbnailSelectedListener
import databinding.PreviewActivityBinding
import store.SelectedImages

class PreviewImagesActivity : AppCompatActivity(),OnThumbnailSelectedListener {
    private lateinit var binding: PreviewActivityBinding
    /**
     * The single list shared by both adapters. Changes to its items are seen by both once they are
     * notified.
     */
    private var images = ArrayList<GalleryData>()
    private val cropFilePrefix = "SampleCropImage"
    /**
     * Incremented before use, so the first crop writes SampleCropImage1.jpg and the third writes
     * SampleCropImage3.jpg. It restarts at 0 for each activity instance.
     */
    private var cropCount: Int = 0
    /**
     * Set by both page swipes and thumbnail taps. Cropping and crop results both act on this
     * index.
     */
    private var currentPosition: Int = 0
    private lateinit var previewAdapter: PreviewPagerAdapter
    private lateinit var thumbnailAdapter: ThumbnailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(images.isNotEmpty()){
            images.clear()
        }
        if(intent.extras != null){
            // The !! throws if extras exist without "Data".
            images = intent.extras?.getParcelableArrayList("Data")!!
        }
        // The page callback uses thumbnailAdapter, which is assigned just below, so that field
        // must be set before any page event arrives.
        setupViewPager()
        thumbnailAdapter = ThumbnailAdapter(images,this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = thumbnailAdapter
        binding.cropNumber.setOnClickListener(::onCropClick)
        binding.done.setOnClickListener(::onDoneClick)
    }


    private fun setupViewPager() {
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        binding.viewPager.offscreenPageLimit = 1
        // Child 0 is the pager's inner RecyclerView. Turning off its overscroll removes the edge
        // glow.
        binding.viewPager.getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        previewAdapter = PreviewPagerAdapter(images)
        binding.viewPager.adapter = previewAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // Passes the page index to ThumbnailAdapter's companion, then redraws the whole
                // strip so that the old and new thumbnails both refresh.
                ThumbnailAdapter.Companion.setSelectedPosition(currentPosition)
                thumbnailAdapter.notifyItemChanged(currentPosition)
                thumbnailAdapter.notifyDataSetChanged()
            }
        })
    }
    private fun onDoneClick(view: View) {
        if (SelectedImages.images.size > 0) {
            SelectedImages.images.clear()
        }
        // Replaces, rather than appends to, whatever the store held.
        SelectedImages.images.addAll(images)
        finish()
    }
    private fun onCropClick(view: View) {
        // Always crops from photoUri, never cropedUri, so cropping the same image again starts
        // from the uncropped original.
        val imageFile = File(images[currentPosition].photoUri)
        val uri = Uri.fromFile(imageFile)
        startCrop(uri)
    }

    private fun startCrop(uri: Uri) {
        cropCount++
        var destinationFileName = cropFilePrefix + cropCount
        destinationFileName += ".jpg"
        var uCrop: UCrop = UCrop.of(uri, Uri.fromFile(File(cacheDir, destinationFileName)))
        uCrop = uCrop.useSourceImageAspectRatio()
        advancedConfig(uCrop)
        uCrop.start(this)
    }

    private fun advancedConfig(uCrop: UCrop): UCrop {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.c(90)
        options.e(true)
        options.d(true)
        return uCrop.withOptions(options)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onThumbnailSelected(position: Int) {
        currentPosition = position
        // When the position changes, this also fires onPageSelected above, which updates the
        // companion's selected index.
        binding.viewPager.setCurrentItem(position, true)
        thumbnailAdapter.notifyDataSetChanged()
        previewAdapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data)
            }

            UCrop.RESULT_ERROR -> handleCropError(data)
        }
    }
    private fun handleCropResult(data: Intent?) {
        if(data != null){
            val croppedUri = UCrop.getOutput(data)
            if(croppedUri != null){
                // The crop is stored beside the original rather than replacing photoUri.
                images[currentPosition].isItemCroped = true
                images[currentPosition].cropedUri = croppedUri.toString()
                // The URI is passed as a payload, so the adapters can do a partial rebind of that
                // one item.
                previewAdapter.notifyItemChanged(currentPosition, images[currentPosition].cropedUri)
                thumbnailAdapter.notifyItemChanged(currentPosition, images[currentPosition].cropedUri)
            }else{
                Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleCropError(data: Intent?) {
        // A null Intent shows no message.
        data?.run {
            data.also { intent ->
                val error = UCrop.getError(intent)
                if (error == null) {
                    Toast.makeText(this@PreviewImagesActivity, "Unexpected error", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@PreviewImagesActivity, error.message ?: "Unexpected error", Toast.LENGTH_LONG).show()
                }
            }

        }
    }
}
