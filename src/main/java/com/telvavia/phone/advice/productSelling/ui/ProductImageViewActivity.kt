package com.telvavia.phone.advice.productSelling.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.binding.ProductImageViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.productSelling.adapter.FullProductImageBannersAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductImageClickInterface
import kotlin.math.abs
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as PlayerEventListener

class ProductImageViewActivity : AppCompatActivity() {
    lateinit var binding: ProductImageViewBinding
    lateinit var mBannersAdapter: FullProductImageBannersAdapter
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var mPlayer: VideoPlayer? = null
    var VIDEO_ID: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProductImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val instance = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics = instance
        if (instance != null) {
            InstabugReporter.reportScreen(instance, "full_image_screen")
        }
        // Without extras the pager gets no adapter and shows nothing.
        if (intent.extras != null) {
            // getInt gives 0 when the key is absent, which opens the first page.
            val itemPosition = intent?.extras?.getInt("itemPosition")
            val imageList = intent?.extras?.getParcelableArrayList<VisualAssetsItem>("imagesAssets")
            setImageViewPager(itemPosition, imageList)
        }
        initializeYoutubePlayer()
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // The empty listener makes the overlay consume taps so they do not reach the pager
        // underneath.
        binding.clYoutubeLayout.setOnClickListener {
            //nothing
        }
        binding.cutVideo.setOnClickListener {
            // The video is paused, not unloaded. onResume checks visibility, so it is not reloaded
            // once the overlay is hidden.
            binding.clYoutubeLayout.visibility = View.GONE
            binding.back.visibility = View.VISIBLE
            try {
                mPlayer?.pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initializeYoutubePlayer() {
        try {
            // If registering the listener fails, the failure is only logged, so the images still
            // show but no video ever loads.
            binding.youTubePlayerView.addYouTubePlayerListener(object : PlayerEventListener() {
                override fun onReady(youTubePlayer: VideoPlayer) {
                    try {
                        // mPlayer stays null until here, so earlier loadVideo calls do nothing.
                        // This plays an id tapped before the player was ready.
                        mPlayer=youTubePlayer
                        VIDEO_ID?.let {
                            if (it.isNotEmpty()) {
                                mPlayer?.loadVideo(it, 0f)
                            }
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setImageViewPager(itemPosition: Int?, imageList: ArrayList<VisualAssetsItem>?) {

        mBannersAdapter =
            FullProductImageBannersAdapter(imageList, object : ProductImageClickInterface {
                override fun itemClick(position: Int) {
                    // Only items with a thumbnail link count as videos. A blank youtubeVideoId
                    // still opens the overlay but loads nothing.
                    if (!imageList?.get(position)?.videoThumbnailImageLink.isNullOrEmpty()) {
                        binding.clYoutubeLayout.visibility = View.VISIBLE
                        binding.back.visibility = View.GONE

                        VIDEO_ID = imageList?.get(position)?.youtubeVideoId ?: ""
                        VIDEO_ID?.let {
                            if (it.isNotEmpty()) {
                                mPlayer?.loadVideo(it, 0f)
                            }
                        }
                    }
                }
            })
        val viewPager2: ViewPager2 = binding.viewPager
        viewPager2.apply {
            clipToPadding = false
            clipChildren = false
            // With clipping off and three pages kept alive, neighbouring pages stay visible beside
            // the current one.
            offscreenPageLimit = 3
            // Child 0 is the pager's internal RecyclerView. This removes its overscroll glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }

        // set your adapter
        viewPager2.adapter = mBannersAdapter

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(40))
        // shrink pages vertically the further they are from the center
        compositePageTransformer.addTransformer { page, position ->
            page.scaleY = ((1 - abs(position)) * 0.14F + 0.85).toFloat()
        }
        val transformer = compositePageTransformer
        binding.indicator.setViewPager(viewPager2)
        viewPager2.setCurrentItem(itemPosition ?: 0, true)
        viewPager2.setPageTransformer(transformer)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

        })
    }

    override fun onDestroy() {
        // A failure here is only logged, so super.onDestroy is always reached.
        try {
            mPlayer?.pause()
           binding.youTubePlayerView.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        try {
            mPlayer?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // loadVideo starts from 0, so returning to the screen restarts the video rather than
            // resuming it.
            if (binding.clYoutubeLayout.visibility == View.VISIBLE && mPlayer != null) {
                VIDEO_ID?.let {
                    if (it.isNotEmpty()) {
                        mPlayer?.loadVideo(it, 0f)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        try {
            mPlayer?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    companion object {
        // The shared click listener's tap that only absorbs the click.
        @JvmStatic
        fun doNothing(v: View) {
        }
    }
}
