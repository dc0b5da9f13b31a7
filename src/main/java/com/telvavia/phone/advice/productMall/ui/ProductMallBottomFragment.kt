/*
 * Bottom sheet that lists product categories in a three-column grid, marks the one the user taps
 * as selected and reports taps to the host. onAttach keeps the host as listener if it implements
 * ProductMallBottomInterface. onViewCreated reads the category list from the arguments, builds the
 * adapter and wires the close button. show adds the sheet through a transaction that tolerates
 * state loss.
 */
package com.telvavia.phone.advice.productMall.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.ProductMallBottomInterface
import com.telvavia.phone.advice.productMall.adapters.ProductBottomCategoryAdapter
import com.telvavia.phone.advice.productMall.apiCalls.productMall.CategoryLookupItem
import app.binding.ProductMallBottomBinding
import reporting.CrashReporter

class ProductMallBottomFragment  : BottomSheetDialogFragment() {
    private var binding: ProductMallBottomBinding?=null
    private var listener: ProductMallBottomInterface? = null
    private lateinit var categoryLookup: ArrayList<CategoryLookupItem>
    private var categoryAdapter: ProductBottomCategoryAdapter? = null

    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }
    companion object{
        /**
         * Back presses and outside touches cannot cancel the sheet. The arguments bundle starts
         * empty, so a categoryLookup list exists only if it is put into the arguments after
         * creation.
         */
        fun newInstance() = ProductMallBottomFragment().apply {
            isCancelable=false
            val args = Bundle()
            arguments = args
        }

    }

    override fun onAttach(context: Context) {
        try {
            // If the host does not implement the interface, listener stays null and category taps
            // and close taps do nothing.
            if (context is ProductMallBottomInterface) {
                this.listener = context
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.product_mall_bottom, container, false)
        binding= ProductMallBottomBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {

            // Passes an empty Bundle and the dialog's event name to the analytics instance.
            mFirebaseAnalytics.a(
                Bundle(),
                "AyMall_category_dialog")

            arguments?.let { args ->
                this.categoryLookup =
                    args.getParcelableArrayList<CategoryLookupItem>("categoryLookup") ?: arrayListOf()
            }

            binding?.rvCategory?.layoutManager= GridLayoutManager(it,3)

            categoryAdapter =
                ProductBottomCategoryAdapter(categoryLookup) { pos ->
                    categoryLookup.forEach {
                        it.isSelected=false
                    }
                    categoryLookup[pos].isSelected=true
                    categoryAdapter?.notifyDataSetChanged()
                    listener?.onProductItemClick(pos)

                }

            binding?.rvCategory?.adapter=categoryAdapter
            binding?.ivClose?.setOnClickListener(
                OnSingleClickListener.wrap(
                    object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {

                    // The sheet does not dismiss itself here and leaves closing to the listener.
                    listener?.onProductBottomClose()}
            }))

            val layoutParams: ViewGroup.LayoutParams?=binding?.rvCategory?.layoutParams
            // Sets the grid height to 45% of the screen height, so a screen 2000 px tall gives 900
            // px.
            layoutParams?.height= (resources.displayMetrics.heightPixels * 0.45).toInt()
            binding?.rvCategory?.layoutParams=layoutParams

        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@ProductMallBottomFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            // If the transaction throws IllegalStateException, the sheet is not added and the
            // exception is reported instead of crashing the app.
            CrashReporter.getInstance().recordException(e)
        }
    }

}
