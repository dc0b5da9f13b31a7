/*
 * Binds one astrologer row of a RecyclerView from a Mainlist item. bind first hides the rating
 * layout, the icons and the badge, then fills the name, experience, category, language, rating and
 * photo, and last styles the follow button and the consultation status label. Two callbacks from
 * the adapter receive the holder's adapter position: one when the follow button is tapped, one
 * when the row is tapped. The follow state decides both the look of the follow button and whether
 * the status label can show. Drawable and paint work sits in try blocks, so a failure there leaves
 * those views as they were.
 */
package com.telvavia.phone.advice.newProfile.viewHolder

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AstrologerItemBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.utils.UiHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import reporting.CrashReporter
import kotlin.math.cos
import kotlin.math.sin

/**
 * clickListener gets the position when tvFollow is tapped; astroclickListener gets it when any
 * other part of the row root is tapped.
 */
class AstrologerViewHolder(
    val binding: AstrologerItemBinding,
    clickListener: (Int) -> Unit,
    astroclickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Builds "<average> | <count>": "4.5" and 120 give "4.5 | 120", and the grey span runs from
     * index 3 to 5 (end exclusive), covering only the space and bar.
     */
    private fun modifyRatingString(averageCount: String, ratingCount: Int): SpannableString {
        val averageCountStr = "$averageCount |"
        val ratingStr = "$ratingCount"
        val combinedStr = "$averageCountStr $ratingStr"
        val spannableString = SpannableString(combinedStr)
        // Grey out the " |" separator between the rating and the count
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#999999")),
            averageCount.length,
            averageCount.length + 2,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    init {
        // bindingAdapterPosition is read when the tap happens, not when the holder is created, so
        // it follows moves and removals made after binding.
        binding.tvFollow.setOnClickListener {
            clickListener(bindingAdapterPosition)
        }
        binding.root.setOnClickListener {
            astroclickListener(bindingAdapterPosition)
        }
    }

    private fun setConsultationStatus(tvStatus: TextView, text: String) {
        try {
            val boundsWidth: Rect = Rect()
            // Measures the text in the view's own paint, giving its pixel width and height for the
            // gradient below.
            tvStatus.paint.getTextBounds(text, 0, text.length, boundsWidth)
            val mWidth: Int = boundsWidth.width()
            val mHeight: Int = boundsWidth.height()
            // The angle is fixed at 90 degrees, so sin is 1 and cos is about 6e-17. The gradient
            // ends at (text width, almost 0), so the two yellows run left to right across the
            // measured text.
            val angPos =  Math.toRadians(90.0)
            val width = (mWidth * sin(angPos)).toFloat()
            val height = (mHeight * cos(angPos)).toFloat()

            // With CLAMP, anything past the text width keeps the end colour.
            val textShader: Shader = LinearGradient(
                0f, 0f, width, height,
                ContextCompat.getColor(tvStatus.context, R.color.color_FEC221),
                ContextCompat.getColor(tvStatus.context, R.color.color_FEB321),
                Shader.TileMode.CLAMP
            )
            val drawable =
                ContextCompat.getDrawable(tvStatus.context, R.drawable.empty_bl_yellow_border_bg)
            val color = ContextCompat.getColor(tvStatus.context, R.color.color_99)
            // If the background drawable fails to load, nothing is changed, including visibility,
            // so the label keeps its earlier state.
            if (drawable != null) {
                DrawableCompat.setTint(drawable, color)
                tvStatus.text = text
                // The shader is set on the TextView's own paint, so it stays on for any later text
                // until it is replaced.
                tvStatus.paint.setShader(textShader)
                tvStatus.background = drawable
                tvStatus.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    fun bind(mainlist: Mainlist) {
        // These five views are hidden on every bind, and nothing later in bind shows them again.
        binding.ratingLayout.visibility = View.GONE
        binding.ratingIcon.visibility = View.GONE
        binding.categoryIcon.visibility = View.GONE
        binding.languageIcon.visibility = View.GONE
        binding.badgeView.visibility = View.GONE

        // tvName is cleared when firstName has no text; a last name on its own is never shown.
        if (!mainlist.firstName.isNullOrEmpty() && !mainlist.lastName.isNullOrEmpty()) {
            binding.tvName.text = String.format("%s %s", mainlist.firstName, mainlist.lastName)
        } else if (!mainlist.firstName.isNullOrEmpty()) {
            binding.tvName.text = mainlist.firstName
        } else {
            binding.tvName.text = ""
        }
        // Experience text needs both year and month to be non-null; otherwise tvExperience is left
        // unchanged. The year count picks the plural form: 3 years 0 months uses the
        // months-excluded string with 3, while 3 years 4 months passes both 3 and 4.
        if (mainlist.experienceYear!=null&&mainlist.experienceMonth!=null){
            if (mainlist.experienceMonth!=null&&  mainlist.experienceMonth!!.toInt()==0){
                binding.tvExperience.text = binding.root.context.resources.getQuantityString(R.plurals.year_count_months_excluded,
                    mainlist.experienceYear!!.toInt(),
                    mainlist.experienceYear)
            }else{
                binding.tvExperience.text = binding.root.context.resources.getQuantityString(R.plurals.year_count_months,
                    mainlist.experienceYear!!.toInt(),
                    mainlist.experienceYear,
                    mainlist.experienceMonth)
            }
        }
        // Category and language are set only when non-null; a null leaves whatever text the view
        // already has.
        if (mainlist.astroCategoryNameDltd!=null){
            binding.tvCategory.text =  mainlist.astroCategoryNameDltd
        }
        if (mainlist.languageDltd!=null){
            binding.tvLanguage.text =  mainlist.languageDltd
        }
        // Rating text needs a non-empty valueStr and a non-null ratingCount; otherwise tvRating is
        // not touched.
        if (mainlist.astrologerAverageRating!=null&&!TextUtils.isEmpty(mainlist.astrologerAverageRating?.valueStr)&&mainlist.ratingCount!=null){
            binding.tvRating.text = modifyRatingString(mainlist.astrologerAverageRating?.valueStr!!, mainlist.ratingCount!!.toInt())
        }

        try{
            // The image address is the username_json string resource followed by profileImage.
            val url =
                binding.root.context.resources.getString(R.string.username_json) + mainlist.profileImage
            // Disk caching is off, so the image is fetched again unless it is in Glide's memory
            // cache. The default avatar shows while loading and on failure, and the result is
            // cropped to a circle.
            Glide.with(binding.root.context).load(url).circleCrop()
                .placeholder(R.drawable.default_avatar).diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.default_avatar).into(binding.ivProfile)


        } catch (e: Exception) {
            CrashReporter.getInstance().log(e)
        }
        changeFollowStatus(mainlist.isFollow, binding.tvFollow)
        // The status dot colour comes from UiHelper, given both the chat and the phone status.
        binding.ivStatusCircle.setCircleBackgroundColor(UiHelper.getStatusColor(binding.root.context,mainlist.chatStatus,mainlist.phoneStatus))

        // The status label shows only for astrologers who are not followed and have a non-empty
        // status; in every other case it is hidden.
        if (!mainlist.isFollow && !TextUtils.isEmpty(mainlist.status)) {
         setConsultationStatus(binding.tvConsulationStatus, mainlist.status!!)
        } else {
            binding.tvConsulationStatus.visibility = View.GONE
        }

    }

    fun changeFollowStatus(isFollow: Boolean, tvFollow: TextView) {

        try {
            // Density is truncated to an Int. At density 2.75, the 5 dp side padding becomes 10 px
            // instead of about 14; at density 0.75 it becomes 0.
            val density: Int = tvFollow.context.resources.displayMetrics.density.toInt()
            tvFollow.isAllCaps = false
            tvFollow.setPadding(
                density * 5,
                density * 0,
                density * 5,
                density * 0
            )
            if (isFollow) {
                val tickDrawable = ContextCompat.getDrawable(tvFollow.context, R.drawable.ic_tick)
                val customDrawable =
                    ContextCompat.getDrawable(tvFollow.context, R.drawable.empty_radius_bg)?.mutate()
                val color = ContextCompat.getColor(tvFollow.context, R.color.color_99)
                // If either drawable fails to load, the button keeps its earlier icon, text and
                // background; only the padding and caps setting have changed.
                if (tickDrawable != null && customDrawable != null) {
                    DrawableCompat.setTint(customDrawable, color)
                    // The tick is placed on the left at its intrinsic size; the other three sides
                    // are cleared.
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(tickDrawable, null, null, null)
                    tvFollow.text = tvFollow.context.getString(R.string.followed)
                    tvFollow.background = customDrawable
                    tvFollow.visibility = View.VISIBLE
                }

            } else {
                val customDrawable =
                    ContextCompat.getDrawable(tvFollow.context, R.drawable.empty_radius_bg)
                val drawableMark =
                    ContextCompat.getDrawable(tvFollow.context, R.drawable.ic_follow_star)
                if (drawableMark != null && customDrawable != null) {
                    // The followed branch tints its own mutated copy, so this background draws
                    // untinted, in its own colours.
                    DrawableCompat.setTintList(customDrawable, null)
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(drawableMark, null, null, null)
                    tvFollow.text = tvFollow.context.getString(R.string.follow)
                    tvFollow.background = customDrawable
                    tvFollow.visibility = View.VISIBLE
                }

            }
        } catch (e: Exception) {
        }
    }

    // The init block's click steps, as the Java click listener calls them.
    companion object {
        /**
         * Both dispatchers repeat the init listeners' bodies, reading the holder's position at
         * call time and passing it on unchanged.
         */
        @JvmStatic
        fun dispatchClickListener(clickListener: (Int) -> Unit, holder: AstrologerViewHolder, view: View) {
            clickListener(holder.bindingAdapterPosition)
        }

        @JvmStatic
        fun dispatchSecondaryClickListener(astroclickListener: (Int) -> Unit, holder: AstrologerViewHolder, view: View) {
            astroclickListener(holder.bindingAdapterPosition)
        }
    }
}
