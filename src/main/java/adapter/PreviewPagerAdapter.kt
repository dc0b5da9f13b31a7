package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.astro_gallery.model.GalleryData

/**
 * The astro gallery preview's pages: one whole-page image each, the crop once there is one. A
 * change with a payload (the new crop's uri) reloads just that page's image.
 */
class PreviewPagerAdapter(
    private val images: ArrayList<GalleryData>,
) : RecyclerView.Adapter<PreviewPagerAdapter.PageHolder>() {

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        // ViewPager2 requires pages that fill it.
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return PageHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.imageView.showImage(images[position])
    }
}
