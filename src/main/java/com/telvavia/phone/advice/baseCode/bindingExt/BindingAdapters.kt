package com.telvavia.phone.advice.baseCode.bindingExt

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.baseCode.bindingComponents.BindingListAdapter

object BindingAdapters {

    fun ImageView.loadImage(url: String?) {
        // 2131233319: drawable resource id used as placeholder and error image
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(2131233319)
            .placeholder(2131233319)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(this)
    }

    /**
     * Null or any type outside 0..4 falls back to the same drawable as type 0.
     */
    fun ImageView.bindCashbackTypeImage(type: Int?) {
        // Drawable resource ids by cashback type
        val drawableRes = when (type) {
            0 -> 2131232671
            1 -> 2131232674
            2 -> 2131232678
            3 -> 2131232673
            4 -> 2131232681
            else -> 2131232671
        }

        // 2131231166: drawable resource id used as placeholder and error image
        Glide.with(context)
            .load(drawableRes)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(2131231166)
            .placeholder(2131231166)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(this)
    }

    fun RecyclerView.submitList(itemList: List<Any>?) {
        // Nothing happens when no adapter is attached. An attached adapter must be a
        // BindingListAdapter, because any other adapter type makes the cast throw
        // ClassCastException.
        if (adapter != null)
            (adapter as BindingListAdapter<Any, *>).submitList(itemList?.toMutableList())
    }

    // The same, called with the list as an argument (as the passbook screen does).
    @JvmName("submitListTo")
    fun submitList(view: RecyclerView, itemList: List<Any?>?) = view.submitList(itemList?.filterNotNull())

    // The image binders called with the view as an argument.
    @JvmName("loadImageInto")
    fun loadImage(view: ImageView, url: String?) = view.loadImage(url)

    @JvmName("bindCashbackTypeImageInto")
    fun bindCashbackTypeImage(view: ImageView, type: Int?) = view.bindCashbackTypeImage(type)

}
