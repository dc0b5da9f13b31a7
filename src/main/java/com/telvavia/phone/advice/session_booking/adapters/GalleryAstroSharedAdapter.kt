/*
 * Lists the documents shared in a consultation as images that Glide loads from each DocumentMap's
 * fileUrl. When an image is tapped, its URL goes to an OnImageClickListener. Binding attaches a
 * fresh click listener every time, so a recycled holder reports the document it currently shows.
 * All taps go through the companion's onDocumentClick.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryAstroSharedBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.session_booking.interfaces.OnImageClickListener
import com.telvavia.phone.advice.session_booking.model.getConsultuion_docs.DocumentMap
import java.util.ArrayList

class GalleryAstroSharedAdapter(private val mDocsList: ArrayList<DocumentMap>, private val mListener: OnImageClickListener) : RecyclerView.Adapter<GalleryAstroSharedAdapter.GalleryAstroSharedViewHolder>() {
    companion object {
        /** The image's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onDocumentClick(mDocumentMap: DocumentMap, adapter: GalleryAstroSharedAdapter, view: View) {
            // A document without a URL ignores the tap, so the listener only receives non-null
            // URLs.
            mDocumentMap.fileUrl?.let { it2 ->
                adapter.mListener.onImageClick(it2)
            }
        }
    }

    inner class GalleryAstroSharedViewHolder(private val mBinding: GalleryAstroSharedBinding) : RecyclerView.ViewHolder(mBinding.root) {


        fun binding(mDocumentMap: DocumentMap) {

            mDocumentMap.let {
                // With a null URL, any earlier load is cleared and the image view is left
                // empty.
                if (it.fileUrl != null) {


                    // Glide ties the request to the target view, so a new load into a recycled
                    // holder replaces the earlier request for that view.
                    Glide.with(mBinding.root.context)
                        .load(it.fileUrl)
                        .into(mBinding.image)

                } else {
                    Glide.with(mBinding.root.context).clear(mBinding.image)
                    mBinding.image.setImageDrawable(null)
                }


                // The listener captures this bind's document, replacing the one captured when the
                // holder last showed another row.
                mBinding.image.setOnClickListener { onDocumentClick(mDocumentMap, this@GalleryAstroSharedAdapter, it) }
            }
        }
    }

    override fun getItemCount(): Int {
        return mDocsList.size
    }

    override fun onBindViewHolder(holder: GalleryAstroSharedViewHolder, position: Int) {
        holder.binding(mDocsList.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryAstroSharedViewHolder {
        val mBinding = GalleryAstroSharedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryAstroSharedViewHolder(mBinding)
    }


}
