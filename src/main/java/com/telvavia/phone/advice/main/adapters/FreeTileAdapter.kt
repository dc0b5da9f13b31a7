/*
 * Shows a list of tiles and hands the tapped tile's item to the constructor's callback. Each tile
 * has a title, an image loaded through Glide and an optional promotional label. addAll replaces
 * the backing list and redraws every row. Rows read the list both when bound and when tapped, so
 * any change to it needs a notify, as addAll does. When an image fails to load, getDrawable picks
 * a fallback drawable from the item's clickAction.
 */
package com.telvavia.phone.advice.main.adapters

import cache.CacheStrategy
import imageoptions.GlideRequestOptions
import app.binding.FreeTileBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.freeSection.TileListDetailsItem

class FreeTileAdapter(
    private val mList: ArrayList<TileListDetailsItem>,
    private val clickListener: (TileListDetailsItem) -> Unit
) :
    RecyclerView.Adapter<FreeTileAdapter.FreeTileViewHolder>() {

    fun addAll(newList: List<TileListDetailsItem>) {
        // Copies the new items before clearing, so passing this adapter's own list, or a view of
        // it, does not empty the source before it is added back.
        val items = newList.toList()
        this.mList.clear()
        this.mList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeTileViewHolder = FreeTileViewHolder(
        FreeTileBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.free_tile, parent, false)
        )
    )


    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: FreeTileViewHolder, position: Int) {
        holder.bindItem(mList[position])
    }


    companion object {
        /** Runs the row's own click listener, for callers that hold the row and its adapter. */
        @JvmStatic
        fun handleItemClick(holder: FreeTileViewHolder, adapter: FreeTileAdapter, v: View) = holder.itemView.callOnClick()
    }

    inner class FreeTileViewHolder(private val mBinding: FreeTileBinding) : RecyclerView.ViewHolder(mBinding.rootLayout) {
        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while a row is being
                // removed, so the range check drops such taps instead of indexing out of bounds.
                if ((bindingAdapterPosition) in 0 until mList.size) {
                    clickListener(mList[bindingAdapterPosition])
                }
            }
        }

        fun bindItem(value: TileListDetailsItem) {
            mBinding.titleText.text = value.tileText
            // The error drawable comes from the tile's clickAction, so a failed load still shows a
            // placeholder for that kind of tile.
            Glide.with(mBinding.imageView.context).load(value.imageTileIcon)
                .apply(GlideRequestOptions(0).override(279, 222))
                .diskCacheStrategy(CacheStrategy.ALL)
                .error(getDrawable(value.clickAction))
                .into(mBinding.imageView)

            // Hidden first so a recycled row does not keep its previous label; it is shown only
            // when the new item has promotional text.
            mBinding.promotionalText.visibility = View.GONE
            value.promotionalText?.let {
                mBinding.promotionalText.text = it
                mBinding.promotionalText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps a clickAction to a placeholder drawable, for example "TarotYearly" to the tarot
     * placeholder; null or any unlisted value gives the default one.
     */
    fun getDrawable(clickAction: String?) = when (clickAction) {

        "DailyHoroscopeMonthly",
        "DailyHoroscopeYearly",
        "DailyHoroscopeWeekly",
        "UserDailyHoroscope",
        "DailyHoroscope",
        "ZodiacSign",
        "ChineseHoroscope",
        "LoveCompatibilty" -> R.drawable.placeholder_horo_h

        "TarotReading",
        "WellnessCardReading",
        "TarotMonthly",
        "LoveTarotReading",
        "OneCardReading",
        "ThreeCardReading",
        "TarotYearly",
        "StateOfMindReading",
        "LoveCardReading" -> R.drawable.tarot_placeholder_h

        "PanchangScreen" -> R.drawable.panchang_placeholder_h
        "Matchmaking" -> R.drawable.matchmaking_placeholder_h
        "Calrolix" -> R.drawable.calrolix_palceholder_h
        "Numerology" -> R.drawable.numerology_placeholder_h
        "WellnessTarotReading" -> R.drawable.tarot_placeholder_h

        else -> R.drawable.default_palceholder
    }
}
