/*
 * Supplies ViewPager pages from one list, in a mode fixed by the chosen constructor. Mode 0 shows
 * each element as a MappedDataItem image loaded with Glide. In mode 1, TestimonialsItem elements
 * become review cards and other elements a static rate-us page. Each page's root view is added to
 * the container and returned as its key, which isViewFromObject compares and destroyItem removes.
 */
package app.onboarding2

import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import app.binding.ImageRowBinding
import app.binding.LayoutRateUsBinding
import app.binding.RateUsPageBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.loginSignUp.MappedDataItem
import com.telvavia.phone.advice.main.model.loginSignUp.TestimonialsItem

// mode 0 shows image banners, mode 1 shows testimonials and rating pages
class BannerPagerAdapter private constructor(private val items: List<*>, private val mode: Int) : PagerAdapter() {

    /**
     * Overloads resolve by static type: an argument declared as List picks this mode 0
     * constructor, while one declared as ArrayList picks mode 1.
     */
    constructor(imageArray: List<*>) : this(imageArray, 0)

    constructor(items: ArrayList<*>) : this(items, 1)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        return if (mode == 0) {

            // Mode 0 casts every element to MappedDataItem, so any other element type throws
            // ClassCastException.
            val view = ImageRowBinding.inflate(LayoutInflater.from(container.context), container)
            (items[position] as MappedDataItem).imageUrl?.let {
                // Decodes at 400 by 400, caches source data on disk, and uses the placeholder
                // while loading and on error.
                Glide.with(view.iconImage)
                    .load(it)
                    .placeholder(R.drawable.about_me_placeholder)
                    .override(400, 400)
                    .diskCacheStrategy(CacheStrategy.DATA)
                    .error(R.drawable.about_me_placeholder)
                    .into(view.iconImage)
            } ?: run {
                // A null imageUrl loads the placeholder drawable with the same options instead.
                Glide.with(view.iconImage)
                    .load(R.drawable.about_me_placeholder)
                    .placeholder(R.drawable.about_me_placeholder)
                    .override(400, 400)
                    .diskCacheStrategy(CacheStrategy.DATA)
                    .error(R.drawable.about_me_placeholder)
                    .into(view.iconImage)
            }

            container.addView(view.root)
            view.root
        } else if (items.get(position) is TestimonialsItem){
            val inflater = LayoutInflater.from(container.context)
            // A null name, message or rating leaves the layout default in place, and ratingCount
            // is converted to a float for the rating bar.
            val viewBinding = LayoutRateUsBinding.inflate(inflater, container, false)
            (items[position] as TestimonialsItem).userName?.let { viewBinding.userName.text = it }
            (items[position] as TestimonialsItem).message?.let { viewBinding.tvReviewText.text = it }
            (items[position] as TestimonialsItem).ratingCount?.let { viewBinding.rbUserRating.rating = it.toFloat() }


            (items[position] as TestimonialsItem).userProfileImageLink?.let {
                Glide
                    .with(viewBinding.userImage)
                    .load(it)
                    .placeholder(R.drawable.ex_client2)
                    .diskCacheStrategy(CacheStrategy.DATA)
                    .error(R.drawable.ex_client2)
                    .into(viewBinding.userImage)
            }

            container.addView(viewBinding.root)
            viewBinding.root
        }else{

            // Non-testimonial elements in mode 1 get this page, with nothing bound from the
            // element.
            val view = RateUsPageBinding.inflate(LayoutInflater.from(container.context), container, false)

            container.addView(view.root)
            view.root
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Mode 0 casts to LinearLayout, so the image row root must be a LinearLayout or removal
        // throws.
        if (mode == 1){
            container.removeView(obj as ViewGroup)
        }else{
            container.removeView(obj as LinearLayout)
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }

}
