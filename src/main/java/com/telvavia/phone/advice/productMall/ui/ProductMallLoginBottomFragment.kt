package com.telvavia.phone.advice.productMall.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.ProductMallLoginInterface

/**
 * Asks a signed-out user to log in before using the mall (cart, wish list, buying). The login
 * button tells the host, which must implement ProductMallLoginInterface to hear it; the close
 * button only dismisses the sheet.
 */
class ProductMallLoginBottomFragment : BottomSheetDialogFragment() {
    private var listener: ProductMallLoginInterface? = null

    companion object {
        fun newInstance() = ProductMallLoginBottomFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProductMallLoginInterface) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.product_mall_login_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.mallLoginButton).setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onLoginClick()
                }
            })
        )
        view.findViewById<View>(R.id.mallLoginClose).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * commitAllowingStateLoss lets the sheet be shown after state has been saved without throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@ProductMallLoginBottomFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
