package app.bugreport2

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.blog.MandatoryCheckCallback
import com.instabug.bug.R
import com.instabug.bug.userConsent.UserConsent
import com.telvavia.phone.advice.epass.dialog.CheckedChangeListener
import com.telvavia.phone.advice.ratingReview.ReviewClickListener

/**
 * A consent row: its check box and description. A tap anywhere on the row toggles the box
 * (ReviewClickListener action 24), and the box's change is stored on the consent and, for a
 * mandatory one, told to the report screen (CheckedChangeListener, else branch).
 */
class ConsentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val consentCheckBox: Lazy<CheckBox> = lazy { itemView.findViewById(R.id.ibg_consent_checkbox) }

    private val descriptionText: TextView = itemView.findViewById(R.id.ibg_consent_description)

    fun bind(item: UserConsent, callback: MandatoryCheckCallback) {
        val checkBox = consentCheckBox.value
        // The old listener is dropped before the state is set, so a recycled row tells nothing.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isChecked
        // Mandatory consents are marked with an asterisk.
        descriptionText.text = if (item.isMandatory) "${item.description ?: ""} *" else item.description
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(2, item, callback))
        itemView.setOnClickListener(ReviewClickListener(this, 24))
    }
}
