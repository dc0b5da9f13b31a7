/*
 * Shows each item as a FAQ row built in code, not inflated: onCreateViewHolder stacks three plain
 * TextViews, and onBindViewHolder fills the question and answer and gives the help view a
 * ClickDispatcher tagged 6 that holds this adapter and the row's holder.
 */
package helpadapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.faq.FaqItem
import app.listeners.ClickDispatcher

/** FAQ rows (question and answer), each with a help button that tells the listener of its item. */
class HelpButtonAdapter(@JvmField val items: List<Any?>, @JvmField val listener: Listener) :
    RecyclerView.Adapter<HelpButtonViewHolder>() {

    /** Told which FAQ item's help button was pressed. */
    interface Listener {
        fun onButtonHelpClick(item: FaqItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpButtonViewHolder {
        val context = parent.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        val question = TextView(context)
        val answer = TextView(context)
        val help = TextView(context)
        // The order of adding sets the vertical order: question on top, then answer, then the help
        // view.
        row.addView(question)
        row.addView(answer)
        row.addView(help)
        return HelpButtonViewHolder(row, question, answer, help)
    }

    override fun onBindViewHolder(holder: HelpButtonViewHolder, position: Int) {
        // Every item must be a FaqItem; any other value, null included, fails this cast.
        val item = items[position] as FaqItem
        holder.questionText.text = item.question
        holder.answerText.text = item.answer
        holder.helpButton.setOnClickListener(ClickDispatcher(6, this, holder))
    }

    override fun getItemCount(): Int = items.size
}
