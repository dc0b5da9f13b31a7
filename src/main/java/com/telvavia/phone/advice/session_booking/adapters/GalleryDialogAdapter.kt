/*
 * Shows picked or captured photos in a dialog list, each as a card with a thumbnail bitmap, a
 * generated file name and a size line. Taps on the delete thumbnail go to an
 * OnGalleryItemDeleteListener with the row's position. Cropped items load from cropedUri and get
 * their size from a content-resolver query, while other items load from photoUri. A non-empty
 * mediaSize replaces whatever size line the query produced.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MaterialCardItemBinding
import app.imagecrop.BitmapLoader
import com.telvavia.phone.advice.session_booking.interfaces.OnGalleryItemDeleteListener
import com.telvavia.phone.advice.session_booking.model.GalleryData
import java.util.ArrayList

class GalleryDialogAdapter(private val mGalleryImagesList : ArrayList<GalleryData> ,private val mDeleteListener: OnGalleryItemDeleteListener
) : RecyclerView.Adapter<GalleryDialogAdapter.GalleryDialogViewHolder>() {

    companion object {
        /** The delete thumbnail's tap, also reached through the shared click dispatcher. */
        @JvmStatic
        fun onImageClick(adapter: GalleryDialogAdapter, holder: GalleryDialogViewHolder, view: View) {
            // The position is read at tap time, so it reflects the row's current place after
            // earlier deletions have shifted the list.
            adapter.mDeleteListener.onItemDelete(holder.bindingAdapterPosition)
        }
    }

    inner class GalleryDialogViewHolder(private var mBinding: MaterialCardItemBinding) : RecyclerView.ViewHolder(mBinding.cardView) {
        @SuppressLint("SetTextI18n")
        fun binding(mGalleryData: GalleryData) {
            with(mBinding) {

                // isItemCroped picks which URI to use, and in both branches the bitmap is decoded
                // here during bind.
                if (mGalleryData.isItemCroped) {

                    //load cropped images
                    val bitmap = BitmapLoader.load(mBinding.cardView.context, Uri.parse(mGalleryData.cropedUri))
                    avatarImage.setImageBitmap(bitmap)

                    // Only the SIZE column of the first row is read, and the cursor is closed
                    // straight after. When the query returns no cursor, size stays null and the
                    // subtitle shows the text null.
                    val file = mBinding.cardView.context.contentResolver.query(
                       Uri.parse( mGalleryData.cropedUri), null, null, null, null)
                    val sizeIndex = file?.getColumnIndex(OpenableColumns.SIZE)

                    file?.moveToFirst()
                    val size = sizeIndex?.let { file?.getLong(it) }
                    file?.close()
                    subtitleText.text = size.toString()

                }
                else {

                    val bitmap = BitmapLoader.load(mBinding.cardView.context, Uri.parse(mGalleryData.photoUri))
                    avatarImage.setImageBitmap(bitmap)
                }
                // The name comes from the row's position, not from the file, so the row at
                // position 2 reads CameraImage2.jpg.
                titleText.text = "CameraImage$bindingAdapterPosition.jpg"
                if (mGalleryData.mediaSize.isNotEmpty()){
                    subtitleText.text = mGalleryData.mediaSize
                }

                // The listener passes the holder rather than a fixed index, so the delete callback
                // gets the position at the moment of the tap.
                thumbnailImage.setOnClickListener { onImageClick(this@GalleryDialogAdapter, this@GalleryDialogViewHolder, it) }




            }

        }


    }

    override fun getItemCount(): Int {
        return mGalleryImagesList.size
    }

    override fun onBindViewHolder(holder: GalleryDialogViewHolder, position: Int) {
        holder.binding(mGalleryImagesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryDialogViewHolder {
        val view = MaterialCardItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return GalleryDialogViewHolder(view)
    }




}
