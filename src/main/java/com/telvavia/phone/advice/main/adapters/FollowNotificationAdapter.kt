/*
 * Shows a list of notification settings as switch rows and records which rows the user has
 * toggled. Binding labels each switch with the item's name and sets it from isMute. A user toggle
 * runs onMuteToggled, which writes the new value back into items and flips the item's entry in
 * selectedItems. After each toggle the caller's listener is told whether any entry is selected.
 */
package com.telvavia.phone.advice.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchRowBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.follow.NotificationResponse

class FollowNotificationAdapter(val items: ArrayList<NotificationResponse>, val buttonStateListener : (Boolean) -> Unit) :
    RecyclerView.Adapter<FollowNotificationAdapter.NotificationViewHolder>() {

    /**
     * Keyed by followNotifyConfigId as an Int; a key is present while its switch has been toggled
     * an odd number of times.
     */
    val selectedItems = HashMap<Int, NotificationResponse>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding= SwitchRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.switch_row,parent,false))
        return NotificationViewHolder(binding)
    }


    inner class NotificationViewHolder(private val layoutFollowNotificationItemBinding: SwitchRowBinding) : RecyclerView.ViewHolder(layoutFollowNotificationItemBinding.root) {

        fun bind(item: NotificationResponse) {


            layoutFollowNotificationItemBinding.toggleSwitch.text = item.name



            // Detached first so that setting isChecked on a recycled row does not fire
            // onMuteToggled and flip the selection.
            layoutFollowNotificationItemBinding.toggleSwitch.setOnCheckedChangeListener(null)
            // When isMute is null the switch keeps whatever checked state the view already had.
            item.isMute?.let { isChecked ->

                layoutFollowNotificationItemBinding.toggleSwitch.isChecked = isChecked
            }

            // A toggled item is added to the selection, toggling it again removes it
            layoutFollowNotificationItemBinding.toggleSwitch.setOnCheckedChangeListener { buttonView, isMute ->
                onMuteToggled(this@FollowNotificationAdapter, this, buttonView, isMute)
            }

        }

    }

    companion object {
        // A row's mute switch (also the shared checked-change listener's entry point for it).
        @JvmStatic
        fun onMuteToggled(adapter: FollowNotificationAdapter, holder: NotificationViewHolder, buttonView: CompoundButton?, isMute: Boolean) {
            with(adapter) {
                // The position is read when the toggle happens, not captured at bind time, because
                // the holder can be rebound to another item.
                val itemPos = holder.bindingAdapterPosition
                items[itemPos].isMute = isMute

                // Items without a followNotifyConfigId still get isMute updated but never enter
                // the selection. For example, toggling id 7 gives {7} and true, and toggling it
                // again gives an empty map and false.
                items[itemPos].followNotifyConfigId?.toInt()?.let {
                    if (selectedItems.containsKey(it)) {
                        selectedItems.remove(it)
                    }else{
                        selectedItems[it] = items[itemPos]
                    }
                }
                buttonStateListener.invoke(selectedItems.count() > 0)
            }
        }
    }
}
