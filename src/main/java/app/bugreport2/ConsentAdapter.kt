package app.bugreport2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.blog.MandatoryCheckCallback
import com.instabug.bug.R
import com.instabug.bug.userConsent.UserConsent

/**
 * Single view type: every row is inflated from the same layout into a ConsentViewHolder, and
 * onBindViewHolder casts to that type, so adding another holder type means changing both methods.
 * Rows are read by position from items, whose size is the item count, and every row gets the same
 * callback.
 */
internal class ConsentAdapter(
    private val items: List<UserConsent>,
    private val onMandatoryCheckStateChanged: MandatoryCheckCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This method creates a new [ConsentViewHolder] and inflates the layout for each item in the
     * recycler view
     * @param parent the parent view group that the new view will be attached to
     * @param viewType the type of view to be created
     * @return [ConsentViewHolder]
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ConsentViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.ibg_bug_consent_list_item, parent, false)
    )

    /**
     * This method binds the consent item at the specified position to the corresponding
     * [ConsentViewHolder].
     * @param holder the ViewHolder for the item at the specified position
     * @param position the position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ConsentViewHolder).bind(items[position], onMandatoryCheckStateChanged)
    }

    /**
     * This method returns the number of items in the data set held by the adapter
     * @return Int
     */
    override fun getItemCount(): Int = items.size
}
