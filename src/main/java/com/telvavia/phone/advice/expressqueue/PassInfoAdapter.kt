/*
 * Binds a fixed list of UserRechargePackData to rows, one per item, with the row count equal to
 * the list size. Each row is a PassInfoBinding view wrapped in a PassInfoViewHolder, which gets
 * the context and fills the row in bind.
 */
package com.telvavia.phone.advice.expressqueue

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean.UserRechargePackData
import databinding.PassInfoBinding

class PassInfoAdapter(
    private val packInfoList : List<UserRechargePackData>,var mContext : Context,
    val onClick: () -> Unit
) : RecyclerView.Adapter<PassInfoViewHolder>() {
    override fun getItemCount() : Int {
       return packInfoList.size
    }

    override fun onBindViewHolder(holder : PassInfoViewHolder, position : Int) {
        holder.bind(packInfoList[position])
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : PassInfoViewHolder {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        val binding = PassInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = PassInfoViewHolder(
            binding,mContext
        )
        return holder
    }

}
