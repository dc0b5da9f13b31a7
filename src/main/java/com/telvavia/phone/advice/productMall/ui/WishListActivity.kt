/*
 * Shows the signed-in user's wishlist as two lists, in-stock and out-of-stock items, and lets them
 * add in-stock items to the cart, remove single items, or clear every out-of-stock item. Each
 * action builds a JSON body and calls a method on ProductBookingViewModel. The results come back
 * through LiveData streams that observer() subscribes to. Those observers change the two
 * ArrayLists in place, notify the adapters that share them, update the shared cart badge count and
 * push analytics events. Row positions are saved in fields before each request because the
 * response observers read the affected item back from those indices.
 */
package com.telvavia.phone.advice.productMall.ui

import app.analytics.FacebookEvent
import app.binding.ListScreenBinding
import app.datetime.CleverTapApi
import app.preferences.AppPreferences
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productMall.ProductMallLoginInterface
import com.telvavia.phone.advice.productMall.adapters.ProductMallWishListAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductStockOutAdapter
import com.telvavia.phone.advice.productMall.apiCalls.ayWishList.ObjInStockItemsItem
import com.telvavia.phone.advice.productSelling.ui.DeleteProductDialog
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils

/**
 * Also implements ProductMallLoginInterface, so the login bottom sheet shown by callLoginDialog
 * can call onLoginClick on this activity.
 */
class WishListActivity : Hilt_WishListActivity(), ProductMallLoginInterface {
    private var binding: ListScreenBinding? = null
    private var wishListAdapter: ProductMallWishListAdapter? = null
    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    /**
     * The adapters are built around this exact instance and only ever see in-place clear, addAll
     * and removeAt calls. Assigning a new list here would leave the adapters showing the old one.
     */
    private var inStockWishList: ArrayList<ObjInStockItemsItem>? = ArrayList()
    private var stockOutWishList: ArrayList<ObjInStockItemsItem>? = ArrayList()
    private var removeProductDialog: DeleteProductDialog? = null
    /**
     * Tied to the main looper, so the delayed snackbar dismissals in showSnackBar run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var snackBar: Snackbar? = null
    /**
     * Row index of the item sent to add-to-cart, or -1 before any request. The addCartResponse
     * observer and adjustProductAddToCart read the item back from this index.
     */
    private var addInCartPosition = -1
    /**
     * Index in inStockWishList of the item being removed, set by callRemoveFromWishList and read
     * when removeWishListResponse succeeds.
     */
    private var removeWishListPosition = -1
    /**
     * Same as removeWishListPosition, but it indexes stockOutWishList for the out-of-stock removal
     * flow.
     */
    private var removeWishListOutPosition = -1
    private var stockOutAdapter: ProductStockOutAdapter? = null

