/*
 * Binds a list of languages into rows, with a radio button checked for each languageId present in
 * selectedLanguages, and builds the row views by hand instead of through a generated binding.
 * updateData swaps in a new selection and redraws. selectedItems keeps languageId-to-name pairs
 * for selected rows. The view holder, given this adapter, reads items.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemBinding
import app.language.model.LanguageResponseItem
import com.telvavia.phone.advice.R
import java.util.ArrayList
import java.util.HashMap

class LanguageRadioAdapter(private val languageList: ArrayList<LanguageResponseItem>, val selectedLanguages: HashMap<String, LanguageResponseItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var selectedItems = HashMap<String, String>()

    /** The rows, as the row click reads them. */
    val items: ArrayList<LanguageResponseItem> get() = languageList

    /** Takes the given selection (languageId to item) in place of the current one and redraws the rows. */
    fun updateData(selected: Map<String, LanguageResponseItem>) {
        // Clears the map passed to the constructor itself, so a caller holding that map sees the
        // new selection too.
        selectedLanguages.clear()
        selectedLanguages.putAll(selected)
        selectedItems.clear()
        selected.forEach { (id, item) -> selectedItems[id] = item.name }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val customViewHolder = holder as MoreLanguageViewHolder
        val m = customViewHolder.binding

        m.tvLanguageText.text = languageList[position].name
        val isSelected = selectedLanguages.containsKey(languageList[position].languageId)
        m.radioLanguages.isChecked = isSelected




        if (selectedLanguages.containsKey(languageList[position].languageId)) {
            // Only adds; entries leave selectedItems through updateData, not when a row is
            // unbound.
            selectedItems.put(languageList[position].languageId, languageList[position].name)

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.fg_language_more_item, parent, false)

        // id of the view being looked up, reported if it is missing
        var missingId = R.id.ivRadio
        val radioButton = ViewBindings.findChildViewById<RadioButton>(itemView, missingId)
        if (radioButton != null) {
            missingId = R.id.tvLanguageText
            val textView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
            if (textView != null) {
                val binding = ItemBinding(itemView as ConstraintLayout, radioButton, textView, 12)
                return MoreLanguageViewHolder(this, binding)
            }
        }
        // getResourceName gives the package-qualified name of the id.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw  NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
