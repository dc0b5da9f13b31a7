/*
 * Shows a paged list of free-minute astrologers that mixes promo entries from a view model with
 * astrologer rows from a paged API in one list backed by the adapter. The scroll position drives
 * paging through pageNumber, onLoadMore, currentSize and addSize, and every reload resets these
 * together with the push flags and timers. A chat or call tap keeps the chosen astrologer and
 * consult type in pending fields, so the login, permission and profile screens can return and
 * carry on from them. The companion statics receive the fragment as a parameter, which lets
 * outside dispatchers read and change its private state.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FreeFiveAstrologerListBinding
import app.binding.ThumbnailRowBinding
import app.listeners4.AstroNotifyListener
import app.listeners4.AstrologerClickListener
import app.preferences.AppPreferences
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2
import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem
import com.telvavia.phone.advice.apicall.recommendation.FreeFiveInterface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.AddorUpdateDIDUserResponse
import com.telvavia.phone.advice.astrologerlist.AstrologerFilterDialog
import com.telvavia.phone.advice.astrologerlist.FilterCategoryAdapter
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.FreeFiveListMainAdapter
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.QueueStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListFreeFiveApi
import com.telvavia.phone.advice.tarotSelection.CallTarotRequestActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.voip.dialogs.VpnDetectionDialog

/**
 * The list of astrologers whose first minutes are free (try and buy). Pages come from
 * NewAstroListFreeFiveApi ten at a time, the promo strip from FreeFiveViewModels; pull to refresh,
 * the filter dialog and the category strip reload from page 1. Pusher status pushes update rows in
 * place. The shared dispatchers of this package (FreeFiveVoidRunnable, FreeFiveStringRunnable,
 * FreeFiveFragmentCallbacks, FreeFiveLiveDataObserver, ...) reach it through the statics below.
 */