     private var cleverTapApi: CleverTapApi? = null
     /**
      * Set once in onCreate from the package info and left null if the lookup throws. Every
      * analytics map adds AppVersion only when it is non-empty.
      */
     private var versionName: String?=null
     /**
      * Holds at most one login sheet. Each time it is shown, the previous visible sheet is
      * dismissed and a fresh instance replaces it.
      */
     private var productMallLoginBottom: ProductMallLoginBottomFragment? = null
     private var mFirebaseAnalytics: FirebaseAnalytics? =null
    /**
     * The view is inflated and set before any binding lookup. The adapters are attached before
     * observer() subscribes. No wishlist request is made here: the fetch happens in onResume,
     * which runs after onCreate and again on every return to this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ListScreenBinding.inflate(layoutInflater)
        val view: View = binding!!.root
        setContentView(view)
        setSupportActionBar(binding?.emptyStateBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.emptyStateBinding?.titleText?.text = "Wishlist"
        binding?.emptyStateBinding?.cartFrame?.visibility = View.VISIBLE
        supportActionBar?.setDisplayShowTitleEnabled(false)
        cleverTapApi= CleverTapApi.getInstance(this)
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logs a screen-view event each time the activity is created, before any data is loaded.
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "AyMall_wish_list_screen") }
        setWishListRecyclerData()
        observer()

        // The cart icon always records a ButtonClicked event first. It then branches on login
        // state, so a logged-out user gets the login sheet instead of the cart screen.
        binding?.emptyStateBinding?.cartFrame?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val eventMap = SharedHelpers.eventMap("ButtonName", "CartIcon", "Platform", "Android")
                if (!versionName.isNullOrEmpty()) {
                    eventMap["AppVersion"] = versionName.toString().toDouble()
                }
                eventMap["screen"] = "WishList"
                cleverTapApi?.pushEvent("ButtonClicked", eventMap)
                // A null real token is treated as "not logged in".
                if (AppPreferences.getRealToken(this@WishListActivity)==null){
                    callLoginDialog()
                }else {
                    startActivity(Intent(this@WishListActivity,ProductMallCartActivity::class.java))
                }
            }

        }))

        // titleView is made visible only in the empty-wishlist state (see observer and
        // checkListVisibility), so this link to the mall screen appears only when both lists are
        // empty.
        binding?.titleView?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(Intent(this@WishListActivity,YogiMallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }

        }))

        // thirdLabelView is visible only while stockOutWishList has items. It opens the confirm
        // dialog for clearing all out-of-stock entries.
        binding?.thirdLabelView?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showRemoveAllStockProductDialog()
            }

        }))
    }

    /**
     * Reads the process-wide AdviceUtils.cartItemCount, which the wishlist response and successful
     * add-to-cart calls write. For example, a count of 3 shows "3", while 0 or any negative value
     * hides the badge.
     */
    private fun updateCartCount() {
        if (AdviceUtils.cartItemCount > 0) {
            binding?.emptyStateBinding?.cartCount?.text = AdviceUtils.cartItemCount.toString()
            binding?.emptyStateBinding?.cartCount?.visibility = View.VISIBLE
        } else {
            binding?.emptyStateBinding?.cartCount?.visibility = View.GONE
        }
    }

    /**
     * Subscribes to the five ViewModel result streams with this activity as lifecycle owner, so
     * updates arrive only while it is active. For each stream, Success updates lists or UI, Error
     * shows a red snackbar, and any other state is ignored.
     */
    private fun observer() {
        productBookingViewModel.productWishListResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    // A Success without a payload is ignored entirely, and the current lists stay
                    // as they are.
                    if (it.data?.data!=null) {
                        val response = it.data.data
                        // Both lists are cleared before refilling, because onResume refetches
                        // every time. Without this, each return to the screen would append
                        // duplicates.
                        inStockWishList?.clear()
                        stockOutWishList?.clear()
                        // A null count leaves the previous global badge count untouched.
                        if (response.shoppingCartItemCount != null) {
                            AdviceUtils.cartItemCount = response.shoppingCartItemCount
                            updateCartCount()
                        }
                        if (response.objInStockItems?.isNotEmpty() == true) {
                            inStockWishList?.addAll(response.objInStockItems)
                        }
                        if (response.objOutStockItems?.isNotEmpty() == true) {
                            stockOutWishList?.addAll(response.objOutStockItems)
                        }
                        // Same three-way visibility rule as checkListVisibility. For example, 2
                        // in-stock and 0 out-of-stock items shows the scroll view but hides the
                        // out-of-stock labels and list. 0 and 0 shows the empty state.
                        if (inStockWishList.isNullOrEmpty() && stockOutWishList.isNullOrEmpty()) {
                            binding?.scrollView?.visibility = View.GONE
                            binding?.imageView?.visibility = View.VISIBLE
                            binding?.firstLabelView?.visibility = View.VISIBLE
                            binding?.titleView?.visibility = View.VISIBLE
                        } else {
                            binding?.scrollView?.visibility = View.VISIBLE
                            binding?.imageView?.visibility = View.GONE
                            binding?.firstLabelView?.visibility = View.GONE
                            binding?.titleView?.visibility = View.GONE
                            if (stockOutWishList?.isNotEmpty() == true) {
                                binding?.secondLabelView?.visibility=View.VISIBLE
                                binding?.thirdLabelView?.visibility=View.VISIBLE
                                binding?.listView?.visibility = View.VISIBLE
                            }else {
                                binding?.secondLabelView?.visibility=View.GONE
                                binding?.thirdLabelView?.visibility=View.GONE
                                binding?.listView?.visibility = View.GONE
                            }
                            // Adapters are notified only in the non-empty branch. In the empty
                            // branch the scroll view is hidden instead.
                            wishListAdapter?.notifyDataSetChanged()
                            stockOutAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), false)
                }

