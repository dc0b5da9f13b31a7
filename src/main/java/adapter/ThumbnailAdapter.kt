/*
 * Shows a strip of 64 dp square thumbnails and frames the one at the selected position with white
 * showing through its 2 dp padding. The selected position is a single companion value shared by
 * every instance of this adapter, not state of one adapter. A tap stores the new position and then
 * reports it to the listener.
 */
package adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.astro_gallery.model.GalleryData
import listener.OnThumbnailSelectedListener

/**
 * The astro gallery preview's thumbnail strip: the selected thumbnail is framed; a tap selects it
 * and tells the listener, which turns the pager to it. The selection is kept in the companion, so
 * the pager's page changes set it too.
 */
class ThumbnailAdapter(
    private val images: ArrayList<GalleryData>,
    private val listener: OnThumbnailSelectedListener,
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder>() {

    class ThumbnailHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder {
        val density = parent.resources.displayMetrics.density
        val size = (64 * density).toInt()
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
            marginEnd = (4 * density).toInt()
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setPadding((2 * density).toInt(), (2 * density).toInt(), (2 * density).toInt(), (2 * density).toInt())
        return ThumbnailHolder(imageView)
    }

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        holder.imageView.showImage(images[position])
        // Each cell compares its own position with the companion value when it binds, so the frame
        // reflects that value as of each bind.
        holder.imageView.isSelected = position == selectedPosition
        holder.imageView.setBackgroundColor(if (position == selectedPosition) Color.WHITE else Color.TRANSPARENT)
        holder.imageView.setOnClickListener {
            val tapped = holder.bindingAdapterPosition
            if (tapped != RecyclerView.NO_POSITION) {
                // The position is stored before the listener is told, so getSelectedPosition
                // already returns the tapped index when the listener runs.
                setSelectedPosition(tapped)
                listener.onThumbnailSelected(tapped)
            }
        }
    }

    companion object {
        /**
         * It starts at 0, so the first thumbnail is framed before any tap.
         */
        private var selectedPosition = 0

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        fun getSelectedPosition(): Int = selectedPosition
    }
}
