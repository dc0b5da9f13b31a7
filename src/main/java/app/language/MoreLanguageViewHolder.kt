package app.language

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.listeners.ClickDispatcher

/**
 * A row of the "more languages" list; a tap toggles it (ClickDispatcher kind 9, which reads the
 * adapter as a MoreLanguageAdapter).
 */
class MoreLanguageViewHolder(adapter: RecyclerView.Adapter<*>, @JvmField val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(ClickDispatcher(9, adapter, this))
    }
}
