/*
 * Shows the selected filter category strings as rows, each with a title and a remove control. The
 * adapter holds the view model and hands it to every holder at bind time. Tapping a row's remove
 * control sends that row's string back through removeSelectedFilterCategoryValue.
 */
package com.telvavia.phone.advice.userPassbook.adapter

import databinding.SelectedFilterCategoryItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.baseCode.bindingComponents.BindingListAdapter
import com.telvavia.phone.advice.baseCode.bindingExt.setOnClickListenerNoRepeat
import com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel

class UserPassbookSelectedFilterCategoryAdapter(
    private val viewModel: UserPassbookViewModel,
) : BindingListAdapter<String, UserPassbookSelectedFilterCategoryAdapter.UserPassbookSelectedFilterCategoryViewHolder>(
    UserPassbookFilterCategoryListDiffUtil2()
) {
    class UserPassbookSelectedFilterCategoryViewHolder(private val binding: SelectedFilterCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the title and wires the remove control; it is called again whenever a recycled
         * holder shows a different string.
         */
        fun bindSelectedFilterCategory(
            selectedCategoryValue: String,
            viewModel: UserPassbookViewModel
        ) {


            binding.tvChildCheckBokTitle.text = selectedCategoryValue
            // The click lambda captures selectedCategoryValue, so each bind wires the handler to
            // the string this row now shows.
            binding.ivRemove.setOnClickListenerNoRepeat {
                viewModel.removeSelectedFilterCategoryValue(
                    selectedCategoryValue
                )
            }


        }
    }

    override fun onBindViewHolder(
        holder: UserPassbookSelectedFilterCategoryViewHolder,
        position: Int,
    ) {
        // Reads the string at this position from the list most recently given to the adapter.
        val selectedFilterCategory = getItem(position)
        holder.bindSelectedFilterCategory(selectedFilterCategory, viewModel)


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserPassbookSelectedFilterCategoryViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding =
            SelectedFilterCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserPassbookSelectedFilterCategoryViewHolder(binding)
    }
}
