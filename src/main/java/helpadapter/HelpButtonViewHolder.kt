package helpadapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One FAQ row: its question, its answer and its help button. */
class HelpButtonViewHolder(
    itemView: View,
    @JvmField val questionText: TextView,
    @JvmField val answerText: TextView,
    @JvmField val helpButton: TextView,
) : RecyclerView.ViewHolder(itemView)