                else -> {
                }
            }

        }
        // A non-empty message counts as a successful add. The item is found again through
        // addInCartPosition, which callProductAddCartApi stored before sending the request.
        productBookingViewModel.addCartResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data!=null) {
                        val response = it.data.data
                        if (!response.message.isNullOrEmpty()) {
                            // The row is flagged locally and redrawn alone with notifyItemChanged
                            // instead of refetching the whole wishlist.
                            inStockWishList?.get(addInCartPosition)?.alreadyAddedInCart = true
                            wishListAdapter?.notifyItemChanged(addInCartPosition)
                            showSnackBar(response.message, true)
                            // The badge grows by exactly one, matching the fixed quantity of 1
                            // sent in callProductAddCartApi.
                            AdviceUtils.cartItemCount+=1
                            updateCartCount()
                            val eventMap = HashMap<String, Any?>()
                            eventMap["ButtonName"] = "AddToCart"
                            eventMap["Platform"] = "Android"
                            eventMap["ProductName"] = inStockWishList?.get(addInCartPosition)?.productName ?: ""
                            eventMap["ProductItemId"] = inStockWishList?.get(addInCartPosition)?.productItemId ?:0
                            eventMap["ProductItemUnitMappingId"] = inStockWishList?.get(addInCartPosition)?.productItemUnitMappingId ?:0
                            // The discounted price is reported only when discountPercentage is
                            // above zero. For example, 10.0 reports productDiscountedPrice, while
                            // 0.0 or null reports productPrice.
                            if ((inStockWishList?.get(addInCartPosition)?.discountPercentage ?: 0.0) > 0.0) {
                                eventMap["ProductPrice"] = inStockWishList?.get(addInCartPosition)?.productDiscountedPrice ?: 0.0
                            } else {
                                eventMap["ProductPrice"] = inStockWishList?.get(addInCartPosition)?.productPrice ?: 0.0
                            }
                            eventMap["Currency"] = inStockWishList?.get(addInCartPosition)?.currency ?: ""
                            eventMap["CurrentCountry"] = AppPreferences.getCountryShortName(this)
                            eventMap["Quantity"] = 1
                            eventMap["ShoppingCartId"] = response.shoppingCartId
                            if(!versionName.isNullOrEmpty()){
                                eventMap["AppVersion"] = versionName.toString().toDouble()
                            }
                            eventMap["screen"] = "WishList"
                            cleverTapApi?.pushEvent("ButtonClicked", eventMap)
                            adjustProductAddToCart()
                        }
                        // Checked separately from message, so a response carrying both shows the
                        // success snackbar and then replaces it with the error one.
                        if (!response.errorMessage.isNullOrEmpty()) {
                            showSnackBar(response.errorMessage, false)
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), false)
                }

                else -> {
                }
            }

        }

        // Result of removing one in-stock item. The event fields are read from
        // removeWishListPosition before removeAt. After removal, that index would point at the
        // next item, or past the end.
        productBookingViewModel.removeWishListResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data!=null) {
                        val response = it.data.data
                        if (!response.errorMessage.isNullOrEmpty()) {
                            showSnackBar(response.errorMessage, false)
                        }
                        if (!response.success.isNullOrEmpty()) {
                            // The confirm dialog is closed only here on success. On an error or
                            // offline answer it stays open so the user can retry.
                            if (removeProductDialog!=null && removeProductDialog?.isShowing==true&& !isFinishing) {
                                removeProductDialog?.dismiss()
                            }
                            showSnackBar(response.success, true)
                            val eventMap = HashMap<String, Any?>()
                            eventMap["ButtonName"] = "RemoveFromWishList"
                            eventMap["Platform"] = "Android"
                            eventMap["ProductName"] = inStockWishList?.get(removeWishListPosition)?.productName ?: ""
                            eventMap["ProductItemId"] = inStockWishList?.get(removeWishListPosition)?.productItemId ?:0
                            eventMap["ProductItemUnitMappingId"] = inStockWishList?.get(removeWishListPosition)?.productItemUnitMappingId ?:0
                            eventMap["Currency"] = inStockWishList?.get(removeWishListPosition)?.currency ?: ""
                            eventMap["CurrentCountry"] = AppPreferences.getCountryShortName(this)
                            eventMap["WishListId"] = response.wishlistItemId
                            if(!versionName.isNullOrEmpty()){
                                eventMap["AppVersion"] = versionName.toString().toDouble()
                            }
                            eventMap["screen"] = "WishList"
                            cleverTapApi?.pushEvent("ButtonClicked", eventMap)
                            // Every later row shifts up one place. For example, removing index 1
                            // of 4 moves old rows 2 and 3 to 1 and 2, so the whole adapter is
                            // refreshed.
                            inStockWishList?.removeAt(removeWishListPosition)
                            wishListAdapter?.notifyDataSetChanged()
                            // Removing the last item may switch the screen to the empty state.
                            checkListVisibility()
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), false)
                }

                else -> {
                }
            }

        }

        // Mirror of the in-stock removal, using stockOutWishList, removeWishListOutPosition and
        // stockOutAdapter. The same read-before-removeAt order applies.
        productBookingViewModel.removeStockOutListResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data!=null) {
                        val response = it.data.data
                        if (!response.errorMessage.isNullOrEmpty()) {
                            showSnackBar(response.errorMessage, false)
                        }
                        if (!response.success.isNullOrEmpty()) {
                            if (removeProductDialog!=null && removeProductDialog?.isShowing==true&& !isFinishing) {
                                removeProductDialog?.dismiss()
                            }
                            showSnackBar(response.success, true)
                            val eventMap = HashMap<String, Any?>()
                            eventMap["ButtonName"] = "RemoveFromWishList"
                            eventMap["Platform"] = "Android"
                            eventMap["ProductName"] = stockOutWishList?.get(removeWishListOutPosition)?.productName ?: ""
                            eventMap["ProductItemId"] = stockOutWishList?.get(removeWishListOutPosition)?.productItemId ?:0
                            eventMap["ProductItemUnitMappingId"] = stockOutWishList?.get(removeWishListOutPosition)?.productItemUnitMappingId ?:0
                            eventMap["Currency"] = stockOutWishList?.get(removeWishListOutPosition)?.currency ?: ""
                            eventMap["CurrentCountry"] = AppPreferences.getCountryShortName(this)
                            eventMap["WishListId"] = response.wishlistItemId
                            if(!versionName.isNullOrEmpty()){
                                eventMap["AppVersion"] = versionName.toString().toDouble()
                            }
                            eventMap["screen"] = "WishList"
                            cleverTapApi?.pushEvent("ButtonClicked", eventMap)
                            stockOutWishList?.removeAt(removeWishListOutPosition)
                            stockOutAdapter?.notifyDataSetChanged()
                            checkListVisibility()
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), false)
                }

                else -> {
                }
            }

        }
        // Result of clearing all out-of-stock items. No per-item analytics event is sent here. The
        // whole out-of-stock list is cleared locally instead of being refetched.
        productBookingViewModel.removeAllStockOutListResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data!=null) {
                        val response = it.data.data
                        if (!response.errorMessage.isNullOrEmpty()) {
                            showSnackBar(response.errorMessage, false)
                        }
                        if (!response.success.isNullOrEmpty()) {
                            if (removeProductDialog!=null && removeProductDialog?.isShowing==true&& !isFinishing) {
                                removeProductDialog?.dismiss()
                            }
                            showSnackBar(response.success, true)
                            stockOutWishList?.clear()
                            stockOutAdapter?.notifyDataSetChanged()
                            checkListVisibility()
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), false)
                }

                else -> {
                }
            }

        }
    }

    /**
     * secondListView shows in-stock items and listView shows out-of-stock items. Each adapter
     * reports row clicks as (position, code), and the code picks the action.
     */
    private fun setWishListRecyclerData() {
        binding?.secondListView?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // click codes: 1 = remove, 2 = add to cart, 3 = open details
        wishListAdapter = ProductMallWishListAdapter(this, inStockWishList){position, click ->
            when(click) {
                1 -> {
                    showRemoveProductDialog(position)
                }
                2 -> {
                    callProductAddCartApi(position)
                }
                3 ->{
                    // The extras pass the item's two ids under the keys productItemId and
                    // productItemUnitMappingId.
                    startActivity(Intent(this,ProductMallDetailsActivity::class.java).putExtra("productItemId",inStockWishList?.get(position)?.productItemId).putExtra("productItemUnitMappingId",inStockWishList?.get(position)?.productItemUnitMappingId))
                }
            }

        }
        binding?.secondListView?.adapter = wishListAdapter
        binding?.listView?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // click codes: 1 = remove, 2 = show similar products, 3 = open details
        stockOutAdapter = ProductStockOutAdapter(this, stockOutWishList){position, click ->
            when(click) {
                1 -> {
                    showRemoveStockProductDialog(position)
                }
                2 -> {
                    // This screen receives the mapping id under the key productUnitMappingItemId,
                    // unlike the details screen. Both sender and receiver must keep that key.
                    startActivity(Intent(this,YogiMallListActivity::class.java).putExtra("productItemId",stockOutWishList?.get(position)?.productItemId).putExtra("productUnitMappingItemId",stockOutWishList?.get(position)?.productItemUnitMappingId).putExtra("isFromWishList",true))
                }
                3 -> {
                    startActivity(Intent(this,ProductMallDetailsActivity::class.java).putExtra("productItemId",stockOutWishList?.get(position)?.productItemId).putExtra("productItemUnitMappingId",stockOutWishList?.get(position)?.productItemUnitMappingId))
                }
            }

        }
        binding?.listView?.adapter = stockOutAdapter
    }

    /**
     * The position is stored first so the add-cart observer can find the item when the response
     * arrives. The language falls back to "EN" when the preference is null or empty. Missing
     * currency and id fall back to "INR" and 0. A shared helper puts the mapping id and the value
     * 1 into obj under ProductItemUnitMappingId and Quantity.
     */
    private fun callProductAddCartApi(position: Int) {
        addInCartPosition=position
        val lan = if (AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) "EN" else (AppPreferences.getSelectedLanguageId(
            this
        ))
        val obj = JsonObject()
        obj.addProperty("Currency",inStockWishList?.get(position)?.currency?:"INR")
        obj.addProperty("ProductItemId",inStockWishList?.get(position)?.productItemId?:0)
        SharedHelpers.addNumberProperties(inStockWishList?.get(position)?.productItemUnitMappingId?:0,obj,"ProductItemUnitMappingId",1,"Quantity")
        productBookingViewModel.aYMallCartAddNewProduct((AdviceUtils.getBearerToken(this)), lan,obj)
    }

    /**
     * The wishlist is refetched on every resume, so returns from the cart or details screens show
     * fresh stock and cart state. updateCartCount runs at once with the current global count,
     * before the response can update it.
     */
    override fun onResume() {
        super.onResume()
        val lan = if (AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) "EN" else (AppPreferences.getSelectedLanguageId(
            this
        ))
        val inputObj = JsonObject()
        inputObj.addProperty("LanguageId",lan)
        inputObj.addProperty("CountryId",AppPreferences.getCountryShortName(this))
        productBookingViewModel.yogiMallProductWishlistItems((AdviceUtils.getBearerToken(this)), lan,inputObj)
        updateCartCount()
    }


    /**
     * Only one field holds the confirm dialog for all three remove flows, so any open dialog is
     * dismissed before it is replaced. The callback sends the user's choice, with the position
     * captured here, to the companion dispatcher.
     */
    private fun showRemoveProductDialog(position: Int) {
        if (removeProductDialog!=null && removeProductDialog?.isShowing==true&& !isFinishing) {
            removeProductDialog?.dismiss()
        }
        // dialog actions: 0 and 1 close the dialog, 2 confirms the removal
        removeProductDialog = DeleteProductDialog(this, inStockWishList?.get(position)?.productName?: "", true
        ) { removeProductDialogAction ->
            onRemoveProductDialogResult(this@WishListActivity, position, removeProductDialogAction)
        }
        removeProductDialog?.show()
    }

    private fun showRemoveStockProductDialog(position: Int) {
        if (removeProductDialog!=null && removeProductDialog?.isShowing==true&& !isFinishing) {
            removeProductDialog?.dismiss()
        }
        // Same as showRemoveProductDialog, but it names the out-of-stock item and routes to
        // onStockRemoveDialogResult.
        removeProductDialog = DeleteProductDialog(this, stockOutWishList?.get(position)?.productName?: "", true
        ) { removeProductDialogAction ->
            onStockRemoveDialogResult(this@WishListActivity, position, removeProductDialogAction)
        }
        removeProductDialog?.show()
    }

    private fun showRemoveAllStockProductDialog() {
        if (removeProductDialog!=null && removeProductDialog?.isShowing==true&& !isFinishing) {
            removeProductDialog?.dismiss()
        }
        // An empty product name is passed because this dialog confirms removing every out-of-stock
        // item, not one product.
        removeProductDialog = DeleteProductDialog(this, "", true
        ) { removeProductDialogAction ->
            onRemoveAllStockDialogResult(this@WishListActivity, removeProductDialogAction)
        }
        removeProductDialog?.show()
    }

    /**
     * Identifies the item by its product and mapping ids. WishlistItemId is sent as 0 and
     * RemoveAllOutofStockItems as false. Any visible snackbar is dismissed first so an old message
     * is not left showing during the request.
     */
    private fun callRemoveFromWishList(position: Int) {
        removeWishListPosition=position
        snackBar?.dismiss()
        val lan = if (AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) "EN" else (AppPreferences.getSelectedLanguageId(
            this
        ))
        val obj = JsonObject()
        obj.addProperty("ProductItemId",inStockWishList?.get(position)?.productItemId)
        obj.addProperty("ProductItemUnitMappingId",inStockWishList?.get(position)?.productItemUnitMappingId)
        obj.addProperty("WishlistItemId",0)
        obj.addProperty("RemoveAllOutofStockItems",false)
        productBookingViewModel.removeWishlistItem((AdviceUtils.getBearerToken(this)), lan,obj)
    }

    /**
     * Same request shape as callRemoveFromWishList, but it reads from stockOutWishList and saves
     * the index in removeWishListOutPosition.
     */
    private fun callRemoveStockOutWishList(position: Int) {
        removeWishListOutPosition=position
        snackBar?.dismiss()
        val lan = if (AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) "EN" else (AppPreferences.getSelectedLanguageId(
            this
        ))
        val obj = JsonObject()
        obj.addProperty("ProductItemId",stockOutWishList?.get(position)?.productItemId)
        obj.addProperty("ProductItemUnitMappingId",stockOutWishList?.get(position)?.productItemUnitMappingId)
        obj.addProperty("WishlistItemId",0)
        obj.addProperty("RemoveAllOutofStockItems",false)
        productBookingViewModel.removeStockOutWishlistItem((AdviceUtils.getBearerToken(this)), lan,obj)
    }

    /**
     * No position is stored, since success clears the whole out-of-stock list.
     * RemoveAllOutofStockItems is true, and the shared helper puts 0 under ProductItemId and
     * ProductItemUnitMappingId.
     */
    private fun callRemoveAllWishList() {
        snackBar?.dismiss()
        val lan = if (AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) "EN" else (AppPreferences.getSelectedLanguageId(
            this
        ))
        val obj = JsonObject()
        SharedHelpers.addNumberProperties(0,obj,"ProductItemId",0,"ProductItemUnitMappingId")
        obj.addProperty("WishlistItemId",0)
        obj.addProperty("RemoveAllOutofStockItems",true)
        productBookingViewModel.removeAllWishListItem((AdviceUtils.getBearerToken(this)), lan,obj)
    }

    /**
     * A null message is ignored. The snackbar is created indefinite and dismissed by the handler
     * after 2000 ms. The posted lambda captures the local snackbar, so each timer closes only the
     * bar it was made for, even after snackBar points at a newer one. Green marks success and
     * maroon marks failure.
     */
    private fun showSnackBar(message: String?, isSuccess: Boolean) {
        if(message!=null) {
            snackBar?.dismiss()
            // Anchored to secondListView, which must exist in the binding.
            val snackbar = Snackbar.make(binding?.secondListView!!, message, Snackbar.LENGTH_INDEFINITE)

            handler.postDelayed({
                snackbar.dismiss()
            }, 2000)
            snackBar = snackbar
            if (isSuccess) {
                snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.snack_green))
            } else {
                snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.maroon))
            }
            snackBar?.show()
        }
    }


    /**
     * The toolbar up arrow goes through onBackPressed, so both exits log the same BackPress event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val eventMap = SharedHelpers.eventMap("ButtonName", "BackPress", "Platform", "Android")
        if(!versionName.isNullOrEmpty()){
            eventMap["AppVersion"] = versionName.toString().toDouble()
        }
        eventMap["screen"] = "WishList"
        cleverTapApi?.pushEvent("ButtonClicked", eventMap)
        super.onBackPressed()
    }
    /**
     * Builds the same add-to-cart details for two trackers: an AdjustEvent with callback
     * parameters and a Bundle. Ids are added only when zero or positive, and quantity is always
     * "1". The price follows the same discount rule as the addCartResponse observer. Any exception
     * is swallowed, so a tracking failure cannot affect the cart update that already happened.
     */
    private fun adjustProductAddToCart() {
        try {
            val item = inStockWishList?.get(addInCartPosition)
            if (item != null) {
                val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                val addToCartEvent = FacebookEvent("YM_Add_to_Cart")
                val params = Bundle()
                if (!AppPreferences.getUserLoginId(this).isNullOrEmpty()) {
                    event.addCallbackParameter("user_id", AppPreferences.getUserLoginId(this))
                    params.putString("user_id", AppPreferences.getUserLoginId(this))
                }
                if (item.productItemId >=0) {
                    event.addCallbackParameter("product_id", "" + item.productItemId)
                    params.putString("product_id", "" + item.productItemId)
                }
                if (item.productItemUnitMappingId >=0) {
                    event.addCallbackParameter("product_unit_mapping_id", "" + item.productItemUnitMappingId)
                    params.putString("product_unit_mapping_id", "" + item.productItemUnitMappingId)
                }

                event.addCallbackParameter("quantity","1")
                params.putString("quantity","1")

                if((item.discountPercentage?:0.0)>0){
                    event.addCallbackParameter("price", "" + item.productDiscountedPrice)
                    params.putString("price", "" + item.productDiscountedPrice)
                }else{
                    event.addCallbackParameter("price", "" + item.productPrice)
                    params.putString("price", "" + item.productPrice)
                }

                event.addCallbackParameter("currency", item.currency)
                params.putString("currency", item.currency)

                Adjust.trackEvent(event)
                // Falls back to the application context when the binding's root is unavailable.
                com.telvavia.phone.advice.utils.MiscHelpers.f(addToCartEvent,binding?.rootLayout?.context?:applicationContext, params)
            }
        } catch (e: Exception) {
            // tracking failures are ignored
        }
    }

    /**
     * Closes the login sheet with state loss allowed, because the activity may already have saved
     * its state when it is destroyed.
     */
    override fun onDestroy() {
        if(productMallLoginBottom!=null && productMallLoginBottom!!.isVisible){
            productMallLoginBottom?.dismissAllowingStateLoss()
        }
        if (removeProductDialog!=null && removeProductDialog?.isShowing==true&& !isFinishing) {
            removeProductDialog?.dismiss()
        }
        super.onDestroy()
    }
    /**
     * Replaces any visible sheet with a new instance, then shows it under the tag
     * "productBottomSheet". A failure in show is only printed. Any other failure shows a generic
     * error toast.
     */
    private fun callLoginDialog() {
        try {
            if (productMallLoginBottom != null && productMallLoginBottom!!.isVisible) {
                productMallLoginBottom!!.dismissAllowingStateLoss()
            }
            productMallLoginBottom = ProductMallLoginBottomFragment.newInstance()
            if(productMallLoginBottom?.isAdded==false) {
                try {
                    productMallLoginBottom?.show(supportFragmentManager, "productBottomSheet")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e:Exception){
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Called from the login sheet. The sheet is closed before the login screen opens so it is not
     * left above this activity.
     */
    override fun onLoginClick() {
        if(productMallLoginBottom!=null && productMallLoginBottom!!.isVisible){
            productMallLoginBottom?.dismissAllowingStateLoss()
        }
        startActivity(Intent(this,LoginSignUpActivity::class.java))
    }

    /**
     * Called after each local removal. Both lists empty shows the empty state. Otherwise the
     * scroll view is shown, and the out-of-stock labels and list are shown only when that list has
     * items.
     */
    private fun checkListVisibility(){
        if (inStockWishList.isNullOrEmpty() && stockOutWishList.isNullOrEmpty()) {
            binding?.scrollView?.visibility = View.GONE
            binding?.imageView?.visibility = View.VISIBLE
            binding?.firstLabelView?.visibility = View.VISIBLE
            binding?.titleView?.visibility = View.VISIBLE
        } else {
            binding?.scrollView?.visibility = View.VISIBLE
            binding?.imageView?.visibility = View.GONE
            binding?.firstLabelView?.visibility = View.GONE
            binding?.titleView?.visibility = View.GONE
            if (stockOutWishList?.isNotEmpty() == true) {
                binding?.secondLabelView?.visibility=View.VISIBLE
                binding?.thirdLabelView?.visibility=View.VISIBLE
                binding?.listView?.visibility = View.VISIBLE
            }else {
                binding?.secondLabelView?.visibility=View.GONE
                binding?.thirdLabelView?.visibility=View.GONE
                binding?.listView?.visibility = View.GONE
            }
        }
    }

    /**
     * Lives inside the class, so with(owner) gives these static functions access to the activity's
     * private members. Action codes 0 and 1 close the dialog. Code 2 checks the network and sends
     * the request but leaves the dialog open, because the matching success observer closes it.
     */
    companion object {
        // The remove dialogs' answers (also the dialog dispatchers' entry points)
        @JvmStatic
        fun onRemoveProductDialogResult(owner: WishListActivity, position: Int, removeProductDialogAction: Int): Unit = with(owner) {
            when (removeProductDialogAction){
                0, 1 ->{
                    if (removeProductDialog?.isShowing==true&& !isFinishing) {
                        removeProductDialog?.dismiss()
                    }
                }
                2 ->{
                    if (AdviceUtils.isNetworkConnected) {
                        callRemoveFromWishList(position)
                    } else {
                        // Offline, the request is skipped and the dialog stays open.
                        showSnackBar("Please check your internet connection.", false)
                    }
                }
            }
        }

        @JvmStatic
        fun onStockRemoveDialogResult(owner: WishListActivity, position: Int, removeProductDialogAction: Int): Unit = with(owner) {
            when (removeProductDialogAction){
                0, 1 ->{
                    if (removeProductDialog?.isShowing==true&& !isFinishing) {
                        removeProductDialog?.dismiss()
                    }
                }
                2 ->{
                    if (AdviceUtils.isNetworkConnected) {
                        callRemoveStockOutWishList(position)
                    } else {
                        showSnackBar("Please check your internet connection.", false)
                    }
                }
            }
        }

        @JvmStatic
        fun onRemoveAllStockDialogResult(owner: WishListActivity, removeProductDialogAction: Int): Unit = with(owner) {
            when (removeProductDialogAction){
                0, 1 ->{
                    if (removeProductDialog?.isShowing==true&& !isFinishing) {
                        removeProductDialog?.dismiss()
                    }

                }
                2 ->{
                    if (AdviceUtils.isNetworkConnected) {
                        callRemoveAllWishList()
                    } else {
                        showSnackBar("Please check your internet connection.", false)
                    }
                }
            }
        }
    }
}
