/*
 * Shows the details of one passbook transaction in a bottom sheet and lets the user download or
 * open its invoice PDF. onCreate registers observers on the shared view model, pins the sheet open
 * and asks for the summary using the transaction ID from the dialog arguments. The summary
 * observer fills each labelled row, hides rows whose data is null or empty, then checks the
 * invoices folder for an existing PDF. The download button has three modes set by isSetToDownload,
 * and its label text decides whether a click opens the local file or requests the invoice, whose
 * returned URL goes to onUrlReceived. Download results arrive through isInvoiceDownloadCompleted,
 * which moves the button on and rechecks the file.
 */
package com.telvavia.phone.advice.userPassbook.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.bindingComponents.BindingBottomSheetDialog
import com.telvavia.phone.advice.baseCode.bindingComponents.Event
import com.telvavia.phone.advice.baseCode.bindingComponents.EventObserver
import com.telvavia.phone.advice.baseCode.bindingExt.getClipboardManager
import com.telvavia.phone.advice.baseCode.bindingExt.gone
import com.telvavia.phone.advice.baseCode.bindingExt.invisible
import com.telvavia.phone.advice.baseCode.bindingExt.setOnClickListenerNoRepeat
import com.telvavia.phone.advice.baseCode.bindingExt.visible
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import databinding.BottomSheetTransactionSummaryBinding
import app.preferences.AppPreferences
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity passed in must be a UserPassbookActivity, because checkFileOnDevice and openPdf
 * cast it to call checkPermissions. The view model comes from the given owner's store, so this
 * sheet shares its state with anything else using that owner.
 */
