/*
 * Night counterpart of the day hora list, with the same logic but its own layouts
 * (subh_hora_n_item, layout_top_n, layout_bottom_n). Position 0 gets the top layout, the last
 * position the bottom layout and the rest the center layout. Holders resolve the time and planet
 * views when created. Bind writes the short time, the hora text or else the muhurta text, and a
 * background chosen from the case-insensitive type. The top row's consult view calls viewAll on
 * the PanchangDetailsActivity, which the context must be.
 */
package com.telvavia.phone.advice.panchang.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.beans.HoraBean
import com.telvavia.phone.advice.utils.AppUtils

import java.util.ArrayList

class SubhHoraNightAdapter(
    // Context
    private val mContext: Context,
    private val arrayList: ArrayList<HoraBean>
) : RecyclerView.Adapter<SubhHoraNightAdapter.MyViewHolder>() {

    /**
     * Must stay 11, since MyViewHolder compares checkViewType against that literal instead of this
     * field.
     */
    private val VIEW_TYPE_TOP = 11
    private val VIEW_TYPE_CENTER = 10
    private val VIEW_TYPE_BOTTOM = 40

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Example: with 5 items, position 0 maps to 11, positions 1 to 3 map to 10 and position 4 maps
     * to 40. With one item, position 0 is both first and last and gets 11.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_TOP
        } else if (position == arrayList.size - 1) {
            VIEW_TYPE_BOTTOM
        } else VIEW_TYPE_CENTER
    }

    /**
     * holder.itemViewType is the type the holder was created with, so bind knows whether this is a
     * top row.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val horaBean = arrayList[position]
        holder.bind(horaBean, mContext, holder.itemViewType)
    }

    // Inflating the layout for the view type
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val vh: MyViewHolder
        if (viewType == VIEW_TYPE_CENTER) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.subh_hora_n_item, parent, false)
            vh = MyViewHolder(v, VIEW_TYPE_CENTER)
        } else if (viewType == VIEW_TYPE_TOP) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_top_n, parent, false)
            vh = MyViewHolder(v, VIEW_TYPE_TOP)

        } else if (viewType == VIEW_TYPE_BOTTOM) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_bottom_n, parent, false)
            vh = MyViewHolder(v, VIEW_TYPE_BOTTOM)

        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.subh_hora_n_item, parent, false)
            vh = MyViewHolder(v, VIEW_TYPE_CENTER)
        }
        return vh
    }

    // Creating the ViewHolder class
    class MyViewHolder(itemView: View, checkViewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var txt_time: TextView
        var txt_planet: TextView
        var txt_consult_asto: LinearLayout? = null

        init {
            txt_time = itemView.findViewById<View>(R.id.txt_time) as TextView
            txt_planet = itemView.findViewById<View>(R.id.txt_planet) as TextView
            // only the top row layout contains the consult view
            if (checkViewType == 11) {
                try {
                    // A missing or differently typed view makes this cast throw. The catch prints
                    // the exception and leaves the field null, and bind then sets no listener.
                    txt_consult_asto = itemView.findViewById<View>(R.id.txt_consult_asto) as LinearLayout
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun bind(horaBean: HoraBean, mContext: Context, checkViewType: Int) {
            txt_time?.setText(AppUtils.toShortTime(horaBean.time))
            if (horaBean.hora != null) {
                txt_planet?.setText(horaBean.hora)
            } else {
                txt_planet?.setText(horaBean.muhurta)
            }
            // Any type other than Positive, Neutral or Negative, in any case, keeps the background
            // the view already had.
            if (horaBean.type.equals("Positive", true)) {
                txt_planet.setBackgroundResource(R.drawable.subh_hora_fillgreen)
            } else if (horaBean.type.equals("Neutral", true)) {
                txt_planet.setBackgroundResource(R.drawable.subh_hora_grey)
            } else if (horaBean.type.equals("Negative", true)) {
                txt_planet.setBackgroundResource(R.drawable.subh_hora_fillred)
            }
            if (checkViewType == 11) {
                try {
                    // The click listener is set on each bind of a top row and replaces the
                    // previous one.
                    if (txt_consult_asto != null && txt_consult_asto != null)
                        txt_consult_asto!!.setOnClickListener {
                            (mContext as PanchangDetailsActivity).viewAll()
                        }

                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
        }

    }

}
