package com.telvavia.phone.advice.productMall.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProductMallCartBinding
import com.telvavia.phone.advice.productMall.ProductMallInfoDialog
import com.telvavia.phone.advice.productMall.adapters.ProductCartStockOutAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductExpressMallCartAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductExpressStockOutAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductMallCartAdapter
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.ui.ProductImageViewActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Extends the Hilt-generated base class directly, so injection runs in that base class's onCreate.
 */
@AndroidEntryPoint
class ProductMallCartActivity : Hilt_ProductMallCartActivity() {

    /**
     * The binding is nullable, and every view access uses ?., so calls made while it is null do
     * nothing.
     */
    private var binding : ProductMallCartBinding? = null

    private var productMallInfoDialog: ProductMallInfoDialog? = null

    private var productList: ArrayList<ListOfProductsItem>? = null
    private var cartStockOutList: ArrayList<ListOfProductsItem>? = null
    private var productMallCartData : Data? = null
    private var mallCartAdapter: ProductMallCartAdapter? = null
    private var mallCartStockOutAdapter: ProductCartStockOutAdapter? = null

    // express cart
    private var expressProductList: ArrayList<ExpressListOfProductsItem>? = ArrayList()
    private var expressStockOutList: ArrayList<ExpressListOfProductsItem>? = null
    private var expressProductMallCartData : ExpressData? = null
    private var expressMallCartAdapter: ProductExpressMallCartAdapter? = null
    private var expressMallStockOutAdapter: ProductExpressStockOutAdapter? = null

    /**
     * Any dialog still on screen is dismissed before it is replaced, so only one info dialog shows
     * at a time.
     */
    private fun productMallInfoDialog(message: String, type: String) {
        if (productMallInfoDialog != null && productMallInfoDialog?.isShowing == true) {
            productMallInfoDialog?.dismiss()
        }
        productMallInfoDialog = null
        productMallInfoDialog =
            ProductMallInfoDialog(
                this, message, type
            )
        productMallInfoDialog?.show()
    }


    /**
     * Both cart setups write the same two RecyclerViews, so whichever setup runs last owns the
     * layout manager and adapter of each view.
     */
    private fun setCartData() {
        binding?.cartRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Action codes from the adapter are 1 delete, 2 decrease, 3 increase, 4 images and 6
        // over-limit, and any other code is ignored. The position must index into productList,
        // because get() is called on it directly.
        mallCartAdapter = ProductMallCartAdapter(this, productList) { position, action ->
            when (action) {
                1 -> showDeleteProductDialog(position)
                // Sends the new absolute quantity rather than a delta: a quantity of 3 becomes 2.
                // Ids fall back to 0 when the cart data or item is null.
                2 -> callUpdateSingleQuantity(
                    productMallCartData?.shoppingCartId ?: 0,
                    productList?.get(position)?.shoppingCartItemId ?: 0,
                    productList?.get(position)?.productItemId ?: 0,
                    (productList?.get(position)?.quantity ?: 0) - 1
                )

                // A quantity of 3 becomes 4 here, and a null quantity is sent as 1.
                3 -> callUpdateSingleQuantity(
                    productMallCartData?.shoppingCartId ?: 0,
                    productList?.get(position)?.shoppingCartItemId ?: 0,
                    productList?.get(position)?.productItemId ?: 0,
                    (productList?.get(position)?.quantity ?: 0) + 1
                )

                4 -> {
                    // open image detail view
                    val assetList = arrayListOf<VisualAssetsItem>()
                    // Assets are copied into an ArrayList because putParcelableArrayListExtra only
                    // takes an ArrayList.
                    productList?.get(position)?.listOfVisualAsset?.let {
                        assetList.addAll(
                            it
                        )
                    }
                    // The image screen is opened only when there is at least one asset, so a tap
                    // on an item without images does nothing.
                    if (assetList.isNotEmpty()) {
                        startActivity(
                            Intent(
                                this@ProductMallCartActivity, ProductImageViewActivity::class.java
                            ).putParcelableArrayListExtra("imagesAssets", assetList)
                        )
                    }
                }
                6 -> {
                    // quantity error
                    showSnackBar("You can only order a maximum of ${productList?.get(position)?.productStockQuantity} items.", 2)
                }
            }
        }
        binding?.cartRecyclerView?.adapter = mallCartAdapter
    }

