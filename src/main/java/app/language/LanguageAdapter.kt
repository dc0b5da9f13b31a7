/*
 * Binds a single-choice list of languages into rows. Each row shows the name and native name in
 * the item's colour, a flag picked from its language code, and a radio mark with a highlighted
 * background when it is the chosen row. The chosen row is tracked as selectedPosition and is found
 * lazily during binding by matching selectedLanguage against each row's languageId. items and
 * selectedCode give the view holder, which receives this adapter, access to the list and the
 * chosen code.
 */
package app.language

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

class LanguageAdapter(private val languageList: ArrayList<LanguageResponseItem>, private var selectedLanguage: String?) : RecyclerView.Adapter<LanguageViewHolder>() {
    /**
     * -1 means no row has matched yet; once set, later binds stop comparing codes, so changing
     * selectedCode alone does not move the mark.
     */
    var selectedPosition: Int = -1

    // The list and the chosen code as the row click reads and writes them.
    val items: ArrayList<LanguageResponseItem> get() = languageList
    var selectedCode: String?
        get() = selectedLanguage
        set(value) { selectedLanguage = value }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.containerView.let {

            // Color.parseColor throws IllegalArgumentException if colorCode is not a colour string
            // such as #RRGGBB.
            it.tvLanguageText.setTextColor(Color.parseColor(languageList[position].colorCode))


            it.tvNativeLanguage.setTextColor(Color.parseColor(languageList[position].colorCode))

            var name = languageList[position].name
            it.tvLanguageText.text = name
            it.tvNativeLanguage.text = languageList[position].nativeName


            if (selectedPosition == -1 && (selectedLanguage == languageList[position].languageId)) {
                selectedPosition = position
            }
            if (selectedPosition == position) {
                it.ivRadio.visibility = View.VISIBLE

                it.consMain.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.rounded_white_blue_bg)
            } else {
                it.ivRadio.visibility = View.GONE

                // Resource 0 clears the background, which is needed because recycled views may
                // still carry the highlight.
                it.consMain.setBackgroundResource(0)
            }

            // Each code is matched in upper-case, lower-case and region form, e.g. "hi-IN" shows
            // the same flag as "HI"; any other code falls back to a fixed resource id.
            val flagImage : Int = when (languageList[position].languageId) {
                "EN", "en", "en-US" -> R.drawable.ic_flag_eng

                "HI", "hi", "hi-IN" -> R.drawable.ic_language_hi

                "KN", "kn", "kn-IN" -> R.drawable.ic_language_kn

                "BN", "bn", "bn-IN" -> R.drawable.ic_language_bng

                "TA", "ta", "ta-IN" -> R.drawable.ic_language_tamil

                "TE", "te", "te-IN" -> R.drawable.ic_language_telagu

                "MR", "mr", "mr-IN" -> R.drawable.ic_language_marathi

                "ML", "ml", "ml-IN" -> R.drawable.ic_malayalam

                // fallback flag for any other language
                else -> 2131232368

            }

            val flagImageDrawable: Drawable? = ContextCompat.getDrawable(holder.itemView.context, flagImage)

            it.ivAstroProfile.setImageDrawable(flagImageDrawable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val logSyncer: LogSyncer = LogSyncer.inflate(LayoutInflater.from(parent.context), parent)
        return LanguageViewHolder(this, logSyncer)
    }


}
