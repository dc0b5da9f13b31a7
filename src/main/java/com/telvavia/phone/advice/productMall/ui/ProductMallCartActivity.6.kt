package com.telvavia.phone.advice.productMall.ui

import app.binding.ProductMallCartBinding
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.ui.DeleteProductDialog
import com.telvavia.phone.advice.utils.AdviceUtils
import app.datetime.CleverTapApi
import app.preferences.AppPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductMallCartActivity : Hilt_ProductMallCartActivity() {
    private var binding: ProductMallCartBinding? = null
    private var deleteProductDialog: DeleteProductDialog? = null
    private var productMallCartData: Data? = null
    private var expressProductMallCartData: ExpressData? = null
    private var productList: ArrayList<ListOfProductsItem>? = null
    /**
     * Unlike the other lists, this one starts empty, so the express branch never sees a null list
     * before data arrives.
     */
    private var expressProductList: ArrayList<ExpressListOfProductsItem>? = ArrayList()
    private var cartStockOutList: ArrayList<ListOfProductsItem>? = null
    private var expressStockOutList: ArrayList<ExpressListOfProductsItem>? = null
    private val productBookingViewModel: ProductBookingViewModel by viewModels()

    private var itemRemoveFromOutofStockCart = false
    internal var isFromExpress: Boolean = false
    private var expressCartId = 0
    private val handler = Handler()
    private var snackBar: Snackbar? = null
    private var itemRemovePosition = 0

    internal var versionName: String? = null
    internal var cleverTapApi: CleverTapApi? = null

    private fun showDeleteProductDialog(position: Int) {
        // Records which row is pending removal, and the flag below marks it as coming from the
        // in-stock list.
        itemRemovePosition = position
        itemRemoveFromOutofStockCart = false
        val headers: MutableMap<String, Any> = b_2.l(
            "ButtonName",
            "DeleteIcon",
            "Platform",
            "Android"
        )
        if (!versionName.isNullOrEmpty()) {
            // AppVersion is sent as a number, so versionName must parse as a Double; "7.5" is sent
            // as 7.5.
            headers["AppVersion"] = versionName!!.toDouble()
        }
        if (isFromExpress) {
            headers["screen"] = "MyExpressCart"
        } else {
            headers["screen"] = "MyCart"
        }
        cleverTapApi?.pushEvent("ButtonClicked", headers)
        // A still-showing earlier dialog is closed before its reference is replaced, so only one
        // delete dialog is tracked at a time; the dismiss is skipped once the activity is
        // finishing.
        if (deleteProductDialog != null && deleteProductDialog?.isShowing == true) {
            if (!this.isFinishing)
                deleteProductDialog!!.dismiss()
        }
        // isFromExpress decides which list position indexes; get throws if position is past the
        // list end, and a null list gives an empty product name.
        deleteProductDialog = DeleteProductDialog(
            this@ProductMallCartActivity,
            if (isFromExpress) {
                expressProductList?.get(position)?.productName ?: ""
            } else {
                productList?.get(position)?.productName ?: ""
            },
            false
        ) { type -> onDeleteProductDialogAction(position, type) }
        deleteProductDialog!!.show()
    }

    private fun showDeleteStockProductDialog(position: Int) {
        // Same row record as the in-stock dialog, but the flag marks the out-of-stock list, so the
        // same position can mean a different product.
        itemRemovePosition = position
        itemRemoveFromOutofStockCart = true
        val headers: MutableMap<String, Any> = b_2.l(
            "ButtonName",
            "DeleteIcon",
            "Platform",
            "Android"
        )
        if (!versionName.isNullOrEmpty()) {
            headers["AppVersion"] = versionName!!.toDouble()
        }
        if (isFromExpress) {
            headers["screen"] = "MyExpressCart"
        } else {
            headers["screen"] = "MyCart"
        }
        cleverTapApi?.pushEvent("ButtonClicked", headers)
        if (deleteProductDialog != null && deleteProductDialog?.isShowing == true) {
            if (!this.isFinishing)
                deleteProductDialog!!.dismiss()
        }
        deleteProductDialog = DeleteProductDialog(
            this@ProductMallCartActivity,
            if (isFromExpress) {
                expressStockOutList?.get(position)?.productName ?: ""
            } else {
                cartStockOutList?.get(position)?.productName ?: ""
            },
            false
        ) { type -> onDeleteStockProductDialogAction(position, type) }
        deleteProductDialog!!.show()
    }

    // 0 and 1 close the dialog, 2 confirms the removal
    private fun onDeleteProductDialogAction(position: Int, type: Int) {
        when (type) {
            0, 1 -> {
                if (deleteProductDialog != null && deleteProductDialog!!.isShowing) {
                    if (!this.isFinishing)
                        deleteProductDialog!!.dismiss()
                }
            }

            // A missing cart or item sends 0 for that id instead of skipping the call.
            2 -> {
                if (AdviceUtils.isNetworkAvailable) {
                    if (isFromExpress) {
                        callRemoveExpressProductFromCart(
                            expressProductMallCartData?.expressCartId ?: 0,
                            expressProductList?.get(position)?.productItemId ?: 0,
                            expressProductList?.get(position)?.expressCartItemId ?: 0
                        )
                    } else {
                        callRemoveProductFromCart(
                            productMallCartData?.shoppingCartId ?: 0,
                            productList?.get(position)?.productItemId ?: 0,
                            productList?.get(position)?.shoppingCartItemId ?: 0
                        )
                    }
                } else {
                    // Style 3 tints the snackbar with color_364926.
                    showSnackBar("Please check your internet connection.", 3)
                }
            }
        }
    }

    /**
     * Mirrors onDeleteProductDialogAction but reads the out-of-stock lists, so positions must come
     * from those lists.
     */
    private fun onDeleteStockProductDialogAction(
        position: Int,
        type: Int
    ) {
        when (type) {
            0, 1 -> {
                if (deleteProductDialog != null && deleteProductDialog!!.isShowing) {
                    if (!this.isFinishing)
                        deleteProductDialog!!.dismiss()
                }
            }

            2 -> {
                if (AdviceUtils.isNetworkAvailable) {
                    if (isFromExpress) {
                        callRemoveExpressProductFromCart(
                            expressProductMallCartData?.expressCartId ?: 0,
                            expressStockOutList?.get(position)?.productItemId ?: 0,
                            expressStockOutList?.get(position)?.expressCartItemId ?: 0
                        )
                    } else {
                        callRemoveProductFromCart(
                            productMallCartData?.shoppingCartId ?: 0,
                            cartStockOutList?.get(position)?.productItemId ?: 0,
                            cartStockOutList?.get(position)?.shoppingCartItemId ?: 0
                        )
                    }
                } else {
                    showSnackBar("Please check your internet connection.", 3)
                }
            }
        }
    }

    /**
     * true hides the cart and footer and shows the three empty-cart views; false does the reverse,
     * so exactly one of the two groups is visible.
     */
    private fun showEmptyData(isShow: Boolean) {
        if (isShow) {
            binding?.cartLayout?.visibility = View.GONE
            binding?.cartFooter?.visibility = View.GONE
            binding?.emptyCartImage?.visibility = View.VISIBLE
            binding?.emptyCartView?.visibility = View.VISIBLE
            binding?.emptyCartActionView?.visibility = View.VISIBLE
        } else {
            binding?.cartLayout?.visibility = View.VISIBLE
            binding?.cartFooter?.visibility = View.VISIBLE
            binding?.emptyCartImage?.visibility = View.GONE
            binding?.emptyCartView?.visibility = View.GONE
            binding?.emptyCartActionView?.visibility = View.GONE
        }
    }

    /**
     * isSuccess picks the tint: 1 red, 2 cash-back colour, 3 color_364926; any other value keeps
     * the default. A null message shows nothing.
     */
    private fun showSnackBar(message: String?, isSuccess: Int) {
        if (message != null) {
            // The previous snackbar is dismissed first so messages never stack; its pending
            // delayed dismiss still runs later on that old snackbar.
            snackBar?.dismiss()
            binding?.let {
                val snackbar = Snackbar.make(it.cartRecyclerView, message, Snackbar.LENGTH_INDEFINITE)
                // the indefinite snackbar is dismissed after two seconds
                handler.postDelayed({ dismissSnackbar(snackbar) }, 2000)
                snackBar = snackbar
                when (isSuccess) {
                    1 -> {
                        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.color_red))
                    }

                    2 -> {
                        snackbar.setBackgroundTint(
                            ContextCompat.getColor(this, R.color.colorCashBack)
                        )
                    }

                    3 -> {
                        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.color_364926))
                    }
                }
                // Shows the snackbar just stored in the field, which is the one built above.
                snackBar?.show()
            }
        }
    }

    private fun dismissSnackbar(snackbar: Snackbar) {
        snackbar.dismiss()
    }

    private fun yogiMallExpressCartDataSummary() {
        var selectedLanguageId = AppPreferences.getSelectedLanguageId(this@ProductMallCartActivity)
        // An unset or empty language falls back to "EN" for the summary request.
        if (selectedLanguageId.isNullOrEmpty()) {
            selectedLanguageId = "EN"
        } else {
            selectedLanguageId = AppPreferences.getSelectedLanguageId(this@ProductMallCartActivity)
        }
        productBookingViewModel.yogiMallExpressCartDataSummary(
            AdviceUtils.getBearerToken(this@ProductMallCartActivity),
            selectedLanguageId!!, expressCartId, AppPreferences.getCountryShortName(
                this@ProductMallCartActivity
            )
        )
    }

    override fun onBackPressed() {
        val headers: MutableMap<String, Any> = b_2.l(
            "ButtonName",
            "BackPress",
            "Platform",
            "Android"
        )
        if (!versionName.isNullOrEmpty()) {
            headers["AppVersion"] = versionName!!.toDouble()
        }
        if (isFromExpress) {
            headers["screen"] = "MyExpressCart"

        } else {
            headers["screen"] = "MyCart"
        }
        // The event is pushed before super.onBackPressed so it is sent while the activity is still
        // open.
        cleverTapApi?.pushEvent("ButtonClicked", headers)
        super.onBackPressed()
    }
}
