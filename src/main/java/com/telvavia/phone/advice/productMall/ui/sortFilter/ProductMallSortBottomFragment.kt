/*
 * Bottom sheet that lets the user pick one product sort option or clear the current one.
 * newInstance packs the options into the fragment arguments. onViewCreated reads them back and
 * passes them through AdviceUtils.convertSortData. When the result is non-empty, it builds a
 * ProductMallSortAdapter over that same listSort. The fragment keeps the selection state in
 * listSort, updates it on each tap, refreshes the adapter and reports the result to the host if
 * the host implements ProductMallSortInterface.
 */
package com.telvavia.phone.advice.productMall.ui.sortFilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LinearRecyclerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.productMall.ProductMallSortInterface
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductSortLookupsItem
import com.telvavia.phone.advice.utils.AdviceUtils
import reporting.CrashReporter

class ProductMallSortBottomFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_SORT_OPTION = "arg_sort_option"

        /**
         * Keeping the list in the arguments lets it come back when the framework recreates the
         * fragment.
         */
        fun newInstance(listSort:ArrayList<ProductSortLookupsItem>): ProductMallSortBottomFragment {
            val fragment = ProductMallSortBottomFragment()
            fragment.isCancelable = true

            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_SORT_OPTION, listSort)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var sortAdapter:ProductMallSortAdapter? = null
    private var listSort: ArrayList<ProductSortLookupsItem> = arrayListOf()
    private var binding: LinearRecyclerBinding? = null

    private var listener: ProductMallSortInterface? = null

    /**
     * The listener is set only when the host context implements ProductMallSortInterface.
     * Otherwise taps still update the sheet, but nothing is reported.
     */
    override fun onAttach(context: Context) {
        try {
            if (context is ProductMallSortInterface) {
                listener = context
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.linear_recycler, container, false)
        binding = LinearRecyclerBinding.bind(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            isCancelable = true

            // Any exception while reading or converting the arguments is ignored. listSort then
            // stays empty, so no adapter is attached and the sheet shows no options.
            try{
                arguments?.let { mBundle ->

                    mBundle.getParcelableArrayList<ProductSortLookupsItem>(ARG_SORT_OPTION)?.let {
                        if(it.isNotEmpty()){
                            listSort = AdviceUtils.convertSortData(it)
                        }
                    }
                }
            } catch (e: Exception){}

            if(listSort.isNotEmpty()){
                setSortRecyclerView()
            }
        }
    }

    private fun setSortRecyclerView(){
        activity?.let {
            binding?.listView?.layoutManager = LinearLayoutManager(it)

            // Tapping the selected option clears it; otherwise it becomes the only selected one
            sortAdapter = ProductMallSortAdapter(listSort){position ->
                if(listSort[position].isSelected) {
                    listSort[position].isSelected = false
                    sortAdapter?.notifyItemChanged(position)
                    listener?.onSortItemClick(position, false)
                } else {

                    // The previously selected row is not tracked, so every flag is cleared and the
                    // whole list is redrawn. Example: if option 1 is selected and option 3 is
                    // tapped, 1 is cleared, 3 is set and (3, true) is reported.
                    listSort.forEachIndexed { index, catItem ->
                        listSort[index].isSelected = false
                    }
                    listSort[position].isSelected = true

                    sortAdapter?.notifyDataSetChanged()
                    listener?.onSortItemClick(position, true)
                }
            }
            binding?.listView?.adapter = sortAdapter
        }
    }

    /**
     * The sheet is added in a transaction committed with commitAllowingStateLoss, so showing it
     * after the host has saved its state does not throw. Any IllegalStateException that is raised
     * is logged instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().logException(e)
        }
    }

}
