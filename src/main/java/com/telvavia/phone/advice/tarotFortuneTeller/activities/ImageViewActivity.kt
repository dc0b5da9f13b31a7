/*
 * Shows one image in the zoom view, loaded by Glide with a default placeholder, from either a
 * drawable resource id or a string source chosen by an intent flag. The back button and the static
 * close handler both leave through onBackPressed.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities

import android.view.View
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ImageViewBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R

class ImageViewActivity : AppCompatActivity() {
    private lateinit var binding: ImageViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = intent.extras

        // With no extras at all, Glide is never called, so the view keeps whatever the layout
        // gives it.
        bundle?.let {
            // True reads the int extra "imageResource"; false, or a missing flag, reads the string
            // extra "image" instead.
            val fromThreeCard = intent?.extras?.getBoolean("fromThreeCard", false) ?: false
            if (fromThreeCard) {
                val imageResId = bundle.getInt("imageResource", -1)
                Glide.with(applicationContext)
                    .load(imageResId)
                    .placeholder(R.drawable.default_profile)
                    .into(binding.zoomImage)
            }
            else{
                val image = bundle.getString("image", "")
                Glide.with(applicationContext)
                    .load(image)
                    .placeholder(R.drawable.default_profile)
                    .into(binding.zoomImage)
            }

        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    companion object {
        // The shared click listener's close tap: the same as the back button.
        @JvmStatic
        fun onCloseClick(screen: ImageViewActivity, v: View) {
            screen.onBackPressed()
        }
    }
}
