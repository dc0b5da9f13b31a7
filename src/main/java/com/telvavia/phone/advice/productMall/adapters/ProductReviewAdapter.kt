/*
 * Shows product reviews in a RecyclerView, one row per DetailReviewResponse, with the review text,
 * rating, reviewer name and initial, and a reformatted date. Each holder gets a random avatar tint
 * once, when it is created. onBindViewHolder fills the text and calls convertDate, and catches any
 * exception so one bad review can't stop the list.
 */
package com.telvavia.phone.advice.productMall.adapters

import binding.ProductReviewBinding

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail.DetailReviewResponse

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

class ProductReviewAdapter(
    private val mContext: Context,
    private val reviewList: List<DetailReviewResponse>?
) : RecyclerView.Adapter<ProductReviewAdapter.ProductReviewViewHolder>() {


    inner class ProductReviewViewHolder(var mBinding: ProductReviewBinding) :
        RecyclerView.ViewHolder(mBinding.rootLayout) {

        /**
         * Each colour channel comes from nextInt(256), so it ranges from 0 to 255, with full
         * alpha. The tint belongs to the holder, not the reviewer, so it stays fixed for that
         * holder's life.
         */
        init {
            val random = Random()
            val randomColor = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
            mBinding.avatarBackground.setColorFilter(randomColor, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun getItemCount(): Int {
        return reviewList?.size ?: 0
    }

    override fun getItemId(id: Int): Long {
        return id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ProductReviewViewHolder, position: Int) {
        try {
            val items: DetailReviewResponse? = reviewList?.get(holder.bindingAdapterPosition)
            val review = items?.review ?: ""
            holder.mBinding.reviewText.text = review
            holder.mBinding.ratingText.setText("${items?.rating}")
            // If the last name is null or empty, only the first name is used, or "" when that is
            // null. Otherwise a null first name becomes a space, so a last name of "X" alone gives
            // "  X", trimmed to "X" with initial "X".
            val name = if (items?.userLastName.isNullOrEmpty()) (items?.userFirstName ?: "") else (items?.userFirstName ?: " ")+" "+ items?.userLastName
            // With no name at all, the name and initial views keep whatever they showed before.
            if (name.isNotEmpty()) {
                holder.mBinding.nameText.text = name.trim()
                holder.mBinding.initialText.text = name.trim().substring(0, 1)
            }
            holder.mBinding.dateText.text = convertDate(items?.userReviewDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the timestamp with a fixed English-locale pattern and rewrites it as day, abbreviated
     * month and year in the device's language. parse ignores any text after the seconds, and a
     * ParseException yields "".
     */
    private fun convertDate(datetoconvert: String?): String {
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val df1: DateFormat =
            SimpleDateFormat("dd-MMM-yyyy", Locale.forLanguageTag("${Locale.getDefault().language}"))
        var dateToStr = ""
        try {
            dateToStr = df1.format(df.parse(datetoconvert))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateToStr
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProductReviewViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.product_review, viewGroup, false);
        return ProductReviewViewHolder(ProductReviewBinding.bind(view))
    }
}
