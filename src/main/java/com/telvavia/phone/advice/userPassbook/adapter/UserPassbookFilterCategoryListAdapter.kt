/*
 * Lists passbook filter categories, each with an image, a name and a check mark. Selection lives
 * in the view model's selectedFilterCategory map, keyed by the category's displayName. A tap adds
 * or removes the pair (displayName, value) through the view model, then re-reads the map to update
 * this row's check mark.
 */
package com.telvavia.phone.advice.userPassbook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.baseCode.bindingComponents.BindingListAdapter
import com.telvavia.phone.advice.baseCode.bindingExt.BindingAdapters
import com.telvavia.phone.advice.baseCode.bindingExt.setOnClickListenerNoRepeat
import com.telvavia.phone.advice.userPassbook.response.UserTransactionsCategoryListResponse
import com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel
import app.binding.ItemUserPassbookFilterCategoryBinding

class UserPassbookFilterCategoryListAdapter constructor(private val viewModel: UserPassbookViewModel) :
    BindingListAdapter<UserTransactionsCategoryListResponse.Datas, UserPassbookFilterCategoryListAdapter.UserPassbookFilterCategoryViewHolder>(
        UserPassbookFilterCategoryListDiffUtil()
    ) {


    class UserPassbookFilterCategoryViewHolder constructor(
        val binding: ItemUserPassbookFilterCategoryBinding
    )
        : RecyclerView.ViewHolder(binding.root) {
        fun bindFilterCategory(
            cashback: UserTransactionsCategoryListResponse.Datas?,
            viewModel: UserPassbookViewModel
        ) {

            with(BindingAdapters) { binding.ivFilterImage.loadImage(cashback?.imageUrl) }
            binding.tvFilterName.text = cashback?.displayName

            // The check mark is shown when displayName is a key in the selection; a null item or
            // name is looked up as the string "null".
            binding.ivFilterChecked.isVisible =
                viewModel.selectedFilterCategory.value?.keys?.contains(cashback?.displayName.toString()) == true

            binding.clParent.setOnClickListenerNoRepeat {

                // Toggles on the current map state, so a second tap removes what the first one
                // added.
                if (viewModel.selectedFilterCategory.value?.keys?.contains(cashback?.displayName.toString()) == true) {
                    viewModel.removeFilterCategoryValue(
                        Pair(
                            cashback?.displayName.toString(),
                            cashback?.value.toString()
                        )
                    )
                } else {
                    viewModel.addFilterCategoryValue(
                        Pair(
                            cashback?.displayName.toString(),
                            cashback?.value.toString()
                        )
                    )
                }
                // Only this row's check mark is refreshed here; other rows change only when they
                // are bound again.
                binding.ivFilterChecked.isVisible =
                    viewModel.selectedFilterCategory.value?.keys?.contains(cashback?.displayName.toString()) == true
            }

        }
    }

    override fun onBindViewHolder(holder: UserPassbookFilterCategoryViewHolder, position: Int) {
        holder.bindFilterCategory(getItem(position), viewModel)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserPassbookFilterCategoryViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ItemUserPassbookFilterCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserPassbookFilterCategoryViewHolder(binding)
    }

}
