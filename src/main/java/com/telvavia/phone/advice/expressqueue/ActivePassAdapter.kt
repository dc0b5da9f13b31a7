/*
 * Supplies pass records to a RecyclerView: each row inflates its own item binding into an
 * ActivePassViewHolder, and binding passes that row's record and the shared click callback to the
 * holder.
 */
package com.telvavia.phone.advice.expressqueue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ListN
import databinding.ActivePassItemBinding

class ActivePassAdapter(
    val passList: List<ListN>,
    val onClick: (String) -> Unit
) : RecyclerView.Adapter<ActivePassViewHolder>() {

    override fun getItemCount(): Int {
        return passList.size
    }

    override fun onBindViewHolder(holder: ActivePassViewHolder, position: Int) {
        holder.bind(passList[position], onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivePassViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches the row view itself.
        return ActivePassViewHolder(
            ActivePassItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
