/*
 * Binds a multi-choice list of languages, marking every row whose languageId is a key of the
 * shared selectedLanguages map with a radio mark and a highlighted background. Alongside this,
 * selectedItems records which selected rows have been bound so far, and the row whose id is "-1"
 * gets a background colour from comparing the two maps. Selection changes are not made here: the
 * view holder, given this adapter, reads items and defaultCode and calls onSelect or onDeselect,
 * which forward to the lambdas passed in.
 */
package app.language

import app.onboarding.screens.UiEventLambda
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.language.model.LanguageResponseItem
import app.support.LogSyncer
import com.telvavia.phone.advice.R
import java.util.ArrayList
import java.util.HashMap

class LanguageMultiSelectAdapter(private val languageList: ArrayList<LanguageResponseItem>, val selectedLanguages: HashMap<String, LanguageResponseItem>,
                                 private val itemSelect: UiEventLambda, private val itemDeselect: UiEventLambda) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Id of the fixed row whose background shows whether every selection has been bound yet.
     */
    private val defaultLanguageId = "-1"
    private var selectedItems = HashMap<String, LanguageResponseItem>()

    // The list, the fixed row's id and the callbacks as the row click uses them.
    val items: ArrayList<LanguageResponseItem> get() = languageList
    val defaultCode: String get() = defaultLanguageId
    fun onSelect(item: LanguageResponseItem) = itemSelect(item)
    fun onDeselect(count: Int) = itemDeselect(count)

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customViewHolder = holder as CheckableLanguageViewHolder
        val m = customViewHolder.binding
        m.tvLanguageText.setTextColor(Color.parseColor(languageList[position].colorCode))
        m.tvNativeLanguage.setTextColor(Color.parseColor(languageList[position].colorCode))
        val name = languageList[position].name

        m.tvLanguageText.text = name
        m.tvNativeLanguage.text = languageList[position].nativeName
        // Membership is by key, so an item counts as selected only if a map key equals its
        // languageId.
        val isSelected = selectedLanguages.containsKey(languageList[position].languageId)
        if (isSelected) {
            m.ivRadio.visibility = View.VISIBLE
            m.consMain.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.rounded_white_blue_bg)
        } else {
            m.ivRadio.visibility = View.GONE

            m.consMain.setBackgroundResource(0)
        }


        // Only upper-case codes get a flag here; "en" or "en-US" falls back to the fixed resource
        // id.
        val flagImage : Int = when (languageList[position].languageId) {
            "EN" -> R.drawable.ic_flag_eng

            "HI" -> R.drawable.ic_language_hi

            "KN" -> R.drawable.ic_language_kn

            "BN" -> R.drawable.ic_language_bng

            "TA" -> R.drawable.ic_language_tamil

            "TE" -> R.drawable.ic_language_telagu

            "MR" -> R.drawable.ic_language_marathi
            "ML" -> R.drawable.ic_malayalam

            // fallback flag for any other language
            else -> 2131232368
        }

        val flagImageDrawable: Drawable? = ContextCompat.getDrawable(holder.itemView.context, flagImage)

        m.ivAstroProfile.setImageDrawable(flagImageDrawable)

        val d = languageList[position]
        val isSelected1 = selectedLanguages.containsKey(d.languageId)
        // Kept in step on every bind, so a row that was deselected is dropped again.
        if (isSelected1) {
            selectedItems[d.languageId] = d
        } else {
            selectedItems.remove(d.languageId)
        }
        if (languageList[position].languageId == defaultLanguageId) {
            // Overrides the background set above. Example: with 3 selected languages of which 2
            // rows have been bound, 2 < 3 gives white; once all 3 are bound, it gives
            // white_smoke_ui.
            val color = if (selectedItems.size < selectedLanguages.size) {
                ContextCompat.getColor(customViewHolder.itemView.context, R.color.white)
            } else {
                ContextCompat.getColor(customViewHolder.itemView.context, R.color.white_smoke_ui)
            }
            m.consMain.setBackgroundColor(color)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val logSyncer: LogSyncer = LogSyncer.inflate(LayoutInflater.from(parent.context), parent)
        return CheckableLanguageViewHolder(this, logSyncer)
    }
}
