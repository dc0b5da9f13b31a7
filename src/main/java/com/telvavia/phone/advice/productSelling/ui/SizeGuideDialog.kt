/*
 * Runs a ring-size lookup dialog. The find button checks the typed measure and asks
 * ProductBookingViewModel for a size. The view model's ring-size LiveData then drives the result
 * text, the choose button and measuredSizeId. The choose button passes the size id from the last
 * successful answer, together with the three ids stored in the arguments, to the listener. The
 * listener lives only in a field set by newInstance, while the ids live in the fragment arguments.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import app.preferences.AppPreferences
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.interfaces.SizeGuideInterface
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ring size guide of a product: the user enters the inner diameter of a ring that fits (in
 * mm), the backend answers the matching ring size, and choosing it tells the listener the size's
 * feature id, so the product screen selects that size.
 */
@AndroidEntryPoint
class SizeGuideDialog : Hilt_SizeGuideDialog() {

    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    private var listener: SizeGuideInterface? = null
    private var measuredSizeId: Int? = null

    /**
     * Each id is read from the arguments on every access. A missing bundle or key gives 0.
     */
    private val productItemId: Int
        get() = arguments?.getInt("productItemId") ?: 0
    private val astrologerUpSellProductDetailId: Int
        get() = arguments?.getInt("astrologerUpSellProductDetailId") ?: 0
    private val shoppingCartItemId: Int
        get() = arguments?.getInt("shoppingCartItemId") ?: 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_size_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val measureInput = view.findViewById<EditText>(R.id.sizeGuideMeasureInput)
        val resultText = view.findViewById<TextView>(R.id.sizeGuideResultText)
        val chooseButton = view.findViewById<Button>(R.id.sizeGuideChooseButton)
        // The choose button starts hidden, and only a success that carries data shows it, so
        // nothing can be chosen before a lookup.
        chooseButton.visibility = View.GONE

        view.findViewById<ImageView>(R.id.sizeGuideCloseButton).setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.findViewById<Button>(R.id.sizeGuideFindButton).setOnClickListener {
            // Blank or non-numeric text gives null. For example, " 17.5 " parses to 17.5, "abc"
            // gives null, and "-2" parses but is rejected by the check below.
            val value = measureInput.text.toString().trim().toDoubleOrNull()
            if (value == null || value <= 0.0) {
                measureInput.error = getString(R.string.enter_valid_ring_measure)
                return@setOnClickListener
            }
            // Once the dialog is detached from its activity, no request is sent and the click does
            // nothing.
            val context = activity ?: return@setOnClickListener
            // A missing or empty stored language id falls back to "EN". The preference is read a
            // second time for the value itself.
            val lang = if (!AppPreferences.getSelectedLanguageId(context).isNullOrEmpty()) {
                AppPreferences.getSelectedLanguageId(context)
            } else {
                "EN"
            }
            // The answer is not returned here; it arrives through the LiveData observed below.
            productBookingViewModel.getRingSize(AdviceUtils.getTokenHeader(context), lang, value)
        }
        chooseButton.setOnClickListener {
            // Nothing happens until a lookup succeeds, because measuredSizeId is null before that
            // and is cleared by any empty or failed answer.
            measuredSizeId?.let { sizeId ->
                listener?.onMeasureRingSizeClick(
                    sizeId,
                    productItemId,
                    astrologerUpSellProductDetailId,
                    shoppingCartItemId
                )
            }
        }

        // The observer is bound to viewLifecycleOwner, so it stops with the dialog's view rather
        // than with the fragment.
        productBookingViewModel.getGetRingSizeResponse().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Success -> {
                    // A success whose body has no data shows the server's message instead. If the
                    // message is also missing, the text is empty.
                    val data = state.data?.data
                    if (data != null) {
                        measuredSizeId = data.productOtherFeatureId
                        // ringSize fills the placeholder of your_ring_size, and a null size fills
                        // it with an empty string.
                        resultText.text = getString(R.string.your_ring_size, data.ringSize ?: "")
                        chooseButton.visibility = View.VISIBLE
                    } else {
                        measuredSizeId = null
                        resultText.text = state.data?.message ?: ""
                        chooseButton.visibility = View.GONE
                    }
                }
                is ApiState.Error -> {
                    // An error clears the remembered id, so a size from an earlier lookup cannot
                    // be chosen after a failed one.
                    measuredSizeId = null
                    chooseButton.visibility = View.GONE
                    Toast.makeText(activity, state.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    // Commits allowing state loss so showing after the state is saved does not crash
    override fun show(manager: FragmentManager, tag: String?) {
        // If adding the fragment throws IllegalStateException, the exception is recorded to
        // Crashlytics instead of crashing, and the dialog simply does not appear.
        try {
            manager.beginTransaction().apply {
                add(this@SizeGuideDialog, tag)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        fun newInstance(
            listener: SizeGuideInterface,
            productItemId: Int,
            astrologerUpSellProductDetailId: Int,
            shoppingCartItemId: Int
        ): SizeGuideDialog {
            // The listener is set directly on the instance, while the ids go into the arguments,
            // which the fragment keeps when the system recreates it.
            val dialog = SizeGuideDialog()
            dialog.listener = listener
            dialog.arguments = Bundle().apply {
                putInt("productItemId", productItemId)
                putInt("astrologerUpSellProductDetailId", astrologerUpSellProductDetailId)
                putInt("shoppingCartItemId", shoppingCartItemId)
            }
            return dialog
        }
    }
}
