/*
 * Shows the call's tarot card selections and refetches them from the server whenever the card
 * picker returns or a pusher event reports selected cards. Tapping a row opens the full-size image
 * or launches the card picker. onCreate builds the view binding, creates the adapter over
 * tarotRequestList, fetches the list and subscribes a per-user pusher channel. EventBus delivers
 * pusher events to getPusherEventResponse, which routes tarot events to a refetch and redial
 * events to the redial bottom sheets. Sheet clicks may call the multi-queue redial API, whose
 * callbacks show toasts or a RedialingDialog and log analytics. onDestroy must undo the EventBus
 * registration made in onCreate.
 */
package com.telvavia.phone.advice.tarotSelection

import android.view.View
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialConsultationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.RedialConsultationMultiQueueApiCall
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheet
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialingDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionApiCall
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.CardSelection
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse
import com.telvavia.phone.advice.tarotSelection.pusherResponse.TarotPusherResponse
import com.telvavia.phone.advice.utils.AdviceEventType
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.DialogType
import app.binding.CallTarotRequestBinding
import app.core.dispatch.EventBus
import app.core.dispatch.Subscribe
import app.preferences.AppPreferences
import app.pusher.DialogPusherEventData
import app.pusher.PusherEventData

/**
 * Acts as the listener for the tarot list API, both redial sheets and the multi-queue redial API;
 * each API call object is built with this activity as both context and callback.
 */
class CallTarotRequestActivity : BaseActivtiyPusher(), TarotSelectionInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MqRedialConsultationInterface {

    private lateinit var binding: CallTarotRequestBinding
    private lateinit var tarotSelectionApiCall: TarotSelectionApiCall
    private lateinit var tarotSelectionChannel: String
    private lateinit var adapter: CallTarotRequestAdapter

    /**
     * Passed to the adapter when the RecyclerView is set up; each successful fetch clears and
     * refills it in place rather than assigning a new list.
     */
    private val tarotRequestList = arrayListOf<CardSelection>()
    /**
     * Read from the intent in onCreate, with -1 when the extra is absent, and forwarded to the
     * card picker as cardNumber.
     */
    private var tarotImageNumber: Int = -1
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Row positions the user has opened, with no duplicates; they are indices, so after a refetch
     * they mark whatever cards now sit at those positions.
     */
    var listItem: ArrayList<Int> = arrayListOf()
    private var fullTarotImageDialog: FullTarotImageDialog? = null
    private var redialBottomSheet: RedialBottomSheet? = null
    private var redialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null
    private var redialingDialog: RedialingDialog? = null
    /**
     * Kept so onDestroy can cancel a pending redial request; null until the first redial call.
     */
    private var redialConsultationMultiQueueApiCall: RedialConsultationMultiQueueApiCall? = null
    private var astrologerName: String? = null


    /**
     * The ids are forwarded as given and may be null when the sheet supplied no response; the
     * redial sheet is hidden right after the request is sent, before any reply arrives.
     */
    private fun callRedialApiMethod(
        callLogId: Int?, callSessionId: Int?,
        isRedial: Boolean
    ) {
        if (AdviceUtils.isInternetConnected) {
            redialConsultationMultiQueueApiCall = RedialConsultationMultiQueueApiCall(this, this)
            redialConsultationMultiQueueApiCall!!.redialConsultationMultiQueue(
                callLogId, callSessionId, isRedial
            )
            hideRedialDialog()
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Redial_Api_Call")
        } else
            Toast.makeText(
                this,
                "Please check your internet connection.",
                Toast.LENGTH_SHORT
            ).show()
    }