class FreeFiveAstrologerListFragment : Hilt_FreeFiveAstrologerListFragment(), FreeFiveInterface,
    AstrologerClickListener, AstroNotifyListener, AddOrUpdateDIDUserInterface {

    private lateinit var binding: FreeFiveAstrologerListBinding
    /**
     * Holds promo entries of any type together with Mainlist rows, and the adapter is built on
     * this same list, so every change here has to be followed by a notify call.
     */
    private val data: ArrayList<Any> = ArrayList()
    private var mAdapter: FreeFiveListMainAdapter? = null
    /**
     * Starts at 1; the loaders, the success handler and the redraw choice all read it to tell the
     * first page from later ones.
     */
    var pageNumber = 1
    /**
     * While true, scrolling to the bottom loads nothing. It is set when a page request starts,
     * after a short page or an error, and cleared by refreshFilterState or by a full page.
     */
    private var onLoadMore = false
    /**
     * Start index and count of the rows the last later page added, used for the range insert. For
     * example, 12 rows plus 7 new ones give an insert at 12 with a count of 7.
     */
    private var currentSize = 0
    private var addSize = 0
    /**
     * Starts as an empty, non-null object, so the first request already reports a filter as
     * present.
     */
    private var filterFields: FilterFieldsForAstroList? = FilterFieldsForAstroList()
    private var filterDialog: AstrologerFilterDialog? = null
    private var categoryName = ""
    private val filterCategoryList: ArrayList<CategoryNameListItem> = ArrayList()
    private var freeTryBuyPusherCountDown: CountDownTimer? = null
    private var pusherCountDown: CountDownTimer? = null
    /**
     * Together with the flag below, this lets only the first promo push and the first push event
     * refetch the promo strip; reloadFromFirstPage resets both.
     */
    private var isFreeTryBuyPusherCame = false
    private var callFreeTryBuyApiFirstTimePusher = true
    private var newAstroListFreeFiveApi: NewAstroListFreeFiveApi? = null
    /**
     * Only read in this class, through the contact check and getContactList.
     */
    private val contactList: ArrayList<String> = ArrayList()
    private var userNumber: String? = null
    /**
     * Overridden from the arguments and passed on to the list API and the profile screen.
     */
    private var screenTagCameFrom = "AstrologerList"
    private var tryAndBuy = false
    /**
     * The row index that runQueuedAction, updatePosition and invokePerformClickAdapter act on.
     */
    private var positionAstroData = 0
    private var holdQueueDialog: HoldQueueDialog? = null
    private var leaveMultiQueueDialog: LeaveMultiQueueDialog? = null
    private var extensionDialog: ExtensionDialog? = null
    private var vpnDetectionDialog: VpnDetectionDialog? = null
    /**
     * Kept across the login and permission round trips until processPendingConsult uses it or
     * handleCancel clears it.
     */
    private var pendingAstrologer: Mainlist? = null
    private var pendingConsultType: String? = null
    private lateinit var freeFiveViewModels: FreeFiveViewModels
    private lateinit var followViewModel: FollowViewModel
    private lateinit var extensionViewModel: ExtensionViewModel

    /**
     * Activity result launchers have to be registered before the fragment is created, which is why
     * they are field initializers. The number given with the fragment selects the handling inside
     * FreeFiveFragmentCallbacks.
     */
    private val partnerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { FreeFiveFragmentCallbacks(this, 6).onActivityResult(it) }
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { FreeFiveFragmentCallbacks(this, 8).onActivityResult(it) }
    private val contactPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { FreeFiveFragmentCallbacks(this, 10).onActivityResult(it) }
    private val callPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { FreeFiveFragmentCallbacks(this, 12).onActivityResult(it) }
    /**
     * This one passes its result straight to FreeFiveContactResultCallback instead of going
     * through FreeFiveFragmentCallbacks.
     */
    private val contactLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FreeFiveContactResultCallback(this)
    )
    private val profileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { FreeFiveFragmentCallbacks(this, 14).onActivityResult(it) }
    private val notificationLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { FreeFiveFragmentCallbacks(this, 0).onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FreeFiveAstrologerListBinding.inflate(inflater, container, false)
        // Missing arguments keep the defaults; a null category becomes "".
        arguments?.let {
            screenTagCameFrom = it.getString("screenTagCameFrom", "AstrologerList")
            tryAndBuy = it.getBoolean("tryAndBuy", false)
            categoryName = it.getString("CategoryName", "") ?: ""
        }
        binding.swipeRefreshLayout.setOnRefreshListener(FreeFiveFragmentCallbacks(this, 0))
        // Every scroll change is checked by updateOnScroll for the bottom edge.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateOnScroll(v, scrollY, oldScrollY)
        })
        binding.filterButton.setOnClickListener(FreeFiveClickListener(this, 0))
        binding.includedBanner.saveButton.setOnClickListener(FreeFiveClickListener(this, 1))
        binding.topFilterText.setOnClickListener(FreeFiveClickListener(this, 2))
        return binding.root
    }

    /**
     * The adapter shares the data list itself. The promo and follow view models are scoped to the
     * activity and the extension one to this fragment, and every observer is bound to the view
     * lifecycle so it stops with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityRequired = requireActivity()
        binding.recyclerView.layoutManager = LinearLayoutManager(activityRequired)
        mAdapter = FreeFiveListMainAdapter(activityRequired, data, this, this)
        binding.recyclerView.adapter = mAdapter
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(activityRequired, RecyclerView.HORIZONTAL, false)
        binding.filterRecyclerView.adapter = FilterCategoryAdapter(activityRequired, filterCategoryList, FreeFiveFragmentCallbacks(this, 0))
        freeFiveViewModels = ViewModelProvider(activityRequired).get(FreeFiveViewModels::class.java)
        freeFiveViewModels.errorMessage.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 0))
        freeFiveViewModels.progress.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 1))
        freeFiveViewModels.mAstrologerPromoTnbListingSummary.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 2))
        freeFiveViewModels.mAstrologerPromoTnbList.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 3))
        extensionViewModel = ViewModelProvider(this).get(ExtensionViewModel::class.java)
        extensionViewModel.progress.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 4))
        extensionViewModel.errorMessage.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 5))
        extensionViewModel.rechargePackResponse.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 6))
        extensionViewModel.extendDurationResponse.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 7))
        followViewModel = ViewModelProvider(activityRequired).get(FollowViewModel::class.java)
        followViewModel.followToggleResponse.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 8))
        followViewModel.errorMessage.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 9))
        followViewModel.successMessage.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 10))
        followViewModel.progress.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 11))
        followViewModel.notificationResponse.observe(viewLifecycleOwner, FreeFiveLiveDataObserver(this, 12))
        invokeSetRedDotCondition()
        // The page request and the promo fetch both run asynchronously and can finish in either
        // order; the page 1 handler keeps promo entries that arrived first.
        loaddata()
        // The second argument is the inverse of the tryAndBuy argument.
        freeFiveViewModels.getPromoOrTryAndBuyAstrologers(categoryName, !tryAndBuy)
    }

    /**
     * Cancelling both timers on stop keeps them from firing while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        freeTryBuyPusherCountDown?.cancel()
        clearPusherCountDown()
    }

    // Members the filter listener and the contact callback use.
    fun getData(): ArrayList<Any> = data

    fun getAdapter(): FreeFiveListMainAdapter? = mAdapter

    fun getFreeTryBuyPusherCountDown(): CountDownTimer? = freeTryBuyPusherCountDown

    /**
     * The timer is cancelled and also dropped, so a later check finds null.
     */
    fun clearPusherCountDown() {
        pusherCountDown?.cancel()
        pusherCountDown = null
    }

    fun resetFreeTryBuyPusherCame() {
        isFreeTryBuyPusherCame = false
    }

    fun resetCallFreeTryBuyApiFirstTimePusher() {
        callFreeTryBuyApiFirstTimePusher = true
    }

    fun getNewAstroListFreeFiveApi(): NewAstroListFreeFiveApi? = newAstroListFreeFiveApi

    fun getFilterDialog(): AstrologerFilterDialog? = filterDialog

    fun getFilterFields(): FilterFieldsForAstroList? = filterFields

    fun setFilterFields(fields: FilterFieldsForAstroList?) {
        filterFields = fields
    }

    fun getBinding(): FreeFiveAstrologerListBinding = binding

    fun getContactList(): ArrayList<String> = contactList

    /** Requests the current page; the first page shows the full-screen loader. */
    fun loaddata() {
        // A detached fragment returns silently; offline only a toast is shown and no request is
        // made.
        val activityRequired = activity ?: return
        if (!AdviceUtils.isNetworkConnected) {
            Toast.makeText(activityRequired, "No internet connection", Toast.LENGTH_SHORT).show()
            return
        }
        activityRequired.runOnUiThread(FreeFiveVoidRunnable(this, 1))
        // The API object is created once and reused, so reloadFromFirstPage can cancel the call it
        // has in flight.
        if (newAstroListFreeFiveApi == null) newAstroListFreeFiveApi = NewAstroListFreeFiveApi(activityRequired, this)
        val fields = filterFields
        // The first argument reports whether a filter object exists, the page size of 10 matches
        // the short-page check in getFreeFiveListSuccess, and an empty category is sent as null.
        newAstroListFreeFiveApi?.getNewAstroList(
            fields != null, null, null, null, pageNumber, 10, null, null, null,
            null, null, null, null, categoryName.ifEmpty { null }, null, null, null, null,
            true, screenTagCameFrom
        )
    }

    /** The filter state is copied to the shared filter so other lists see the same choice. */
    fun refreshFilterState() {
        AdviceUtils.filterFields = filterFields
        // Clearing onLoadMore lets scroll paging work again after a short page or an error.
        onLoadMore = false
    }

    fun invokeSetUpdateTopFilter() {
        binding.topFilterText.text = categoryName
        binding.topFilterText.visibility = if (categoryName.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The red dot shows while any filter is chosen. */
    fun invokeSetRedDotCondition() {
        val fields = filterFields
        // For example, empty languages with one country shows the dot; a null filter object hides
        // it.
        val active = fields != null && (!fields.languages.isNullOrEmpty() || !fields.countries.isNullOrEmpty() || !fields.language.isNullOrEmpty())
        binding.redDot.visibility = if (active) View.VISIBLE else View.GONE
    }

    /** True once a contact holding one of our numbers is in the phone book. */
    fun invokeIsAstroyogiContactPresent(): Boolean {
        // Without contact read permission, or with no numbers to look for, the answer is false and
        // the phone book is never queried.
        val context = context ?: return false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return false
        if (contactList.isEmpty()) return false
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Only digits are compared, and a match is a suffix in either direction. For
                // example, "+91 98765 43210" becomes "919876543210", which ends with a stored
                // "9876543210", so the result is true.
                val number = cursor.getString(0)?.filter { it.isDigit() } ?: continue
                if (contactList.any { it.filter { c -> c.isDigit() }.endsWith(number) || number.endsWith(it.filter { c -> c.isDigit() }) }) return true
            }
        }
        return false
    }

    /** One contact with every number of the list, inserted in one batch. */
    fun invokeInsertContactWithMultipleNumbers(phoneNumbers: List<String>?) {
        // A null or empty list inserts nothing.
        if (phoneNumbers.isNullOrEmpty()) return
        try {
            val ops = ArrayList<ContentProviderOperation>()
            // The raw contact row has no account; every later row points back to the result at
            // index 0 to get its id.
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build()
            )
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "Skyward Guide")
                    .build()
            )
            // Each number becomes a work-type phone row of the same contact.
            for (phoneNumber in phoneNumbers) {
                ops.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                        .build()
                )
            }
            // Any failure of the batch is printed and swallowed, so callers get no signal that it
            // failed.
            requireContext().contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateOnScroll(v: NestedScrollView, scrollY: Int, oldScrollY: Int) {
        // The last child of the scroll view is the content whose height sets the bottom edge.
        val child = v.getChildAt(v.childCount - 1) ?: return
        // The load fires only when scrolling down with no load running. For example, content 3000
        // px tall inside a 1000 px view triggers once scrollY reaches 2000.
        if (scrollY > oldScrollY && scrollY >= child.measuredHeight - v.measuredHeight && !onLoadMore) {
            if (!AdviceUtils.isNetworkConnected) {
                Toast.makeText(v.context, "No internet connection", Toast.LENGTH_SHORT).show()
                return
            }
            // Set before the request so further scroll events at the bottom don't ask for the same
            // page again.
            onLoadMore = true
            binding.listProgressBar.visibility = View.VISIBLE
            // The page number is raised before the request goes out.
            pageNumber++
            loaddata()
        }
    }

    override fun getFreeFiveListSuccess(listmodel: MainlistdataBrifv2?, isLoadMoreClicked: Boolean) {
        val activityRequired = activity ?: return
        val list = listmodel?.data?.list
        // Posted before the null check, so it runs even when the reply carries no list.
        activityRequired.runOnUiThread(FreeFiveVoidRunnable(this, 8))
        if (list == null) return
        // Recorded before anything is added, so it is the insert position for a later page.
        currentSize = data.size
        // Page 1 replaces the list rows but keeps the promo strip the view model gave, which may
        // have arrived first.
        if (pageNumber == 1) {
            val promo = freeFiveViewModels.mAstrologerPromoTnbListingSummary.value.orEmpty()
            // Only astrologer rows that are not in the current promo list go; promo entries of
            // other types stay.
            data.removeAll { it is Mainlist && it !in promo }
        }
        val known = data.filterIsInstance<Mainlist>().map { it.astrologerLoginId }.toSet()
        // Rows are deduplicated by astrologerLoginId against everything already shown. For
        // example, a page with ids 1, 2 and 3, where 2 is already present, adds 1 and 3 and sets
        // addSize to 2.
        val fresh = list.filter { it.astrologerLoginId !in known }
        addSize = fresh.size
        data.addAll(fresh)
        // A page shorter than 10 stops scroll paging; a full page allows the next scroll to load.
        onLoadMore = list.size < 10
        // Page 1 is redrawn in full; later pages only insert their new rows.
        activityRequired.runOnUiThread(FreeFiveVoidRunnable(this, if (pageNumber == 1) 9 else 10))
    }

    override fun getFreeFiveListError(message: String?) {
        val activityRequired = activity ?: return
        // After an error, paging stays blocked until a full page arrives or the filter state is
        // refreshed.
        onLoadMore = true
        activityRequired.runOnUiThread(FreeFiveVoidRunnable(this, 2))
        if (!message.isNullOrEmpty()) Toast.makeText(activityRequired, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The position is not used; only the astrologer id and the source screen go to the profile.
     */
    override fun onClickAstrologer(position: Int, mainlist: Mainlist) {
        val intent = Intent(activity ?: return, AstroProfile::class.java)
        intent.putExtra("astroProfileCalledFrom", "list")
        intent.putExtra("AstrologerLoginId", mainlist.astrologerLoginId)
        intent.putExtra("screenTagCameFrom", screenTagCameFrom)
        intent.putExtra("Notification", false)
        profileLauncher.launch(intent)
    }

    /** A chat or call tap: login first when needed, else permissions, then the consult screen. */
    override fun notifyastroclick(which: Int, popularAstrologer: Mainlist, notification: String, isFollow: Boolean) {
        val activityRequired = activity ?: return
        // Stored before branching, so the login and permission results can pick up the same
        // astrologer and type.
        pendingAstrologer = popularAstrologer
        pendingConsultType = notification
        positionAstroData = which
        when {
            notification.equals("NotLogin", ignoreCase = true) ->
                loginLauncher.launch(Intent(activityRequired, com.telvavia.phone.advice.javaclass.LoginScreen::class.java))
            // "Busy" is matched in any letter case, but the "Offline" prefix is case-sensitive, so
            // "busy" matches while "offline" does not; either case only shows a toast.
            notification.equals("Busy", ignoreCase = true) || notification.startsWith("Offline") ->
                Toast.makeText(activityRequired, popularAstrologer.firstName + " is " + notification, Toast.LENGTH_SHORT).show()
            isFollow -> callPermissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
            else -> activityRequired.runOnUiThread(FreeFiveDeferredRunnable(this, notification, which, popularAstrologer, 0))
        }
    }

    /** The saved-number answer: the banner stays hidden; a failure is shown. */
    override fun addOrUpdateDIDUserResponse(addOrUpdateDIDUserResponse: AddorUpdateDIDUserResponse?, message: String?) {
        // A toast appears only when the response is null and there is a message; a successful
        // response shows nothing.
        if (addOrUpdateDIDUserResponse == null && !message.isNullOrEmpty()) {
            Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFollowAstrologer(position: Int, popularAstrologer: Mainlist) {
        followViewModel.callToggleFollow(position, popularAstrologer)
    }

    private fun notifyRow(position: Int) {
        // Out-of-range indexes, such as the -1 from rowOf, are ignored.
        if (position in 0 until data.size) mAdapter?.notifyItemChanged(position)
    }

    /**
     * Returns -1 when no astrologer row has that id.
     */
    private fun rowOf(astrologerLoginId: Int?): Int =
        data.indexOfFirst { it is Mainlist && it.astrologerLoginId == astrologerLoginId }

    private fun openChat(response: ChatStatusPusherResponse) {
        // A detached fragment opens nothing; every extra is copied as-is from the push.
        val intent = Intent(activity ?: return, ChatScreenActivity::class.java)
        intent.putExtra("AstrologerName", response.astrologerName)
        intent.putExtra("ChannelName", response.channelUrl)
        intent.putExtra("UserChatId", response.sendbirdUserId)
        intent.putExtra("AstroChatId", response.sendbirdAstroId)
        intent.putExtra("ChatTime", response.maxDuration)
        intent.putExtra("AstroLoginId", response.astrologerLoginId)
        intent.putExtra("ChatLogId", response.chatLogId)
        intent.putExtra("ProfileImage", response.astrologerProfileImage)
        startActivity(intent)
    }

    private fun reloadFromFirstPage() {
        // The list is cleared and the adapter told before the reload, so the adapter never works
        // on stale positions.
        data.clear()
        mAdapter?.notifyDataSetChanged()
        pageNumber = 1
        freeTryBuyPusherCountDown?.cancel()
        clearPusherCountDown()
        resetFreeTryBuyPusherCame()
        resetCallFreeTryBuyApiFirstTimePusher()
        // The call still in flight is cancelled before page 1 is requested into the cleared list.
        // onLoadMore is not reset here; the next reply sets it.
        newAstroListFreeFiveApi?.canelCall()
        loaddata()
        // The promo strip is refetched alongside page 1.
        runScheduledTask(this)
    }

    /**
     * Companion functions can read the outer class's private members, which is how the outside
     * dispatchers reach this fragment's state.
     */
    companion object {
        // FreeFiveVoidRunnable targets.
        @JvmStatic
        fun runScheduledTask(fragment: FreeFiveAstrologerListFragment) {
            // Skipped when the fragment is detached.
            if (fragment.activity != null) fragment.freeFiveViewModels.getPromoOrTryAndBuyAstrologers(fragment.categoryName, !fragment.tryAndBuy)
        }

        @JvmStatic
        fun runUiUpdate(fragment: FreeFiveAstrologerListFragment) {
            // Page 1 uses the full-screen loader and later pages the small one at the bottom.
            if (fragment.pageNumber == 1) fragment.binding.progressLayout.visibility = View.VISIBLE
            else fragment.binding.listProgressBar.visibility = View.VISIBLE
        }

        @JvmStatic
        fun runDelayedAction(fragment: FreeFiveAstrologerListFragment) {
            fragment.binding.listProgressBar.visibility = View.GONE
            fragment.binding.progressLayout.visibility = View.GONE
        }

        @JvmStatic
        fun runLeaveQueueExit(fragment: FreeFiveAstrologerListFragment) {
            // The dialog is dismissed only if it is still showing.
            fragment.leaveMultiQueueDialog?.takeIf { it.isShowing }?.dismiss()
            fragment.reloadFromFirstPage()
        }

        @JvmStatic
        fun runPostedRefresh(fragment: FreeFiveAstrologerListFragment) {
            // The pull-to-refresh spinner is stopped before the reload starts.
            fragment.binding.swipeRefreshLayout.isRefreshing = false
            fragment.reloadFromFirstPage()
        }

        @JvmStatic
        fun invokeLoadData(fragment: FreeFiveAstrologerListFragment) = fragment.loaddata()

        /**
         * Redraws the row last acted on, if it is still in range.
         */
        @JvmStatic
        fun runQueuedAction(fragment: FreeFiveAstrologerListFragment) = fragment.notifyRow(fragment.positionAstroData)

        @JvmStatic
        fun refreshFilterChange(fragment: FreeFiveAstrologerListFragment) {
            // The filter state is copied and paging unblocked before the reload, then the header
            // text and dot follow the new state.
            fragment.refreshFilterState()
            fragment.reloadFromFirstPage()
            fragment.invokeSetUpdateTopFilter()
            fragment.invokeSetRedDotCondition()
        }

        /** First step of a page: the loaders go. */
        @JvmStatic
        fun invokeFreeFiveListSuccess(fragment: FreeFiveAstrologerListFragment) {
            runDelayedAction(fragment)
            fragment.binding.swipeRefreshLayout.isRefreshing = false
        }

        /** Page 1 arrived: the whole list is drawn, or the empty view when it has nothing. */
        @JvmStatic
        fun invokeFreeFiveListSuccess28(fragment: FreeFiveAstrologerListFragment) {
            fragment.mAdapter?.notifyDataSetChanged()
            // The empty view is judged only here, on page 1.
            fragment.binding.emptyView.visibility = if (fragment.data.isEmpty()) View.VISIBLE else View.GONE
        }

        /** A later page arrived: only the new rows are inserted. */
        @JvmStatic
        fun invokeFreeFiveListSuccess29(fragment: FreeFiveAstrologerListFragment) {
            // Uses the start and count stored by getFreeFiveListSuccess; when addSize is 0,
            // nothing is inserted.
            fragment.mAdapter?.notifyItemRangeInserted(fragment.currentSize, fragment.addSize)
        }

        // FreeFiveStringRunnable targets: pusher payloads as JSON text.
        @JvmStatic
        fun forwardPromoStatus(fragment: FreeFiveAstrologerListFragment, text: String?) {
            // An empty payload, or any push after the first in a load cycle, is ignored.
            if (text.isNullOrEmpty() || fragment.isFreeTryBuyPusherCame) return
            fragment.isFreeTryBuyPusherCame = true
            runScheduledTask(fragment)
        }

        /** An astrologer's phone/chat status push: that row is updated in place. */
        @JvmStatic
        fun applyTextUpdate(fragment: FreeFiveAstrologerListFragment, text: String?) {
            try {
                // Null text returns; a missing id reads as 0, and parse errors are printed and
                // ignored.
                val json = org.json.JSONObject(text ?: return)
                val row = fragment.rowOf(json.optInt("AstrologerLoginId"))
                val item = fragment.data.getOrNull(row) as? Mainlist ?: return
                // Only fields present with a non-null value are overwritten; an explicit null
                // leaves the old status in place.
                if (json.has("PhoneStatus") && !json.isNull("PhoneStatus")) item.phoneStatus = json.getString("PhoneStatus")
                if (json.has("ChatStatus") && !json.isNull("ChatStatus")) item.chatStatus = json.getString("ChatStatus")
                fragment.notifyRow(row)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun handleTextPayload(fragment: FreeFiveAstrologerListFragment, text: String?) = applyTextUpdate(fragment, text)

        @JvmStatic
        fun handlePusherEventData(fragment: FreeFiveAstrologerListFragment, text: String?) {
            if (text.isNullOrEmpty()) return
            // Only the first push event after a reload refetches the promo strip.
            if (fragment.callFreeTryBuyApiFirstTimePusher) {
                fragment.callFreeTryBuyApiFirstTimePusher = false
                runScheduledTask(fragment)
            }
        }

        @JvmStatic
        fun applyUserQueueData(fragment: FreeFiveAstrologerListFragment, text: String?) {
            // Any non-empty queue payload reloads the whole list from page 1.
            if (!text.isNullOrEmpty()) fragment.reloadFromFirstPage()
        }

        @JvmStatic
        fun invokeRechargeOnTheGoResponse(fragment: FreeFiveAstrologerListFragment, text: String?) {
            // Unparsable or null text ends here without effect.
            val response = try {
                Gson().fromJson(text, com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse::class.java)
            } catch (e: Exception) {
                null
            } ?: return
            // An extension pack is requested only for an active extension that names an
            // astrologer.
            if (response.isTnbExtActive && response.astrologerLoginId != null) {
                fragment.extensionViewModel.getRechargePackID(response.callSessionId, response.astrologerLoginId)
            }
        }

        /** A chat the user accepted opens the chat screen. */
        @JvmStatic
        fun forwardNewChatStatus(fragment: FreeFiveAstrologerListFragment, text: String?) {
            val response = try {
                Gson().fromJson(text, ChatStatusPusherResponse::class.java)
            } catch (e: Exception) {
                null
            } ?: return
            // The chat screen opens only when the push has a channel URL.
            if (response.channelUrl != null) fragment.openChat(response)
        }

        @JvmStatic
        fun invokeRedialConsultationResponse(fragment: FreeFiveAstrologerListFragment, text: String?) {
            if (!text.isNullOrEmpty()) runScheduledTask(fragment)
        }

        @JvmStatic
        fun handleTextResponse(fragment: FreeFiveAstrologerListFragment, text: String?) {
            if (!text.isNullOrEmpty()) Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
        }

        // FreeFiveFragmentCallbacks targets.
        @JvmStatic
        fun handleReceivedIntent(fragment: FreeFiveAstrologerListFragment, intent: Intent?) {
            if (intent != null) fragment.contactLauncher.launch(intent)
        }

        @JvmStatic
        fun invokeFilterRecyclerData(fragment: FreeFiveAstrologerListFragment, item: CategoryNameListItem?) {
            // A null item clears the category, so the list reloads with no category filter.
            fragment.categoryName = item?.name ?: ""
            refreshFilterChange(fragment)
        }

        @JvmStatic
        fun invokeHoldDialog(fragment: FreeFiveAstrologerListFragment, from: Int) {
            fragment.holdQueueDialog?.takeIf { it.isShowing }?.dismiss()
            // Only a close of type 1 reloads the list.
            if (from == 1) fragment.reloadFromFirstPage()
        }

        @JvmStatic
        fun handlePartnerResult(fragment: FreeFiveAstrologerListFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) processPendingConsult(fragment)
        }

        @JvmStatic
        fun handleLaunchResult(fragment: FreeFiveAstrologerListFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) fragment.reloadFromFirstPage()
        }

        @JvmStatic
        fun handlePermissionsResult(fragment: FreeFiveAstrologerListFragment, result: Map<*, *>) {
            // An empty result, as when the request is cancelled, opens nothing; every permission
            // has to be granted.
            if (result.isNotEmpty() && result.values.all { it == true }) {
                fragment.contactLauncher.launch(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI))
            }
        }

        @JvmStatic
        fun handlePusherData(fragment: FreeFiveAstrologerListFragment, result: Map<*, *>) {
            // Unlike handlePermissionsResult, an empty result counts as granted here, because
            // all() on an empty map is true.
            if (result.values.all { it == true }) processPendingConsult(fragment)
            else Toast.makeText(fragment.requireContext(), "Permission required for calls", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun handleContactResult(fragment: FreeFiveAstrologerListFragment, result: ActivityResult) =
            FreeFiveContactResultCallback(fragment).onActivityResult(result)

        @JvmStatic
        fun processActivityResult(fragment: FreeFiveAstrologerListFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) runScheduledTask(fragment)
        }

        @JvmStatic
        fun invokeNewMapResult(fragment: FreeFiveAstrologerListFragment, result: Map<*, *>) {
            // Any denial is recorded in AppPreferences.
            if (result.values.any { it == false }) AppPreferences.setPostNotificationPermission(fragment.requireActivity())
        }

        @JvmStatic
        fun handleCancel(fragment: FreeFiveAstrologerListFragment) {
            // Drops the astrologer and type kept for a consult that was abandoned.
            fragment.pendingAstrologer = null
            fragment.pendingConsultType = null
        }

        @JvmStatic
        fun handlePhoneAuthCredentialTask(fragment: FreeFiveAstrologerListFragment, task: Task<*>) {
            // A failed task without an exception still gets a generic message.
            if (task.isSuccessful) fragment.reloadFromFirstPage() else invokeSignInFailure(fragment, task.exception ?: Exception("sign-in failed"))
        }

        @JvmStatic
        fun invokeOpenVpnDetectionDialog(fragment: FreeFiveAstrologerListFragment) {
            val activity = fragment.activity ?: return
            // The dialog is kept in a field so a later call can reach it.
            fragment.vpnDetectionDialog = VpnDetectionDialog(activity, FreeFiveFragmentCallbacks(fragment, 0)).also { it.show() }
        }

        @JvmStatic
        fun invokeOnCreateViewDone(fragment: FreeFiveAstrologerListFragment) = runPostedRefresh(fragment)

        @JvmStatic
        fun forwardMultiLeaveQueue(fragment: FreeFiveAstrologerListFragment, from: Int) {
            fragment.leaveMultiQueueDialog?.takeIf { it.isShowing }?.dismiss()
            // runLeaveQueueExit checks again whether the dialog is showing, so the second dismiss
            // does nothing.
            if (from == 1) runLeaveQueueExit(fragment)
        }

        @JvmStatic
        fun invokeSignInFailure(fragment: FreeFiveAstrologerListFragment, e: Exception) {
            Toast.makeText(fragment.requireContext(), e.message ?: "Sign-in failed", Toast.LENGTH_SHORT).show()
        }

        // FreeFiveLiveDataObserver targets.
        @JvmStatic
        fun handleObservedMessage(fragment: FreeFiveAstrologerListFragment, message: String?) {
            if (!message.isNullOrEmpty()) Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun handleObservedFlag(fragment: FreeFiveAstrologerListFragment, loading: Boolean?) {
            fragment.binding.listProgressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        /** The promo strip: its entries lead the list. */
        @JvmStatic
        fun handleObservedList(fragment: FreeFiveAstrologerListFragment, list: java.util.ArrayList<*>?) {
            // A null or empty promo list leaves the current entries as they are.
            if (list.isNullOrEmpty()) return
            // Every non-astrologer entry is dropped, then the new promo list goes in at the front.
            // For example, [P1, M1, M2] with a new [P2] becomes [P2, M1, M2].
            fragment.data.removeAll { it !is Mainlist }
            fragment.data.addAll(0, list.filterNotNull())
            fragment.mAdapter?.notifyDataSetChanged()
        }

        @JvmStatic
        fun handleObservedPair(fragment: FreeFiveAstrologerListFragment, pair: Pair<*, *>?) {
            // The second element has to be a List; only astrologers already shown are replaced,
            // and unknown ones are skipped.
            val list = pair?.second as? List<*> ?: return
            for (item in list.filterIsInstance<Mainlist>()) {
                val row = fragment.rowOf(item.astrologerLoginId)
                if (row >= 0) {
                    fragment.data[row] = item
                    fragment.notifyRow(row)
                }
            }
        }

        @JvmStatic
        fun invokeSetUpExtension(fragment: FreeFiveAstrologerListFragment, loading: Boolean?) {
            fragment.binding.progressLayout.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun forwardSetUpExtension(fragment: FreeFiveAstrologerListFragment, error: String?) = handleObservedMessage(fragment, error)

        /** A try-and-buy extension offer: the extension dialog opens for it. */
        @JvmStatic
        fun invokeSetUpExtensionPair(fragment: FreeFiveAstrologerListFragment, pair: Pair<*, *>?) {
            val activity = fragment.activity ?: return
            // An offer of any other type is ignored; an open extension dialog is dismissed first
            // so only one is showing.
            val offer = pair?.second as? com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data ?: return
            fragment.extensionDialog?.dismiss()
            fragment.extensionDialog = ExtensionDialog(
                activity, offer.extentionHeader, offer.extentionMessage, offer.remainingDuration,
                FreeFivePairClickListener(fragment, pair, 1)
            ).also {
                // A non-Int first element leaves the astrologer id null.
                it.astrologerLoginId = pair.first as? Int
                it.show()
            }
        }

        @JvmStatic
        fun handleObservedState(fragment: FreeFiveAstrologerListFragment, extended: Boolean?) {
            // Only a true result closes the dialog; false or null leaves it open.
            if (extended == true) fragment.extensionDialog?.dismiss()
        }

        @JvmStatic
        fun invokeFollowViewModelPair(fragment: FreeFiveAstrologerListFragment, pair: Pair<*, *>?) {
            val position = pair?.first as? Int ?: return
            val item = fragment.data.getOrNull(position) as? Mainlist ?: return
            // A null follow state counts as false, so the first toggle sets it to true.
            item.isFollow = !(item.isFollow ?: false)
            fragment.notifyRow(position)
        }

        @JvmStatic
        fun invokeFollowViewModelString(fragment: FreeFiveAstrologerListFragment, message: String?) = handleObservedMessage(fragment, message)

        @JvmStatic
        fun handleObservedText(fragment: FreeFiveAstrologerListFragment, message: String?) = handleObservedMessage(fragment, message)

        @JvmStatic
        fun handleObservedToggle(fragment: FreeFiveAstrologerListFragment, loading: Boolean?) = invokeSetUpExtension(fragment, loading)

        @JvmStatic
        fun handleObservedResultPair(fragment: FreeFiveAstrologerListFragment, pair: Pair<*, *>?) {
            // Only the row is redrawn; its data is not changed here.
            val position = pair?.first as? Int ?: return
            fragment.notifyRow(position)
        }

        // FreeFiveClickListener targets.
        @JvmStatic
        fun forwardOnCreateViewClick(fragment: FreeFiveAstrologerListFragment, view: View) {
            val activity = fragment.activity ?: return
            // An open filter dialog is replaced by a new one built on the current filter.
            fragment.filterDialog?.takeIf { it.isShowing }?.dismiss()
            fragment.filterDialog = AstrologerFilterDialog(activity, fragment.filterFields, FreeFiveFilterListener(fragment)).also { it.show() }
        }

        @JvmStatic
        fun handleFragmentClick(fragment: FreeFiveAstrologerListFragment, view: View) {
            fragment.contactPermissionLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS))
        }

        @JvmStatic
        fun invokeOnCreateViewClick(fragment: FreeFiveAstrologerListFragment, view: View) {
            // Clearing the category reloads with no category filter and hides the header text.
            fragment.categoryName = ""
            refreshFilterChange(fragment)
        }

        @JvmStatic
        fun handleBindingClick(binding: ThumbnailRowBinding, view: View) {
            // Hides that thumbnail row itself; the list data is not changed.
            binding.root.visibility = View.GONE
        }

        // FreeFivePairClickListener targets.
        @JvmStatic
        fun handlePairClick(fragment: FreeFiveAstrologerListFragment, pair: Pair<*, *>, view: View) {
            // Both elements have to have the expected types, or nothing happens.
            val position = pair.first as? Int ?: return
            val item = pair.second as? Mainlist ?: return
            fragment.followViewModel.callToggleFollow(position, item)
        }

        @JvmStatic
        fun handlePairItemClick(fragment: FreeFiveAstrologerListFragment, pair: Pair<*, *>, view: View) {
            val offer = pair.second as? com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data ?: return
            // A null session id skips the extend call, but the dialog is still dismissed.
            offer.callSessionId?.toInt()?.let { fragment.extensionViewModel.extendTryAndBuyChat(it) }
            fragment.extensionDialog?.dismiss()
        }

        // FreeFiveDeferredRunnable targets.
        @JvmStatic
        fun invokeAstrologerItemAction(index: Int, item: Mainlist, fragment: FreeFiveAstrologerListFragment, consultType: String) {
            // Stores the same pending state as notifyastroclick, then opens the profile at once
            // without the login or permission checks.
            fragment.pendingAstrologer = item
            fragment.pendingConsultType = consultType
            fragment.positionAstroData = index
            processPendingConsult(fragment)
        }

        @JvmStatic
        fun invokeConsultPopularAstrologerChatCallClick(index: Int, item: Mainlist, fragment: FreeFiveAstrologerListFragment, consultType: String) =
            invokeAstrologerItemAction(index, item, fragment, consultType)

        /** The chosen astrologer's profile opens on the consult action the user picked. */
        private fun processPendingConsult(fragment: FreeFiveAstrologerListFragment) {
            // Nothing opens without a pending astrologer; the consult type may be null.
            val activity = fragment.activity ?: return
            val item = fragment.pendingAstrologer ?: return
            val intent = Intent(activity, AstroProfile::class.java)
            intent.putExtra("astroProfileCalledFrom", "list")
            intent.putExtra("AstrologerLoginId", item.astrologerLoginId)
            intent.putExtra("consultType", fragment.pendingConsultType)
            intent.putExtra("isFreeFiveMin", true)
            fragment.partnerLauncher.launch(intent)
        }

        // Targets of the shared dispatchers outside this package.
        @JvmStatic
        fun invokeQueueStatusPusherLogic(fragment: FreeFiveAstrologerListFragment, message: QueueStatusPusherResponse) {
            // The row is only redrawn; the push data is not stored in it.
            val row = fragment.rowOf(message.astrologerLoginId)
            if (row >= 0) fragment.notifyRow(row)
        }

        @JvmStatic
        fun invokePerformClickAdapter(fragment: FreeFiveAstrologerListFragment, view: RecyclerView) {
            // Clicks only a row that is currently bound on screen; otherwise there is no view
            // holder and nothing happens.
            view.findViewHolderForAdapterPosition(fragment.positionAstroData)?.itemView?.performClick()
        }

        @JvmStatic
        fun applyCountryCode(fragment: FreeFiveAstrologerListFragment, bean: countryBean) {
            // Stores the phone code of the chosen country.
            fragment.userNumber = bean.phoneCode
        }

        @JvmStatic
        fun handleItemClick(fragment: FreeFiveAstrologerListFragment, position: Int, item: Mainlist, view: View) =
            fragment.onClickAstrologer(position, item)

        @JvmStatic
        fun onClickAstrologerAt(fragment: FreeFiveAstrologerListFragment, position: Int, item: Mainlist) =
            fragment.onClickAstrologer(position, item)

        @JvmStatic
        fun updatePosition(fragment: FreeFiveAstrologerListFragment, position: Int) {
            // Records the row and redraws it, if it is in range.
            fragment.positionAstroData = position
            fragment.notifyRow(position)
        }

        @JvmStatic
        fun showTarotRequestDialog(fragment: FreeFiveAstrologerListFragment, astrologerName: String?, cardNumber: Int, fromCard: Int) {
            val activity = fragment.activity ?: return
            // A detached fragment opens nothing.
            fragment.startActivity(
                Intent(activity, CallTarotRequestActivity::class.java)
                    .putExtra("astrologerName", astrologerName)
                    .putExtra("tarotImageNumber", cardNumber)
                    .putExtra("fromCard", fromCard)
            )
        }

        /**
         * Takes the same path as a tap in the list, including the login and status checks.
         */
        @JvmStatic
        fun runCallChatNotifyListClick(fragment: FreeFiveAstrologerListFragment, position: Int, item: Mainlist, callType: String, isFromCallButton: Boolean) =
            fragment.notifyastroclick(position, item, callType, isFromCallButton)
    }
}
