package app.language

import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import app.support.LogSyncer

/**
 * A row of the multi-choice language list; a tap toggles it (ClickDispatcher kind 8).
 */
class CheckableLanguageViewHolder(adapter: LanguageMultiSelectAdapter, @JvmField val binding: LogSyncer) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    init {
        itemView.setOnClickListener(ClickDispatcher(8, adapter, this))
    }
}