    /**
     * Builds a new TarotSelectionApiCall on each call and sends a request with cards left null;
     * the reply arrives through getTarotCardSelectionResponse or getTarotCardSelectionError.
     */
    private fun callTarotSelectionApi() {
        if (AdviceUtils.isInternetConnected) {
            tarotSelectionApiCall = TarotSelectionApiCall(this, this)
            val tarotRequest = TarotCardRequest().apply {
                cards = null
            }

            tarotSelectionApiCall.tarotSelection(tarotRequest)

        } else
            Toast.makeText(
                this,
                "Please check internet connection",
                Toast.LENGTH_SHORT
            ).show()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started; the callback refetches the list without looking at the
     * result code.
     */
    var selectTarotRequest: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result != null) callTarotSelectionApi()
        }

    /**
     * Sent to the card picker as fromCard; it starts at 78 and is replaced by maxCard from each
     * non-empty list response.
     */
    var fromCard = 78

    /**
     * Dismissing with state loss allowed avoids an exception when this runs after state is saved;
     * the RedialDialog event is also passed to the base class's hideDialogEventBase.
     */
    private fun hideRedialDialog() {

        if (redialBottomSheet != null && redialBottomSheet!!.isVisible) {
            redialBottomSheet!!.dismissAllowingStateLoss()
        }
        hideDialogEventBase(DialogPusherEventData(DialogType.RedialDialog))
    }

    /**
     * Acts only when both ids are non-zero. A positive parsed waiting time shows the redial sheet
     * with the response in its arguments, and zero or less shows the timeout sheet instead; for
     * example, a wait that parses to 30 seconds opens RedialBottomSheet, and one that parses to 0
     * opens RedialTimeOutBottomSheet.
     */
    private fun newCallCheckRedialMethod(checkRedialResponse: MultiQueueRedialResponse?) {
        if (checkRedialResponse != null && checkRedialResponse.callLogId != 0 &&
            checkRedialResponse.callSessionId != 0
        ) {
            val seconds = AdviceUtils.parseDurationSeconds(checkRedialResponse.redialWaitingTime)
            if (seconds > 0) {
                val bundle = Bundle()
                // The redial sheet instance is reused across events: its arguments are replaced
                // each time, and it is shown only when it is not already added.
                if (redialBottomSheet == null) {
                    redialBottomSheet = RedialBottomSheet.newInstance()
                }

                bundle.putSerializable("newRedialData", checkRedialResponse)
                redialBottomSheet?.arguments = bundle
                if (!redialBottomSheet!!.isAdded) {
                    if (!this@CallTarotRequestActivity.isFinishing()) {
                        // Showing a fragment can throw once the activity's state is saved; the
                        // exception is printed and the sheet is simply not shown.
                        try {
                            redialBottomSheet?.show(
                                supportFragmentManager,
                                "redialBottomSheet"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else newCallRedialOutPopup(checkRedialResponse)
        }

    }

    /**
     * Unlike the redial sheet, a new timeout sheet is created on every call, so the isAdded check
     * always sees a fresh instance.
     */
    private fun newCallRedialOutPopup(checkRedialResponse: MultiQueueRedialResponse?) {
        redialTimeOutBottomSheet = RedialTimeOutBottomSheet.newInstance()
        val bundle = Bundle()
        bundle.putSerializable("newRedialData", checkRedialResponse)
        redialTimeOutBottomSheet!!.arguments = bundle
        if (!redialTimeOutBottomSheet!!.isAdded && !this.isFinishing()) {
            try {
                redialTimeOutBottomSheet!!.show(supportFragmentManager, "redialTimeOutBottomSheet")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Parsing and sheet handling are posted to the UI thread because they touch the fragment
     * manager; a Gson parse failure is printed and the event dropped.
     */
    private fun newSetPusherRedialConsultationResponse(data: String) =
        runOnUiThread {
            try {
                val redialResponse: MultiQueueRedialResponse =
                    Gson().fromJson(data, MultiQueueRedialResponse::class.java)
                newCallCheckRedialMethod(redialResponse)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Action is Redialed only when redial is active and not cancelled, and Cancel otherwise. For
     * example, (true, false, "Success") pushes Action=Redialed, Status=Success, and (false, false,
     * "fail") pushes Action=Cancel, Status=fail. Nothing is sent when cleverTapAPI is null.
     */
    private fun redialTimeEvent(isRedialActive: Boolean, isCancel: Boolean, status: String) {
        val prop: HashMap<String, Any> = hashMapOf()
        if (isRedialActive) {
            if (isCancel) prop["Action"] = "Cancel"
            else prop["Action"] = "Redialed"
        } else prop["Action"] = "Cancel"

        prop["Status"] = status
        cleverTapAPI?.pushEvent("initiateRedialCalls", prop)
    }

    /**
     * The pusher payload only triggers a refetch; its selected cards are never added to the list
     * directly, and an empty or missing selectedCards list does nothing.
     */
    private fun setPusherTarotResponse(data: String) =
        runOnUiThread {
            try {
                val tarotPusherResponse: TarotPusherResponse =
                    Gson().fromJson(data, TarotPusherResponse::class.java)
                if (tarotPusherResponse.data != null && tarotPusherResponse.data.selectedCards != null) {
                    val selectedCards = tarotPusherResponse.data.selectedCards
                    if (selectedCards.isNotEmpty()) {
                        mFirebaseAnalytics.logEvent("call_tarot_card_initiate", Bundle())
                        callTarotSelectionApi()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Fixed size is set because the list content changes but the RecyclerView's own bounds do not
     * depend on it.
     */
    private fun setTarotListRecyclerView() {
        binding.tarotRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this@CallTarotRequestActivity)
        binding.tarotRecyclerView.layoutManager = layoutManager
        adapter = CallTarotRequestAdapter(
            this@CallTarotRequestActivity,
            tarotRequestList,
            object :
                CallTarotClickListener {
                // Records the position so the seen flag survives later refetches, marks the card
                // seen, redraws the list and opens the full image for that row.
                override fun onCardItemClick(position: Int) {
                    if (!listItem.contains(position)) listItem.add(position)
                    tarotRequestList[position].isImageSeen = true
                    adapter.notifyDataSetChanged()
                    fullTarotImageDialog =
                        FullTarotImageDialog(
                            this@CallTarotRequestActivity,
                            tarotRequestList[position].imagePath
                        )
                    fullTarotImageDialog!!.show()
                    InstabugReporter.logEvent(mFirebaseAnalytics, "chat_tarot_card_image_click")
                }

                // Opens the card picker with the current fromCard and this row's totalCards; its
                // return goes to selectTarotRequest, which refetches the list.
                override fun onCardImageShowClick(position: Int) {
                    selectTarotRequest.launch(
                        Intent(this@CallTarotRequestActivity, TarotCardActivity::class.java)
                            .putExtra("from", "CallRequestScreen")
                            .putExtra("cardNumber", tarotImageNumber)
                            .putExtra("cardToBeSelect", tarotRequestList[position].totalCards)
                            .putExtra("fromCard", fromCard)
                    )
                    InstabugReporter.logEvent(mFirebaseAnalytics, "tarot_card_show_click")
                }
            })
        binding.tarotRecyclerView.adapter = adapter
    }

    /**
     * The channel name includes the user id, and unsubscribing first keeps a repeat call from
     * subscribing the same channel twice; its events come back tagged TarotRequest.
     */
    private fun setTarotPusher(userId: String) {
        tarotSelectionChannel = "NotifySelectTarotCardChannel-$userId"
        unSubscribeChannel(tarotSelectionChannel)
        subscribePusherChannel(
            AdviceEventType.TarotRequest,
            tarotSelectionChannel,
            "NotifySelectTarotCardChannelEventName"
        )
    }

    /**
     * Any error is logged as a fail event, with a null isRedial passed on as false.
     */
    override fun getMqRedialConsultationError(message: String?, isRedial: Boolean?) =
        redialTimeEvent(true, isRedial ?: false, "fail")

    /**
     * A non-empty success message is toasted and counts as success. Independently,
     * redialConsultation true opens RedialingDialog and logs Success. When it is false, the fail
     * event and the "Call not connected" toast follow only if no success message was shown. A null
     * reply, null data or null response field changes nothing on screen.
     */
    override fun getMqRedialConsultationResponse(
        mqRedialResponse: MultiQueueRedialConsultationResponse?,
        isRedial: Boolean?
    ) {
        if (mqRedialResponse != null) {
            var dataResponse = mqRedialResponse.data
            var isSuccess = false
            if (dataResponse != null && dataResponse.success != null && dataResponse.success!!.message != null && dataResponse.success!!.message!!.length > 0) {
                val status = dataResponse.success!!.message!!
                Toast.makeText(this, status, Toast.LENGTH_SHORT).show()
                AdviceUtils.isRedialRequested = true
                isSuccess = true
            }
            if (dataResponse != null) {
                if (dataResponse.response != null) {
                    if (dataResponse.response!!.redialConsultation == true) {
                        redialingDialog = RedialingDialog(this, dataResponse)
                        redialingDialog!!.show()
                        AdviceUtils.isRedialRequested = true
                        InstabugReporter.logEvent(mFirebaseAnalytics, "redial_api_success")
                        redialTimeEvent(true, isRedial ?: false, "Success")
                    } else {
                        InstabugReporter.logEvent(mFirebaseAnalytics, "redial_api_failure")
                        if (!isSuccess) {
                            redialTimeEvent(true, isRedial ?: false, "fail")
                            Toast.makeText(
                                this@CallTarotRequestActivity,
                                "Call not connected",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }


    /**
     * A null or empty list leaves the current rows untouched. Otherwise the rows are replaced,
     * fromCard takes maxCard, seen flags are reapplied and the view scrolls to the last row.
     */
    override fun getTarotCardSelectionResponse(tarotListMainResponse: TarotListMainResponse?) {
        val data = tarotListMainResponse?.data
        val cardList = data?.cardSelection

        if (data != null && cardList != null && cardList.isNotEmpty()) {
            tarotRequestList.clear()
            adapter.notifyDataSetChanged()
            fromCard = data.maxCard
            tarotRequestList.addAll(cardList)

            // keep the cards the user already opened marked as seen
            if (listItem.isNotEmpty()) {
                // Each stored position that falls inside the new list is marked seen, and
                // positions past its end are skipped; for example, listItem [0, 4] with three new
                // cards marks only index 0.
                for (i in listItem.indices) {
                    for (j in tarotRequestList.indices) {
                        if (j == listItem[i]) tarotRequestList[j].isImageSeen = true
                    }
                }
            }

            adapter.notifyDataSetChanged()

            // The non-empty check above keeps pos at zero or more.
            val pos = tarotRequestList.size - 1
            binding.tarotRecyclerView.smoothScrollToPosition(pos)

            InstabugReporter.logEvent(mFirebaseAnalytics, "call_tarot_card_submit_success")
        }
    }

    /**
     * Fetch errors are ignored, so the rows from the last successful fetch stay on screen.
     */
    override fun getTarotCardSelectionError(message: String?) = Unit

    /**
     * clickType 0 closes the sheet and logs Action=Cancel, 1 redials with isRedial true, 2 redials
     * with isRedial false, and 3 closes the sheet and opens the timeout sheet when a response is
     * present; any other value does nothing.
     */
    override fun multiRedialBottomSheetListener(
        clickType: Int,
        astrologerId: Int,
        checkRedialResponse: MultiQueueRedialResponse?
    ) {

        when (clickType) {
            0 -> {
                hideRedialDialog()
                redialTimeEvent(true, true, "Success")
                //Close Dialog
            }

            1 -> {
                callRedialApiMethod(
                    checkRedialResponse?.callLogId,
                    checkRedialResponse?.callSessionId,
                    true
                )
            }

            2 -> callRedialApiMethod(
                checkRedialResponse?.callLogId,
                checkRedialResponse?.callSessionId,
                false
            )

            3 -> {
                hideRedialDialog()
                if (checkRedialResponse != null) newCallRedialOutPopup(checkRedialResponse)
            }
        }
    }

    /**
     * Logs Action=Cancel, Status=fail, since an inactive redial always maps to Cancel in
     * redialTimeEvent.
     */
    override fun multiRedialOutBottomSheetListener() {
        if (redialTimeOutBottomSheet != null && redialTimeOutBottomSheet!!.isVisible) {
            redialTimeOutBottomSheet!!.dismissAllowingStateLoss()
        }

        hideDialogEventBase(DialogPusherEventData(DialogType.OutRedialDialog))
        redialTimeEvent(false, false, "fail")
    }


    /**
     * Receives every PusherEventData posted on the bus while this activity is registered; only the
     * TarotRequest and NewUserRedial types are handled.
     */
    @Subscribe
    fun getPusherEventResponse(pusherEvent: PusherEventData) {
        val data: String = pusherEvent.data
        val pusherType = pusherEvent.pusherType
        when (pusherType) {
            AdviceEventType.TarotRequest -> setPusherTarotResponse(data)
            AdviceEventType.NewUserRedial -> newSetPusherRedialConsultationResponse(data)
            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view must be a LinearLayout, as the cast before setContentView requires.
        val view = layoutInflater.inflate(2131558438, null, false)

        // every view of the layout must be present before the binding is built
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backImage = ViewBindings.findChildViewById<ImageView>(view, 2131363276)
            ?: missingView(2131363276)
        val tarotRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131365046)
            ?: missingView(2131365046)
        // Checked only for presence; this view is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, 2131365498)
            ?: missingView(2131365498)
        ViewBindings.findChildViewById<TextView>(view, 2131366263)
            ?: missingView(2131366263)
        val astrologerNameText = ViewBindings.findChildViewById<TextView>(view, 2131366284)
            ?: missingView(2131366284)
        val root = view as LinearLayout
        binding = CallTarotRequestBinding(root, backImage, tarotRecyclerView, astrologerNameText)
        setContentView(root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        AppUtils.loadPreferenceKeys(this@CallTarotRequestActivity)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent("call_tarot_chat_screen", Bundle())
        astrologerName = intent?.getStringExtra("astrologerName")
        tarotImageNumber = intent.getIntExtra("tarotImageNumber", -1)
        // A null or empty name falls back to a fixed label.
        if (astrologerName == null || astrologerName!!.isEmpty()) {
            binding.astrologerNameText.text = "Skyline Astrologer"
        } else {
            binding.astrologerNameText.text = "" + astrologerName
        }

        binding.backImage.setOnClickListener {
            onBackPressed()
        }

        // The adapter must exist before the first fetch or pusher event, because
        // getTarotCardSelectionResponse calls notifyDataSetChanged on the lateinit adapter.
        setTarotListRecyclerView()
        callTarotSelectionApi()
        setPusherConnection()
        EventBus.getDefault().register(this)
        // The per-user channel is subscribed only when a token and a non-empty login id are both
        // stored.
        if (AppPreferences.getRealToken(this) != null && AppPreferences.getuserLoginId(this) != null) {
            val userId = AppPreferences.getuserLoginId(this)!!
            if (userId.isNotEmpty()) setTarotPusher(userId)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Visible sheets and the redialing dialog are dismissed, any pending redial request is
     * cancelled, and the EventBus registration from onCreate is removed before super.onDestroy.
     */
    override fun onDestroy() {
        if (redialBottomSheet != null && redialBottomSheet!!.isVisible) {
            redialBottomSheet!!.dismissAllowingStateLoss()
        }
        if (redialTimeOutBottomSheet != null && redialTimeOutBottomSheet!!.isVisible) {
            redialTimeOutBottomSheet!!.dismissAllowingStateLoss()
        }

        redialConsultationMultiQueueApiCall?.cancelCall()

        if (redialingDialog != null && redialingDialog!!.isShowing) {
            redialingDialog!!.dismiss()
        }

        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Static forwards that call into the given activity instance, so callers outside it need no
     * reference to its private methods.
     */
    companion object {
        // The shared click listener's back tap: the same as the back image.
        @JvmStatic
        fun forwardBackClick(screen: CallTarotRequestActivity, v: View) {
            screen.onBackPressed()
        }
        /** Entry point for the call dialog's result CallbackRouter delivers: the list is fetched again. */
        @JvmStatic
        fun onCallDialogResult(activity: CallTarotRequestActivity, result: ActivityResult) = activity.callTarotSelectionApi()
    }
}