class UserPassbookTransactionSummaryBottomSheet(
    val onUrlReceived: (String) -> Unit,
    val activity: Activity,
    owner: ViewModelStoreOwner
) : BindingBottomSheetDialog<BottomSheetTransactionSummaryBinding, UserPassbookViewModel>(activity) {

    companion object{
        private const val TransactionID = "TransactionID"

        /**
         * Exposes the argument key so callers can put the ID into the dialog's Bundle under the
         * same key that getTransactionID reads; it is also used as the clipboard label.
         */
        val transactionID: String
            get() = TransactionID
    }


    /**
     * Inflated at construction from the dialog's own inflater, so every view exists before
     * onCreate touches the binding.
     */
    override val inflateBinding: BottomSheetTransactionSummaryBinding =
        BottomSheetTransactionSummaryBinding.inflate(layoutInflater)

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Set by checkFileOnDevice to the expected invoice path even when no file is there yet, which
     * is why the click handler checks exists() again before opening it.
     */
    var file : File? = null
    /**
     * Stays -1 until a summary with a transactionId arrives; while it is -1, mode 1 of
     * isSetToDownload skips the file recheck.
     */
    private var invoiceId : Long = -1

    /**
     * Lazy, so the provider is first asked inside onCreate when registerObservers runs.
     */
    override val viewModel by lazy {
        ViewModelProvider(owner).get(UserPassbookViewModel::class.java)
    }

    /**
     * Forces the sheet fully expanded and turns off dragging and hiding, so swipe gestures cannot
     * collapse it; the registered callback does nothing in either method.
     */
    private fun bottomSheetBehaviorListener() {
        val parentLayout = binding.layoutBottomSheet

        val behaviour = BottomSheetBehavior.from(parentLayout).apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            isDraggable = false
            isHideable = false
        }
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
    }

    /**
     * Returns -1 when the key is missing and null when the dialog has no arguments; onCreate
     * treats both as having no ID.
     */
    private fun getTransactionID(): Long? {
        val coupon = arguments?.getLong(TransactionID, -1)
        return coupon
    }

   /**
    * If the permission check fails it returns before setting file, so the button stays in whatever
    * mode it already had. For transaction 5012 the path is the app's external Documents folder,
    * then Invoices/ASTY5012.pdf; if that exists the button goes to mode 2, otherwise to mode 0.
    */
   private fun checkFileOnDevice(transactionid : Long){

        if(!(activity as UserPassbookActivity).checkPermissions()){
            return
        }

        // Get the external files directory for the app
        val downloadDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Invoices")
        // Create the directory if it doesn't exist
        if (!downloadDir.exists()) {
            // The result of mkdirs is ignored; if it fails, the exists check below simply finds no
            // file and selects mode 0.
            downloadDir.mkdirs() // Creates the directory
        }

        // File path of the invoice PDF
        file = File(downloadDir, "ASTY$transactionid.pdf")
       if (file!!.exists()){
           isSetToDownload(2)
       }else{
           isSetToDownload(0)
       }
    }

    private fun registerObservers() {
        viewModel.transactionSummaryResponse.observe(
            this,
            EventObserver { response ->
                if (response is ApiState.Loading) {
                    // Every branch sets isLoading, and the isLoading observer below turns that
                    // into the spinner's visibility.
                    viewModel.isLoading.value = Event(true)
                } else if (response is ApiState.Success) {
                    viewModel.isLoading.value = Event(false)
                    binding.tvSecondFieldValueOffered.gone()
                    // With no payload the download row is hidden and the nested let blocks below
                    // do nothing, so the labels keep their layout text.
                    if (response.data?.data == null){
                        binding.viewLine6.invisible()
                        binding.btnDownload.gone()
                    }

                    response.data?.let { data ->
                        data.data?.let { summaryData ->

                            if (summaryData.isDwonloadInnvoice == true){
                                binding.viewLine6.visible()
                                binding.btnDownload.visible()
                                // The label set by isSetToDownload picks the action: "Open
                                // invoice" (mode 2) opens the local PDF, falling back to mode 0 if
                                // the file has gone; any other label requests the invoice by
                                // userPassBookId, which is a different value from the
                                // transactionId used in the file name.
                                binding.btnDownload.setOnClickListenerNoRepeat {
                                    if (binding.tvDownload.text.toString() == "Open invoice"){
                                        if (file != null && file!!.exists()) {
                                            openPdf(file!!)
                                        } else {
                                            isSetToDownload(0)
                                        }
                                    }else{
                                        summaryData.userPassBookId?.let { userPassBookId ->
                                            val token = AdviceUtils.getTokenHeader(context)
                                            viewModel.getUserPassbookInvoicePdfByRechargeId(token, userPassBookId.toString())
                                        }
                                    }

                                }
                            }else{
                                binding.viewLine6.invisible()
                                binding.btnDownload.gone()
                            }

                            // Any value other than "Credit" in any letter case, null included,
                            // gets the second color.
                            if (summaryData.passbookAction.equals("Credit", ignoreCase = true)) {
                                binding.tvTransactionAmount.setTextColor(Color.parseColor("#009053"))
                            } else {
                                binding.tvTransactionAmount.setTextColor(Color.parseColor("#F7534A"))
                            }

                            summaryData.userOpertaionName?.let { name ->
                                if (name.isNotEmpty()) binding.tvTransactionName.text = summaryData.userOpertaionName.toString()
                            }

                            summaryData.transactionDate?.let { date ->
                                if (date.isNotEmpty()) binding.tvTransactionTime.text = getDateFormatNew(summaryData.transactionDate)
                            }

                            summaryData.transactionAmount?.let {  amount ->
                                val isCredit = summaryData.passbookAction.equals("Credit", ignoreCase = true)
                                val isINR = summaryData.currency.equals("INR", ignoreCase = true)
                                // Example: a Credit in INR of 250.5 shows "+₹ 250.50"; any
                                // currency other than INR gets "$". String.format uses the default
                                // locale, so the decimal separator follows the device.
                                binding.tvTransactionAmount.text = "${if (isCredit) "+" else "-"}${if (isINR) "₹" else "$"} ${String.format("%.2f", summaryData.transactionAmount)}"
                            }

                            summaryData.transactionId?.let { transactionId ->
                                var transactionName = ""
                                summaryData.transactionName?.let {name ->
                                    if (name.isNotEmpty()) {
                                        binding.tvIdName.text = summaryData.transactionName.toString()
                                        // Kept for the copy toast; if the name is missing or empty
                                        // it stays empty and the toast text begins with a space.
                                        transactionName = summaryData.transactionName.toString()
                                    }
                                }

                                invoiceId = transactionId
                                // Runs after the isDwonloadInnvoice block, so the mode chosen from
                                // the file on disk replaces the one set earlier in onCreate.
                                checkFileOnDevice(invoiceId)
                                binding.tvId.text = transactionId.toString()
                                binding.ivCopy.setOnClickListener {
                                    try {
                                        // Copies whatever tvId currently shows, which is the
                                        // transactionId set just above.
                                        val clipData = ClipData.newPlainText(
                                            transactionID,
                                            binding.tvId.text.toString()
                                        )
                                        context.getClipboardManager()?.setPrimaryClip(clipData)
                                        // substringBefore drops any bracketed suffix: a name of
                                        // "Order ID (Recharge)" gives "Order ID Copied!".
                                        CustomToast(
                                            context,
                                            "${transactionName.substringBefore(" (")} Copied!"
                                        ).show()
                                        mFirebaseAnalytics?.a(Bundle(), "User_passbook_ID_copy")
                                    } catch (exp: Exception) {
                                        exp.printStackTrace()
                                    }
                                }
                            }

                            // Without a transactionId the ID row is hidden, invoiceId stays -1 and
                            // no file check runs, leaving the button in mode 0.
                            if (summaryData.transactionId == null){
                                binding.tvIdName.gone()
                                binding.tvId.gone()
                                binding.ivCopy.gone()
                                binding.viewLine1.gone()
                            }

                            // A label is set only for a non-empty name, and its value only when
                            // that is non-empty too; a name with an empty value keeps the layout's
                            // value text.
                            summaryData.firstFieldName?.let { name ->
                                if (name.isNotEmpty()) {
                                    binding.tvFirstField.text = summaryData.firstFieldName.toString()
                                    summaryData.firstFieldValue?.let { value ->
                                        if (value.isNotEmpty()) binding.tvFirstFieldValue.text = summaryData.firstFieldValue.toString()
                                    }
                                }
                            }
                            // The whole row, including its divider, is hidden when the name is
                            // null or empty, whatever the value holds. The second and third rows
                            // follow the same rule.
                            if (summaryData.firstFieldName.isNullOrEmpty()){
                                binding.viewLine2.gone()
                                binding.tvFirstField.gone()
                                binding.tvFirstFieldValue.gone()
                            }

                            summaryData.secondFieldName?.let { name ->
                                if (name.isNotEmpty()) {
                                    binding.tvSecondField.text = summaryData.secondFieldName.toString()
                                    summaryData.secondFieldValue?.let { value ->
                                        if (value.isNotEmpty()) binding.tvSecondFieldValue.text = summaryData.secondFieldValue.toString()
                                    }
                                }
                            }
                            if (summaryData.secondFieldName.isNullOrEmpty()){
                                binding.viewLine3.gone()
                                binding.tvSecondField.gone()
                                binding.tvSecondFieldValue.gone()
                            }

                            summaryData.thirdFieldName?.let { name ->
                                if (name.isNotEmpty()) {
                                    binding.tvThirdField.text = summaryData.thirdFieldName.toString()
                                    summaryData.thirdFieldValue?.let { value ->
                                        if (value.isNotEmpty()) {
                                            // Rows whose name contains "Loyalty" in any case get
                                            // their value recolored; other rows keep the layout
                                            // color.
                                            if (name.contains("Loyalty", ignoreCase = true)) {
                                                binding.tvThirdFieldValue.setTextColor(Color.parseColor("#009053"))
                                            }
                                            binding.tvThirdFieldValue.text = summaryData.thirdFieldValue.toString()
                                        }
                                    }
                                }
                            }
                            if (summaryData.thirdFieldName.isNullOrEmpty()){
                                binding.viewLine4.gone()
                                binding.tvThirdField.gone()
                                binding.tvThirdFieldValue.gone()
                            }

                            // This row's label is always the fixed word "Duration"; only the value
                            // comes from the response.
                            summaryData.consulationDuration?.let { duration ->
                                if (duration.isNotEmpty()){
                                    binding.tvFourthField.text = "Duration"
                                    binding.tvFourthFieldValue.text = summaryData.consulationDuration.toString()
                                }
                            }
                            if (summaryData.consulationDuration.isNullOrEmpty()){
                                binding.viewLine5.gone()
                                binding.tvFourthField.gone()
                                binding.tvFourthFieldValue.gone()
                            }

                            // The campaign name is shown in tvSavedAmount, which is hidden when
                            // the name is null or empty.
                            summaryData.campaignName?.let { campaignName ->
                                if (campaignName.isNotEmpty()) {
                                    binding.tvSavedAmount.text = summaryData.campaignName.toString()
                                }
                            }
                            if (summaryData.campaignName.isNullOrEmpty()){
                                binding.tvSavedAmount.gone()
                            }
                        }
                    }
                } else if (response is ApiState.Error) {
                    viewModel.isLoading.value = Event(false)
                    // A failed summary request closes the sheet instead of showing partial data.
                    this.dismiss()
                } else {
                    viewModel.isLoading.value = Event(false)
                }
            }
        )

        // Only a non-empty data string is passed to onUrlReceived; an empty or missing one just
        // clears the spinner.
        viewModel.invoiceResponse.observe(this,
            EventObserver {
                if (it is ApiState.Loading) {
                    viewModel.isLoading.value = Event(true)
                } else if (it is ApiState.Success) {
                    viewModel.isLoading.value = Event(false)
                    it.data?.let { data ->
                        if (data.data?.isNotEmpty() == true){
                            onUrlReceived(data.data.toString())
                        }
                    }
                } else if (it is ApiState.Error) {
                    viewModel.isLoading.value = Event(false)
                    // A failed invoice request also closes the whole sheet, not just the download
                    // action.
                    this.dismiss()
                } else {
                    viewModel.isLoading.value = Event(false)
                }
            })

        // Turns each loading flag posted by the two API observers above into the progress view's
        // visibility.
        viewModel.isLoading
            .observe(
                this,
                Observer { event: Event<Boolean> ->
                    binding.progressCashback.visibility = if (event.peekContent()) View.VISIBLE else View.GONE
                }
            )
        viewModel.isInvoiceDownloadCompleted
            .observe(
                this,
                EventObserver {
                    // -1 returns the button to mode 0. Both 1 and 2 show a toast and switch to
                    // mode 1, then post Event(0), which matches no branch here; any other value is
                    // ignored.
                    when (it) {
                        -1 -> {
                            isSetToDownload(0)
                        }
                        1 -> { // success
                            CustomToast(context, "Invoice Downloaded").show()
                            isSetToDownload(1)
                            viewModel.isInvoiceDownloadCompleted.value = Event(0)
                        }
                        2 -> { // already downloaded
                            CustomToast(context, "Invoice Already Downloaded").show()
                            isSetToDownload(1)
                            viewModel.isInvoiceDownloadCompleted.value = Event(0)
                        }
                    }
                }
            )

    }

    /**
     * Mode 0 offers a download, mode 1 marks a finished download and blocks clicks, mode 2 offers
     * to open the file. The underline is cleared by masking its flag in mode 0 and set in mode 2;
     * mode 1 leaves it as it was.
     */
    fun isSetToDownload(flag: Int = 0){
        when(flag){
            0 -> {
                binding.ivDownload.setImageResource(R.drawable.ic_download_black_icon)
                binding.tvDownload.setTextColor(Color.parseColor("#CCA300"))
                binding.tvDownload.text = "Download invoice"
                binding.tvDownload.paintFlags = binding.tvDownload.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                binding.btnDownload.isFocusable = true
                binding.btnDownload.isClickable = true
            }

            1 -> { // just downloaded
                binding.ivDownload.setImageResource(R.drawable.ic_check_icon)
                binding.tvDownload.setTextColor(Color.parseColor("#009053"))
                binding.tvDownload.text = "Downloaded"
                binding.btnDownload.isFocusable = false
                binding.btnDownload.isClickable = false
                // Rechecks the disk once the ID is known, so if the PDF is at the expected path
                // the button is moved on to mode 2 with "Open invoice".
                if (invoiceId != -1L){
                    checkFileOnDevice(invoiceId)
                }
            }

            2 -> { // file already on the device
                binding.ivDownload.setImageResource(R.drawable.ic_check_icon)
                binding.tvDownload.setTextColor(Color.parseColor("#009053"))
                binding.tvDownload.text = "Open invoice"
                binding.tvDownload.paintFlags = binding.tvDownload.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.btnDownload.isFocusable = true
                binding.btnDownload.isClickable = true
            }
        }
    }

    /**
     * Reads a zoneless timestamp in the device's time zone and writes day, short month name, year
     * and 12-hour time with AM/PM, with month names in the device language. If parsing fails, the
     * empty string is returned and the time label is blanked.
     */
    private fun getDateFormatNew(date: String?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
            Locale.ENGLISH)
        var strCurrentDate = ""
        val newFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a",
            Locale.forLanguageTag(Locale.getDefault().language))
        val parsedDate: Date
        try {
            parsedDate = sdf.parse(date)
            val formatedDate = newFormat.format(parsedDate)
            strCurrentDate = formatedDate
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return strCurrentDate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Observers are registered before the summary request below so its Loading state reaches
        // the spinner, and mode 0 is set first so the button has a defined look before any
        // response.
        super.onCreate(savedInstanceState)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "User_Passbook_item_detail_screen") }

        registerObservers()

        bottomSheetBehaviorListener()

        val languageId = AppPreferences.getSelectedLanguageId(context)
        // Falls back to "EN" when no language is stored or it is empty.
        val languageSelected = if (languageId.isNullOrEmpty()) "EN" else languageId

        isSetToDownload(0)

        // Both null and -1 skip the request, leaving the sheet with the layout's default text.
        if (getTransactionID() != null && getTransactionID() != -1L) {
            if (AdviceUtils.isInternetConnected) {
                viewModel.getUserPassbookSummaryById(
                    AdviceUtils.getTokenHeader(context),
                    getTransactionID()!!.toInt(),
                    AppPreferences.getuserLoginId(context)!!.toInt(),
                    languageSelected
                )
            }else{
                // Offline, the download row is hidden and a toast shown, but the sheet stays open.
                binding.viewLine6.invisible()
                binding.btnDownload.gone()
                Toast.makeText(context, context.getString(R.string.noInternetConnection), Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Opens the PDF in another app through a content URI. The authority passed to FileProvider
     * must match a provider declared in the manifest, and the file must lie under one of its
     * configured paths, or getUriForFile throws and the general catch shows "Failed to open PDF".
     */
    fun openPdf(file: File) {
        if(!(activity as UserPassbookActivity).checkPermissions()){
            return
        }

        if (!file.exists()) {
            Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show()
            return
        }

        // Check if the file is a PDF
        if (!file.name.endsWith(".pdf", ignoreCase = true)) {
            Toast.makeText(context, "Not a PDF file", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val fileUri = FileProvider.getUriForFile(
                context,
                "com.telvavia.phone.advice.fileprovider",
                file
            )

            val intent = android.content.Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                // Without this grant the viewer app could not read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
            mFirebaseAnalytics?.a(Bundle(), "User_passbook_file_open")
        } catch (e: ActivityNotFoundException) {
            // Raised when no installed app handles application/pdf.
            Toast.makeText(context, "No PDF viewer application found", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, "Failed to open PDF", Toast.LENGTH_SHORT).show()
        }
    }

}
