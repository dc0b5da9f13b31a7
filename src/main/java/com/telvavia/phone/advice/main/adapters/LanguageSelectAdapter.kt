/*
 * Lists languages as rows, each with a round badge showing the language's locale code, and keeps
 * at most one row highlighted. The highlighted row is tracked by its adapter position in
 * previousSelected. The first bound row whose item is flagged selected sets that position. After
 * that, a tap moves it, asks RecyclerView to redraw the old and new rows, and reports the tap to
 * the listener along with isPrimary. The highlight is applied entirely during binding, which
 * compares each row's position with previousSelected.
 */
package com.telvavia.phone.advice.main.adapters

import textdrawable.ColorGenerator
import textdrawable.TextDrawable
import app.binding.CardItemBinding4
import language.Language2 as Language

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.ui.callback.ConsultationLanguageSelectListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper

class LanguageSelectAdapter(
    val listener: ConsultationLanguageSelectListener,
    val isPrimary: Boolean,
    val languageList:ArrayList<Language>
) : RecyclerView.Adapter<LanguageSelectAdapter.LanguageViewHolder>() {

    /**
     * Supplies the badge colour for unselected rows. A new random colour is drawn on every bind,
     * so such a row's badge can change colour each time it is rebound.
     */
    private val generator : ColorGenerator = ColorGenerator.MATERIAL

    // 301 means that no item has been selected yet
    private var previousSelected = 301

    override fun getItemCount() = languageList.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding(languageList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardItemBinding4.inflate(inflater, parent)
        return LanguageViewHolder(binding)
    }

    inner class LanguageViewHolder(
        private var mBinding: CardItemBinding4
    ) : RecyclerView.ViewHolder(mBinding.root) {

        @SuppressLint("SetTextI18n")
        fun binding(languageListBean: Language) {
            // The first bind of a row flagged selected claims the highlight if no row is selected
            // yet, then clears the flag so a later rebind does not take it back after the user picks another row.
            if(languageListBean.isSelected){
                if (previousSelected == 301) previousSelected= bindingAdapterPosition
                languageListBean.isSelected = false
            }
            // The click listener is set again on every bind so it captures the item this reused
            // row now shows.
            mBinding.contentLayout.setOnClickListener { onLanguageClick(this@LanguageViewHolder, languageListBean, this@LanguageSelectAdapter, it) }

            // Every field below is set on each bind, even with a null name, so a reused row does
            // not keep the text, badge and colours it was last bound with.
            run {
                // The selected row gets a badge in the primary colour with bold header-coloured
                // text, and both layouts use the tabLayout colour; other rows use login_secondary.
                if (previousSelected == bindingAdapterPosition) {
                    val drawable3 =
                        TextDrawable.builder().beginConfig().fontFamily(TarotFontsHelper.opensans_semiBold).textColor(
                            ContextCompat.getColor(
                                mBinding.root.context,
                                R.color.header_item
                            )
                        ).bold().endConfig()
                            .buildRound(
                                ContextCompat.getColor(
                                    mBinding.root.context,
                                    R.color.main_primary
                                ), languageListBean.localeCode
                            )
                    mBinding.titleText.text = languageListBean.getName()
                    mBinding.imageView.setImageDrawable(drawable3)
                    mBinding.contentLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            mBinding.root.context,
                            R.color.tabLayout
                        )
                    )
                    mBinding.cardView.setBackgroundColor(
                        ContextCompat.getColor(
                            mBinding.root.context,
                            R.color.tabLayout
                        )
                    )
                } else {
                    val drawable3 =
                        TextDrawable.builder().beginConfig().fontFamily(TarotFontsHelper.opensans_semiBold).endConfig()
                            .buildRound(
                                generator.getRandomColor(),
                                languageListBean.localeCode
                            )
                    mBinding.titleText.text = languageListBean.getName()
                    mBinding.imageView.setImageDrawable(drawable3)
                    mBinding.contentLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            mBinding.root.context,
                            R.color.login_secondary
                        )
                    )
                    mBinding.cardView.setBackgroundColor(
                        ContextCompat.getColor(
                            mBinding.root.context,
                            R.color.login_secondary
                        )
                    )
                }
            }
        }
    }

    companion object {
        /** A row's tap, also reached through the shared click dispatcher. */
        fun onLanguageClick(holder: LanguageViewHolder, languageListBean: Language, adapter: LanguageSelectAdapter, view: View) {
            val position = holder.bindingAdapterPosition
            // Taps on the language whose id is "1", compared ignoring case, change nothing and are
            // not reported to the listener.
            if (!languageListBean.getLanguageId().equals("1", ignoreCase = true)) {
                // With no earlier selection, only the tapped row needs redrawing.
                if (adapter.previousSelected == 301) {
                    adapter.previousSelected = position
                    adapter.notifyItemChanged(position)
                } else {
                    // The old row is notified before previousSelected changes, but its rebind
                    // happens later, when previousSelected already holds the new position. So the
                    // old row binds with normal colours. For example, with row 2 highlighted, a
                    // tap on row 5 redraws rows 2 and 5 and leaves only row 5 highlighted.
                    adapter.notifyItemChanged(adapter.previousSelected)
                    adapter.previousSelected = position
                    adapter.notifyItemChanged(position)
                }
                // Every accepted tap reaches the listener, including a tap on the row already
                // highlighted. It passes the adapter position and whether this is the primary
                // list.
                adapter.listener.onLanguageClick(position, languageListBean, adapter.isPrimary)
            }
        }
    }
}
