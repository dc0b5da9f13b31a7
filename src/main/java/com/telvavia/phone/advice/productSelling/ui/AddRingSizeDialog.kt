/*
 * Bottom-sheet picker for a product size, shown as a fixed dialog whose host activity receives
 * every result through AddRingSizeInterface. onViewCreated reads all inputs from the arguments
 * bundle, fills the titles and the optional add-on card, and builds the spinner. Spinner entry 0
 * is a free-size placeholder, and entries 1..n mirror productItemList. The spinner's selection
 * listener keeps selectedItemPosition current, and submit turns it back into a productSizeId. The
 * dialog never dismisses itself: the cross, size-guide and submit clicks only notify the listener.
 */
package com.telvavia.phone.advice.productSelling.ui

import app.binding.AddRingSizeBinding
import crash.CrashReporter
import com.instabug.bug.SharedHelpers

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.adapter.ProductSellingSpinnerAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductSizes
import com.telvavia.phone.advice.productSelling.interfaces.AddRingSizeInterface

class AddRingSizeDialog : BottomSheetDialogFragment() {
    private var binding: AddRingSizeBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Set in onAttach from the host context, which must implement AddRingSizeInterface; if the
     * cast fails, the failure is only printed and the property stays unset.
     */
    lateinit var listener: AddRingSizeInterface
    /**
     * Spinner position, not a list index: 0 is the placeholder, and n maps to productItemList[n -
     * 1].
     */
    var selectedItemPosition = 0

    companion object {
        fun newInstance(): AddRingSizeDialog {
            val args = Bundle()
            val fragment = AddRingSizeDialog()
            // Not cancelable, so back press and outside touches do not close it; closing is left
            // to the listener's cross handling.
            fragment.isCancelable = false
            // Starts empty; the keys read in onViewCreated must be put in it before the view is
            // created, or each id falls back to 0 and each string to null.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        try {
            listener = context as AddRingSizeInterface
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddRingSizeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "add_ring_size_dialog") }
        }
        val productCategoryName = arguments?.getString("productCategoryName")
        val productFeatureValue = arguments?.getString("productFeatureValue")
        // getInt returns 0 for a missing key, and the safe call gives null when there are no
        // arguments, which the callbacks turn into 0 again.
        val productItemId = arguments?.getInt("productItemId", 0)
        val shoppingCartItemId = arguments?.getInt("shoppingCartItemId", 0)
        val astrologerUpSellProductDetailId = arguments?.getInt("astrologerUpSellProductDetailId", 0)
        val addOnProductName = arguments?.getString("addOnProductName")
        val productItemList = arguments?.getParcelableArrayList<ListOfProductSizes>("productItemList")
        binding?.addSizeTitle?.let {
            SharedHelpers.setLabelledValue(
                "Add ",
                productCategoryName,
                it
            )
        }
        binding?.selectSizeText?.let {
            SharedHelpers.setLabelledValue(
                "Select ",
                productCategoryName,
                it
            )
        }
        binding?.sizeGuideText?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding?.sizeGuideText?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.onSizeGuideClick(
                    productItemId ?: 0,
                    astrologerUpSellProductDetailId ?: 0,
                    shoppingCartItemId ?: 0
                )
            }

        }))
        // A null or empty add-on name hides both the label and its card.
        if (addOnProductName.isNullOrEmpty()) {
            binding?.addOnProductLabel?.visibility = View.GONE
            binding?.addOnProductCard?.visibility = View.GONE
        } else {
            binding?.addOnProductLabel?.visibility = View.VISIBLE
            binding?.addOnProductCard?.visibility = View.VISIBLE
            binding?.addOnProductNameText?.text = addOnProductName
        }
        binding?.crossImage?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.onCrossClick()
            }
        }))
        binding?.submitButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                var productSizeId = 0
                // Position 0 is the placeholder and sends productSizeId 0; any other position
                // indexes the list one lower, so with sizes of ids 11 and 12, position 2 sends 12.
                if (selectedItemPosition != 0) {
                    productSizeId = productItemList?.get(selectedItemPosition - 1)?.productSizeId ?: 0
                }
                listener.onSubmitClick(
                    productSizeId,
                    productItemId ?: 0,
                    astrologerUpSellProductDetailId ?: 0,
                    shoppingCartItemId ?: 0
                )
            }
        }))

        setSizeSpinner(productCategoryName, productItemList,productFeatureValue)
    }


    private fun setSizeSpinner(
        productCategoryName: String?,
        productItemList: ArrayList<ListOfProductSizes>?,
        productFeatureValue: String?
    ) {
        val listSpinner = ArrayList<String>()
        // The placeholder takes spinner slot 0, which shifts every size one slot up from its
        // productItemList index.
        listSpinner.add("Free $productCategoryName")
        productItemList?.forEach {
            val text = "${it.productSizeValue} ${it.shortName}"
            listSpinner.add(text)
        }
        val adapter = ProductSellingSpinnerAdapter(requireContext(), listSpinner)
        binding?.sizeSpinner?.adapter = adapter

        // An empty value or "0" means no preselected size; otherwise the size whose productSizeId
        // matches the string is selected at index + 1, so value "12" against ids 11 and 12 selects
        // position 2.
        if (!productFeatureValue.isNullOrEmpty() && productFeatureValue != "0") {
            productItemList?.forEachIndexed {index,it ->
                if (productFeatureValue == it.productSizeId.toString()) {
                    binding?.sizeSpinner?.setSelection(index + 1)
                }
            }
        }
        
        binding?.sizeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Within this class this is the only place selectedItemPosition changes, so submit
                // sends whatever the spinner last reported.
                selectedItemPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Adds the fragment with commitAllowingStateLoss, so showing it after the host saved
            // its state does not throw; any IllegalStateException still raised is recorded instead
            // of crashing.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().recordException(e)
        }
    }
}
