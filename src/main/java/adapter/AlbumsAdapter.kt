/*
 * Shows the gallery albums as a list of cells built in code, each a cover image above a caption of
 * the album name and its image count. The cover is the album's own cover uri or, failing that, its
 * first image's photo uri. A tap hands the album at the tapped position to the selection listener,
 * then asks the upload listener to refresh its button.
 */
package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.AlbumSelectionListener
import callbacks.UploadButtonListener
import com.telvavia.astro_gallery.model.GalleryData
import models.GalleryAlbum

/**
 * The astro gallery's album list: each cell shows the album's picture, name and count; a tap opens
 * the album (the selection listener's onAlbumsLoaded).
 */
class AlbumsAdapter(
    private val context: Context,
    private val albums: ArrayList<GalleryAlbum>,
    private val selectionListener: AlbumSelectionListener,
    private val uploadListener: UploadButtonListener,
) : RecyclerView.Adapter<AlbumsAdapter.AlbumHolder>() {

    /**
     * The holder keeps the cover and caption views so that binding needs no view lookups.
     */
    class AlbumHolder(view: LinearLayout, val cover: ImageView, val title: TextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = albums.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        val density = context.resources.displayMetrics.density
        val cell = LinearLayout(context)
        cell.orientation = LinearLayout.VERTICAL
        cell.gravity = Gravity.CENTER_HORIZONTAL
        cell.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Sizes are given in dp and converted to pixels with the screen density; at density 2, the
        // 4 dp padding is 8 px and the cover is 280 px tall.
        val pad = (4 * density).toInt()
        cell.setPadding(pad, pad, pad, pad)
        val cover = ImageView(context)
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
        cover.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (140 * density).toInt())
        val title = TextView(context)
        cell.addView(cover)
        cell.addView(title)
        return AlbumHolder(cell, cover, title)
    }

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val album = albums[position]
        // An empty coverUri falls back to the first image's photo uri; an album with no images
        // gives an empty string, and no image is loaded.
        val cover = album.coverUri.ifEmpty { album.images.firstOrNull()?.photoUri ?: "" }
        if (cover.isNotEmpty()) {
            holder.cover.showImage(GalleryData(photoUri = cover))
        }
        holder.title.text = "${album.name} (${album.images.size})"
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so a tap still picks the right album after the
            // list shifts; NO_POSITION is ignored.
            val tapped = holder.bindingAdapterPosition
            if (tapped != RecyclerView.NO_POSITION) {
                selectionListener.onAlbumsLoaded(albums[tapped])
                uploadListener.updateUploadButton()
            }
        }
    }
}
