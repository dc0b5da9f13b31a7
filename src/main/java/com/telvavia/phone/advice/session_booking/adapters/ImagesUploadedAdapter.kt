/*
 * Lists a user's uploaded documents as cards that show the file name and a Glide-loaded image.
 * Tapping the image sends the file's URL to an OnImageClickListener. For each document with both a
 * URL and a name, a coroutine fetches the file's content length and replaces the title with that
 * number once a positive value arrives. Each holder keeps its latest fetch in mSizeJob and cancels
 * it on rebind, so a recycled holder does not show a size meant for another document.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MaterialCardItemBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.session_booking.interfaces.OnImageClickListener
import com.telvavia.phone.advice.session_booking.model.getConsultuion_docs.DocumentMap
import com.telvavia.phone.advice.utils.fetchContentLength
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList

class ImagesUploadedAdapter(private val mDocumentUserList : ArrayList<DocumentMap>,private val mListener: OnImageClickListener) : RecyclerView.Adapter<ImagesUploadedAdapter.ImagesUploadedViewHolder>() {

    companion object {
        /** The image's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onDocumentClick(mDocumentMap: DocumentMap, adapter: ImagesUploadedAdapter, view: View) {
            // A document without a URL ignores the tap.
            mDocumentMap.fileUrl?.let { it2 ->
                adapter.mListener.onImageClick(it2)
            }
        }
    }

    inner class ImagesUploadedViewHolder(private var mBinding : MaterialCardItemBinding) : RecyclerView.ViewHolder(mBinding.cardView) {
        /**
         * The size fetch started by the most recent bind, which stays null until the first
         * document with both URL and name is bound.
         */
        private var mSizeJob: Job? = null
        fun binding(mDocumentMap: DocumentMap) {
            // Cancelling first stops a fetch for the holder's previous document from overwriting
            // this row's title.
            mSizeJob?.cancel()
            with(mBinding) {

                // The row is filled in only when both URL and name are present. Otherwise the title
                // and image are cleared and the click listener is set.
                if (mDocumentMap.fileUrl != null && mDocumentMap.fileName != null) {

                    thumbnailImage.visibility = View.GONE
                    // The coroutine is launched on Dispatchers.Main from bind, so its body runs
                    // after bind returns. The name set below shows first, and the size replaces it
                    // later. Each bind creates a new scope, and only the job is kept.
                    mSizeJob = CoroutineScope(Dispatchers.Main).launch {

                        // fetched off the main thread, then shown once known
                        val mContentLength = fetchContentLength(mDocumentMap.fileUrl)

                        // A length of 0 or less leaves the file name as the title, while a length
                        // of 2048 makes the title read 2048.
                        if (mContentLength > 0) {
                            val fileSizeString = mContentLength.toString()
                            titleText.text = fileSizeString

                        }


                    }


                    titleText.text = mDocumentMap.fileName

                    Glide.with(cardView.context)
                        .load(mDocumentMap.fileUrl)
                        .into(avatarImage)





                } else {
                    titleText.text = null
                    Glide.with(cardView.context).clear(avatarImage)
                }

                avatarImage.setOnClickListener { onDocumentClick(mDocumentMap, this@ImagesUploadedAdapter, it) }

            }
        }
    }

    override fun getItemCount(): Int {
        return mDocumentUserList.size
    }

    override fun onBindViewHolder(holder: ImagesUploadedViewHolder, position: Int) {
        holder.binding(mDocumentUserList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesUploadedViewHolder {
        val view = MaterialCardItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ImagesUploadedViewHolder(view)
    }

}
