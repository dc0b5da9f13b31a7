/*
 * Displays astrology topics as cards, with the inner view holder binding one AstroTopic from the
 * list given to the constructor. Topics flagged as default data show a demo card. Topics with id 0
 * show a fallback image and hide the name. Other topics load their image URL through Glide.
 * Binding a topic named vedic, in any letter case, also saves its id and name to preferences. Taps
 * go through the companion's onTopicClick to the listener given at construction.
 */
package com.telvavia.phone.advice.main.adapters

import app.binding.CategoryListItemBinding
import app.callbacks.CommonUtils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.homeExpo2.AstroTopic
import com.telvavia.phone.advice.main.ui.callback.CategoryHomeClickListener

open class CategoryListAdapter(
    private val mOnItemClickListener: CategoryHomeClickListener,
    private val astrologerTopic: MutableList<AstroTopic>
) : RecyclerView.Adapter<CategoryListAdapter.CategoryListViewHolder>() {

    override fun getItemCount(): Int {
        return astrologerTopic.size
    }

    override fun onBindViewHolder(holder: CategoryListViewHolder, position: Int) {
        holder.binding(astrologerTopic[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListViewHolder {
        val layoutInflater = CategoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryListViewHolder(layoutInflater)
    }


    inner class CategoryListViewHolder(var mBinding: CategoryListItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun binding(mAstroTopic: AstroTopic) {
            // Default-data entries hide clMain completely and set no click listener, so only the
            // demo card is visible.
            if (mAstroTopic.isDefaultData) {
                mBinding.demoCategoryCard.visibility = View.VISIBLE
                mBinding.clMain.visibility = View.GONE
            } else {
                // Store the Vedic category's id and name in preferences
                if (mAstroTopic.name.equals("vedic", ignoreCase = true)) {
                    // The inner apply() is the editor's own apply, which commits the id under key
                    // VedicCategoryId in a file of that name. This happens on every bind of such a
                    // topic.
                    mBinding.root.context?.run {
                        getSharedPreferences("VedicCategoryId", Context.MODE_PRIVATE).edit()
                            .apply {
                                putInt(
                                    /* key = */ "VedicCategoryId",
                                    /* value = */ mAstroTopic.astroTopicId
                                );apply()
                            }
                    }
                    // The shared helper gets the same string as both the file name and the key.
                    mBinding.root.context?.run {
                        CommonUtils.savePreference(
                            this,
                            "VedicCategoryName",
                            Context.MODE_PRIVATE,
                            "VedicCategoryName",
                            mAstroTopic.name

                        )
                    }
                }
                mBinding.demoCategoryCard.visibility = View.GONE
                mBinding.clMain.visibility = View.VISIBLE
                // Clearing Glide first stops a load started earlier for this recycled view from
                // later replacing the dummy drawable. INVISIBLE keeps the name's space in the
                // layout.
                if (mAstroTopic.astroTopicId == 0) {
                    Glide.with(mBinding.root).clear(mBinding.imgConsultationCategory)
                    mBinding.imgConsultationCategory.setImageResource(R.drawable.dummy)
                    mBinding.categoryName.visibility = View.INVISIBLE

                } else {
                    mBinding.categoryName.text = mAstroTopic.name
                    mBinding.categoryName.visibility = View.VISIBLE
                    // The dummy drawable shows while loading and again if loading fails.
                    Glide.with(mBinding.root).load(mAstroTopic.astroTopicUrl)
                        .placeholder(R.drawable.dummy)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.dummy)
                        .into(this@CategoryListViewHolder.mBinding.imgConsultationCategory)
                }
                // The listener is reset on every bind so it captures this topic, not one from an
                // earlier use of the recycled holder.
                mBinding.clMain.setOnClickListener { onTopicClick(this@CategoryListAdapter, this@CategoryListViewHolder, mAstroTopic, it) }
            }

        }
    }

    companion object {
        /** A topic's tap, also reached through the shared click dispatcher. */
        fun onTopicClick(adapter: CategoryListAdapter, holder: CategoryListViewHolder, mAstroTopic: AstroTopic, view: View) {
            // bindingAdapterPosition is read at tap time, so it reflects moves since binding. It
            // can be RecyclerView.NO_POSITION once the holder is unbound.
            adapter.mOnItemClickListener.onItemClick(holder.bindingAdapterPosition, mAstroTopic)
        }
    }
}
