/*
 * Binds a list of recharge groups to rows: each row shows the group's transaction date and a
 * nested vertical list whose EPassChildRechargeAdapter is given that group's objHistory.
 */
package com.telvavia.phone.advice.epass.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.epass.models.custom_recharge_histroy.EPassRechargeList
import databinding.ItemEpassRechargeBinding

class EPassRechargeAdapter(private val mEPassRechargeList: ArrayList<EPassRechargeList>) : RecyclerView.Adapter<EPassRechargeAdapter.EPassRechargeViewHolder>() {

    override fun getItemCount(): Int {
        return mEPassRechargeList.size
    }

    override fun onBindViewHolder(holder: EPassRechargeViewHolder, position: Int) {
        // Each bind, including a rebind of a recycled row, builds a fresh layout manager and child
        // adapter for that row.
        holder.binding(mEPassRechargeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EPassRechargeViewHolder {
        val binding = ItemEpassRechargeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return EPassRechargeViewHolder(binding)
    }

    inner class EPassRechargeViewHolder(private val mBinding: ItemEpassRechargeBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun binding(mEPassRechargeList: EPassRechargeList){
            mBinding.dateText.text=mEPassRechargeList.transactionDate

            // run returns its last expression, the new child adapter, which the also block then
            // attaches to childRecycler; the layout manager is set first, inside run.
            mBinding.childRecycler.run {
                layoutManager = LinearLayoutManager(mBinding.root.context, RecyclerView.VERTICAL, false)
                EPassChildRechargeAdapter(mEPassRechargeList.objHistory)
            }.also {
                mBinding.childRecycler.adapter = it
                mBinding.childRecycler.visibility = View.VISIBLE
            }

        }
    }
}
