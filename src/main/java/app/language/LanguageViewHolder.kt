package app.language

import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import app.support.LogSyncer

/**
 * A row of the single-choice language list; a tap selects it (ClickDispatcher kind 7).
 */
class LanguageViewHolder(adapter: LanguageAdapter, @JvmField val containerView: LogSyncer) :
    RecyclerView.ViewHolder(containerView.getRoot()) {
    init {
        itemView.setOnClickListener(ClickDispatcher(7, adapter, this))
    }
}
