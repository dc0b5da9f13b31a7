/*
 * Shows a non-cancelable, bottom-anchored dialog that lists order-history filter options and lets
 * the user pick one status to hand back to the caller. onCreate sets up the window, inflates the
 * layout and reports the screen. It also wires a RecyclerView adapter whose click callback flags
 * the tapped item and stores its orderStatusId in selectedId. Apply passes selectedId to the
 * ProductHistoryFilterInterface only after a tap, clear reports a reset, and close just dismisses.
 * The isSelected flags are changed in place on the passed list, so the caller's list keeps the
 * selection after the dialog closes.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProductHistoryFilterBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.adapter.ProductHistoryFilterAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.OrderHistoryFilterResponse
import com.telvavia.phone.advice.productSelling.interfaces.FilterClickInterface
import com.telvavia.phone.advice.productSelling.interfaces.ProductHistoryFilterInterface

class ProductHistoryFilterDialog(
    var mContext: Context,
    private val listItem: ArrayList<OrderHistoryFilterResponse>,
    var listener: ProductHistoryFilterInterface
) : AlertDialog(mContext) {

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var binding: ProductHistoryFilterBinding
    lateinit var adapter: ProductHistoryFilterAdapter
    /**
     * -1 means no item has been tapped in this dialog instance, even if an item in listItem
     * already has isSelected set; apply refuses to proceed while it stays -1.
     */
    private var selectedId = -1

     override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // With both calls, back presses and outside taps do nothing; only close, clear or apply
        // dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        /*** for bottom sheet layout params **/
        val window = window
        if (window != null) {
            val lp = window.attributes
            window.attributes.windowAnimations = R.style.DialogAnimation
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            lp.gravity = Gravity.BOTTOM
            window.decorView.setPadding(0, 0, 0, 0)
            lp.copyFrom(window.attributes)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back makes the window apply the bottom gravity and the
            // full-width, content-height size.
            window.attributes = lp
        }

        /**** bottom sheet view ****/
        val view: View = layoutInflater.inflate(R.layout.product_history_filter, null, false)
        binding = ProductHistoryFilterBinding.bind(view)
        val instance = FirebaseAnalytics.getInstance(mContext)
        mFirebaseAnalytics = instance
        // The screen is reported only when an analytics instance was obtained.
        if (instance != null) {
            InstabugReporter.reportScreen(instance, "Product_History_Filter_Dialog")
        }

        setContentView(binding.root)

        val layoutManager = LinearLayoutManager(context)
        binding.filterRV.layoutManager = layoutManager
        adapter = ProductHistoryFilterAdapter(
            mContext,
            listItem,
            object : FilterClickInterface {
                // Example: with item 0 selected, tapping item 2 clears every flag, flags item 2
                // and stores its status id. Tapping an item that is already selected keeps it
                // selected rather than toggling it off.
                override fun onFilterClick(position: Int) {
                    selectedId = listItem[position].orderStatusId
                    if (!listItem[position].isSelected) {
                        for (response in listItem) {
                            response.isSelected = false
                        }
                        listItem[position].isSelected = true
                    }
                    // Rebinds every row because flags on several items may have changed.
                    adapter.notifyDataSetChanged()
                }
            }
        )
        binding.filterRV.adapter = adapter

        binding.close.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dismiss()
            }
        }))

        binding.clear.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The listener is notified before dismissing, and the isSelected flags in listItem
                // are left as they were.
                listener.onClearFilterClick()
                dismiss()
            }
        }))

        binding.apply.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (selectedId != -1) {
                    listener.onApplyFilterClick(selectedId)
                    dismiss()
                } else {
                    Toast.makeText(mContext, "Please select filter option.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }))
    }
}
