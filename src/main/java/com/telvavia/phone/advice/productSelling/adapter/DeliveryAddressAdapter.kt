/*
 * Renders saved delivery addresses as cards and passes every tap on a card to a
 * DeliveryAddressInterface, mostly as the card's adapter position. Each bind reads one ListItem's
 * flags: isIsDefault sets the fill of the default badge, isSelectedAddress expands the card with
 * its action links, and isClickDeliveryInstruction, checked only when the card is selected, also
 * opens an instruction editor. The adapter never changes these flags or the list, so a card's look
 * changes only when it is bound again. A TextWatcher kept on each view holder recolours the save
 * button while instruction text is typed.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DeliveryAddressBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem
import com.telvavia.phone.advice.productSelling.interfaces.DeliveryAddressInterface

/**
 * listItem is indexed on every bind and on the save click, so its contents must match the item
 * count RecyclerView was last given; most callbacks get only a position and look the item up
 * themselves.
 */
class DeliveryAddressAdapter(
    private val mContext: Context,
    private val listItem: List<ListItem>,
    private var listener: DeliveryAddressInterface
) : RecyclerView.Adapter<DeliveryAddressAdapter.DeliveryAddressViewHolder>() {

    inner class DeliveryAddressViewHolder(var mBinding: DeliveryAddressBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Holds the watcher attached during the last bind so the next bind of this recycled holder
         * can detach it; without this, watchers would pile up on the same EditText across rebinds.
         */
        var instructionWatcher: TextWatcher? = null
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
        // Picks the leading icon from the exact, case-sensitive type text: "Home" and "Work" get
        // their own icons, and any other value, such as "Office" or "home", gets the generic icon.
        if (listItem[holder.bindingAdapterPosition].addressType == "Home") {
            holder.mBinding.tvAddresstype.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.address_home
                ), null, null, null
            )
        } else if (listItem[holder.bindingAdapterPosition].addressType == "Work") {
            holder.mBinding.tvAddresstype.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.address_work
                ), null, null, null
            )
        } else {
            holder.mBinding.tvAddresstype.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.address_other
                ), null, null, null
            )
        }
        // The raw type text is shown as the label, so an unmatched type like "Office" still shows
        // its own name next to the generic icon.
        holder.mBinding.tvAddresstype.text = listItem[holder.bindingAdapterPosition].addressType
        holder.mBinding.tvuserName.text = listItem[holder.bindingAdapterPosition].userName
        // Joins the six address parts with ", " in a fixed order, from street line to country,
        // into one location line.
        holder.mBinding.tvUselocation.text = listItem[holder.bindingAdapterPosition].addressLine +
                ", " + listItem[holder.bindingAdapterPosition].locality + ", " +
                listItem[holder.bindingAdapterPosition].cityName + ", " +
                listItem[holder.bindingAdapterPosition].stateProvinceName + ", " +
                listItem[holder.bindingAdapterPosition].postalCode + ", " +
                listItem[holder.bindingAdapterPosition].countryName
        holder.mBinding.tvphoneNo.text =
            "Phone number :- " + listItem[holder.bindingAdapterPosition].phoneNumber
        val deliveryInstruction =
            listItem[holder.bindingAdapterPosition].deliveryInstructions
        // The old watcher is removed before setText so that filling in this item's text cannot
        // fire a watcher left from an earlier bind; a new watcher is attached further down only
        // when the editor is shown.
        holder.instructionWatcher?.let { holder.mBinding.editTxt.removeTextChangedListener(it) }
        holder.instructionWatcher = null
        holder.mBinding.editTxt.setText(deliveryInstruction)
        // The badge stroke is the same in both branches; only the fill tells a default address
        // from the others.
        if (listItem[holder.bindingAdapterPosition].isIsDefault) {
            holder.mBinding.cardDefault.setStrokeColor(Color.parseColor("#FFCC00"))
            holder.mBinding.cardDefault.setCardBackgroundColor(Color.parseColor("#FFCE00"))
        } else {
            holder.mBinding.cardDefault.setStrokeColor(Color.parseColor("#FFCC00"))
            holder.mBinding.cardDefault.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        // A selected card shows the deliver-here, edit and instruction links and a filled radio
        // icon; an unselected one hides all of them in the else branch.
        if (listItem[holder.bindingAdapterPosition].isSelectedAddress) {
            holder.mBinding.cardMain.setStrokeColor(Color.parseColor("#FFCC00"))
            holder.mBinding.cardMain.setCardBackgroundColor(Color.parseColor("#FFFEFA"))
            holder.mBinding.txtDeliveryHere.visibility = View.VISIBLE
            holder.mBinding.tvEdit.visibility = View.VISIBLE
            holder.mBinding.tvClickInstructionUpdate.visibility = View.VISIBLE
            holder.mBinding.icEdit.setImageResource(R.drawable.radio_selected)
            // The instruction editor and its save button appear only when the card is both
            // selected and flagged for editing; otherwise both stay hidden.
            if (listItem[holder.bindingAdapterPosition].isClickDeliveryInstruction) {
                holder.mBinding.editTxtLayout.visibility = View.VISIBLE
                holder.mBinding.cardSaveInstruction.visibility = View.VISIBLE
                // Recolours the save button on each edit: empty text gives the plain fill, any
                // text gives the highlighted fill, and the stroke stays the same in both cases.
                holder.instructionWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            holder.mBinding.cardSaveInstruction.setStrokeColor(Color.parseColor("#E3E2E7"))
                            holder.mBinding.cardSaveInstruction.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                        } else {
                            holder.mBinding.cardSaveInstruction.setCardBackgroundColor(Color.parseColor("#FFCE00"))
                            holder.mBinding.cardSaveInstruction.setStrokeColor(Color.parseColor("#E3E2E7"))
                        }
                    }
                }.also { holder.mBinding.editTxt.addTextChangedListener(it) }
                // The watcher was attached after setText, so it never saw the initial text; this
                // applies the same rule once, so a saved "Leave at gate" opens with the save
                // button already highlighted.
                if (deliveryInstruction.isNullOrEmpty()) {
                    holder.mBinding.cardSaveInstruction.setStrokeColor(Color.parseColor("#E3E2E7"))
                    holder.mBinding.cardSaveInstruction.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                } else {
                    holder.mBinding.cardSaveInstruction.setCardBackgroundColor(Color.parseColor("#FFCE00"))
                    holder.mBinding.cardSaveInstruction.setStrokeColor(Color.parseColor("#E3E2E7"))
                }
            } else {
                holder.mBinding.editTxtLayout.visibility = View.GONE
                holder.mBinding.cardSaveInstruction.visibility = View.GONE
            }
        } else {
            // Resets every view the selected branch may have changed, because a recycled holder
            // can still show a selected card's state.
            holder.mBinding.cardMain.setStrokeColor(Color.parseColor("#E3E2E7"))
            holder.mBinding.cardMain.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.mBinding.txtDeliveryHere.visibility = View.GONE
            holder.mBinding.tvEdit.visibility = View.GONE
            holder.mBinding.tvClickInstructionUpdate.visibility = View.GONE
            holder.mBinding.icEdit.setImageResource(R.drawable.radio_un_select)
            holder.mBinding.editTxtLayout.visibility = View.GONE
            holder.mBinding.cardSaveInstruction.visibility = View.GONE
        }
        // Listeners are replaced on each bind and read bindingAdapterPosition when tapped, so they
        // report the card's index at tap time rather than at bind time.
        holder.mBinding.txtDeliveryHere.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                listener.deliverToAddress(holder.bindingAdapterPosition)
            }
        }))
        holder.mBinding.tvClickInstructionUpdate.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                listener.clickUpdateDeliveryInstruction(holder.bindingAdapterPosition)
            }
        }))
        // Save sends the item, the EditText's current text and the position, instead of the stored
        // instruction, so unsaved typing is included.
        holder.mBinding.cardSaveInstruction.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val pos = holder.bindingAdapterPosition
                // Returns without calling the listener when the holder is no longer tied to an
                // adapter position, for example while its item is being removed.
                if (pos == RecyclerView.NO_POSITION) return
                listener.addUpdateDeliveryInstruction(
                    listItem[pos],
                    holder.mBinding.editTxt.text.toString(),
                    pos
                )
            }
        }))
        holder.mBinding.tvEdit.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.editAddress(holder.bindingAdapterPosition)
            }
        }))
        holder.mBinding.defaultAddress.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.updateDefaultAddress(holder.bindingAdapterPosition)
            }
        }))
        // The card body and the radio icon both report mainParentClick, so tapping either one
        // counts as the same selection gesture.
        holder.mBinding.cartMain.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.mainParentClick(holder.bindingAdapterPosition)
            }
        }))
        holder.mBinding.icEdit.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.mainParentClick(holder.bindingAdapterPosition)
            }
        }))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is passed only so the layout parameters can be resolved.
        val root = LayoutInflater.from(mContext).inflate(R.layout.delivery_address, parent, false)
        val binding = DeliveryAddressBinding.bind(root)
        return DeliveryAddressViewHolder(binding)
    }

}
