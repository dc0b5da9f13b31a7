/*
 * Shows picked image Uris, one row per Uri. Each row's button reports the list size, as a string,
 * and the row's position to OnImageClickListener. Callers fill imageList, and rows read it by
 * position when bound, load the bitmap through BitmapLoader and set it on the image view.
 */
package com.telvavia.phone.advice.main.adapters

import binding.FeedbackImageBinding
import app.imagecrop.BitmapLoader
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.OnImageClickListener
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FeedbackToCeoImageAdapter(var listener: OnImageClickListener) :
    RecyclerView.Adapter<FeedbackToCeoImageAdapter.ViewHolder>() {

    /**
     * This list is public and mutable, and the adapter only reads it. Whoever changes it must
     * notify the adapter for the rows to update.
     */
    val imageList: ArrayList<Uri> = ArrayList()

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bindItems reads the holder's own position rather than the position argument.
        holder.bindItems()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.feedback_image, parent, false)
        val binding = FeedbackImageBinding.bind(v)
        return ViewHolder(binding)

    }

    companion object {
        /** The image button's click: sends the list size and the row's position to the listener. */
        @JvmStatic
        fun handleImageClick(adapter: FeedbackToCeoImageAdapter, holder: ViewHolder, v: View) =
            adapter.listener.onImageClick(adapter.imageList.size.toString(), holder.position)
    }

    inner class ViewHolder(private var mBinding: FeedbackImageBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindItems() {

            // The click reads position and the list size when tapped, not when bound.
            mBinding.button.setOnClickListener {
                listener.onImageClick(imageList.size.toString(), position)
            }
            val context = mBinding.root.context
            val uri: Uri = imageList[position]

            // The bitmap is loaded again on every bind, including when a row is rebound after
            // scrolling.
            val bitmap = BitmapLoader.loadBitmap(context, uri)

            mBinding.imageView.setImageBitmap(bitmap)

        }

    }

}
