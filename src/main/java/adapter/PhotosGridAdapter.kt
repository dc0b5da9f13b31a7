/*
 * Shows a grid of photos to select, either all of them when albumId is 0 or only those whose
 * albumId matches. The selection limit is counted over the whole photos list, so picks made in
 * other albums count toward imageSizeLimit, as camera captures do. Selected cells are drawn at 60%
 * opacity on an orange background, and each toggle rebinds the tapped cell.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callbacks.UploadButtonListener
import com.telvavia.astro_gallery.model.GalleryData

/**
 * The astro gallery's photo grid: the photos of one album (albumId 0: all of them). A tap selects a
 * photo while fewer than imageSizeLimit are chosen (camera captures count), or clears it; a
 * selected photo is dimmed and framed. Each change tells the listener, which updates the upload
 * button.
 */
class PhotosGridAdapter(
    private val context: Context,
    private val photos: ArrayList<GalleryData>,
    private val albumId: Int = 0,
    private val imageSizeLimit: Int,
    private val listener: UploadButtonListener,
) : RecyclerView.Adapter<PhotosGridAdapter.PhotoHolder>() {

    class PhotoHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * The filtered list is rebuilt on every access; with albumId 5, only photos tagged 5 appear,
     * in their original order.
     */
    private val shown: List<GalleryData>
        get() = if (albumId == 0) photos else photos.filter { it.albumId == albumId }

    /**
     * A photo counts when it is selected and enabled, or when it was captured from the camera;
     * with a limit of 3, two selected photos plus one capture block any further pick.
     */
    private fun chosenCount(): Int = photos.count { (it.isSelected && it.isEnabled) || it.isCaptureFromCamera }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        val density = context.resources.displayMetrics.density
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (110 * density).toInt())
        val pad = (2 * density).toInt()
        imageView.setPadding(pad, pad, pad, pad)
        return PhotoHolder(imageView)
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val photo = shown[position]
        holder.imageView.showImage(photo)
        holder.imageView.isSelected = photo.isSelected
        holder.imageView.alpha = if (photo.isSelected) 0.6f else 1f
        holder.imageView.setBackgroundColor(if (photo.isSelected) Color.parseColor("#FF9800") else Color.TRANSPARENT)
        holder.imageView.setOnClickListener {
            val tapped = holder.bindingAdapterPosition
            if (tapped == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = shown[tapped]
            if (item.isSelected) {
                item.isSelected = false
            } else if (chosenCount() < imageSizeLimit) {
                item.isSelected = true
            } else {
                return@setOnClickListener
            }
            notifyItemChanged(tapped)
            listener.updateUploadButton()
        }
    }
}
