package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.model.LanguageResponseItem
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.ListItemClickListener
import listener.LanguageSelectionListener

/**
 * The grid of app languages: each cell shows the name and the native name, and the language kept
 * as the app language ("Selected_Language_Id" in "Selected_Choice_Language", "EN" until one is
 * picked) is marked. A tap goes to the shared row click (ListItemClickListener), which marks and
 * keeps the tapped language, applies it and starts main again.
 */
class LanguageAdapter(
    private val context: Context,
    private val languages: ArrayList<LanguageResponseItem>,
    private val listener: LanguageSelectionListener,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    var selectedLanguageId: String? = savedLanguageId(context)
        private set

    // The list, the picked row (301: none yet) and the screen, as the shared row click reads them.
    var selectedPosition: Int = 301
    fun getLanguages(): ArrayList<LanguageResponseItem> = languages
    fun getActivity(): Context = context

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tv_language_name)
        val nativeNameText: TextView = itemView.findViewById(R.id.tv_native_language)
        val selectedMark: ImageView = itemView.findViewById(R.id.iv_language_selected)
    }

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        val selected = if (selectedPosition == 301) language.mLanguageId == selectedLanguageId else language.isSelected
        holder.nameText.text = language.mName
        holder.nativeNameText.text = language.mNativeName
        holder.selectedMark.visibility = if (selected) View.VISIBLE else View.GONE
        holder.itemView.isSelected = selected
        holder.itemView.setOnClickListener(ListItemClickListener(holder, this))
    }

    companion object {
        // The file and key AppPreferences.getSelectedLanguageId reads.
        const val PREFERENCES = "Selected_Choice_Language"
        const val KEY_LANGUAGE_ID = "Selected_Language_Id"

        fun savedLanguageId(context: Context): String? =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE_ID, "EN")
    }
}