    private fun setCartStockOutData() {
        binding?.stockOutRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Codes are 1 open details, 2 open the mall list and 3 delete, and the position indexes
        // cartStockOutList.
        mallCartStockOutAdapter = ProductCartStockOutAdapter(this, cartStockOutList) { position, i ->
            when (i) {
                1 -> {
                    //click on item view to product detail view
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity, ProductMallDetailsActivity::class.java
                        ).putExtra("productItemId", cartStockOutList?.get(position)?.productItemId)
                            .putExtra(
                                "productItemUnitMappingId",
                                cartStockOutList?.get(position)?.productItemUnitMappingId
                            )
                    )
                }
                2 -> {
                    // open mall list for this product
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity, YogiMallListActivity::class.java
                        ).putExtra("isFromProductDetail", true)
                            .putExtra("productItemId", cartStockOutList?.get(position)?.productItemId)
                            .putExtra(
                                "productUnitMappingItemId",
                                cartStockOutList?.get(position)?.productItemUnitMappingId
                            )
                    )
                }
                3 -> {
                    // delete cart item dialog
                    showDeleteStockProductDialog(position)
                }
            }
        }
        binding?.stockOutRecyclerView?.adapter = mallCartStockOutAdapter
    }

    // express
    private fun setExpressCartData() {
        binding?.cartRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Uses the same action codes as the regular cart, with expressCartId and expressCartItemId
        // in place of the shopping cart ids.
        expressMallCartAdapter = ProductExpressMallCartAdapter(this, expressProductList) { position, action ->
            when (action) {
                1 -> showDeleteProductDialog(position)
                // Sends the new absolute quantity: a quantity of 2 becomes 1, and a null quantity
                // is sent as -1.
                2 -> callExpressUpdateSingleQuantity(
                    expressProductMallCartData?.expressCartId ?: 0,
                    expressProductList?.get(position)?.expressCartItemId ?: 0,
                    expressProductList?.get(position)?.productItemId ?: 0,
                    (expressProductList?.get(position)?.quantity ?: 0) - 1
                )

                3 -> callExpressUpdateSingleQuantity(
                    expressProductMallCartData?.expressCartId ?: 0,
                    expressProductList?.get(position)?.expressCartItemId ?: 0,
                    expressProductList?.get(position)?.productItemId ?: 0,
                    (expressProductList?.get(position)?.quantity ?: 0) + 1
                )

                4 -> {
                    // open image detail view
                    val assetList = arrayListOf<VisualAssetsItem>()
                    expressProductList?.get(position)?.listOfVisualAsset?.let {
                        assetList.addAll(
                            it
                        )
                    }
                    if (assetList.isNotEmpty()) {
                        startActivity(
                            Intent(
                                this@ProductMallCartActivity, ProductImageViewActivity::class.java
                            ).putParcelableArrayListExtra("imagesAssets", assetList)
                        )
                    }
                }
                6 -> {
                    // quantity error
                    showSnackBar("You can only order a maximum of ${expressProductList?.get(position)?.productStockQuantity} items.", 2)
                }
            }
        }
        binding?.cartRecyclerView?.adapter = expressMallCartAdapter
    }


    private fun setExpressStockOutCartData() {
        binding?.stockOutRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        expressMallStockOutAdapter = ProductExpressStockOutAdapter(this, expressStockOutList) { position, i ->
            when (i) {
                1 -> {
                    //click on item view to product detail view
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity, ProductMallDetailsActivity::class.java
                        ).putExtra("productItemId", expressStockOutList?.get(position)?.productItemId)
                            .putExtra(
                                "productItemUnitMappingId",
                                expressStockOutList?.get(position)?.productItemUnitMappingId
                            )
                    )
                }
                2 -> {
                    // open mall list for this product
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity, YogiMallListActivity::class.java
                        ).putExtra("isFromProductDetail", true)
                            .putExtra("productItemId", expressStockOutList?.get(position)?.productItemId)
                            .putExtra(
                                "productUnitMappingItemId",
                                expressStockOutList?.get(position)?.productItemUnitMappingId
                            )
                    )
                }
                3 -> {
                    // delete cart item dialog
                    showDeleteStockProductDialog(position)
                }
            }
        }
        binding?.stockOutRecyclerView?.adapter = expressMallStockOutAdapter
    }
}
