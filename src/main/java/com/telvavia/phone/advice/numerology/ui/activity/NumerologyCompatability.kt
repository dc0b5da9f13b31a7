package com.telvavia.phone.advice.numerology.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.numerology.adapter.CompatibilityAdapter
import com.telvavia.phone.advice.numerology.adapter.NumberList
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.NumerologyCompatabilityBinding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class NumerologyCompatability : Hilt_NumerologyCompatability() {
    private lateinit var mBinding: NumerologyCompatabilityBinding
    private val mNumerologyViewModel: NumerologyViewModel by viewModels()
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    var cd: NetworkChecker? = null

    lateinit var editdateofbirth: String
    lateinit var phyicnumber: String
    private lateinit var psychicnumber: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.numerology_compatability)
        mBinding = NumerologyCompatabilityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // SimpleDateFormat below uses the default locale, so this keeps the date text in English
        // form.
        Locale.setDefault(Locale.ENGLISH)
        mBinding.toolbar.titleText.text = "Compatibility"
        try {
            val bundle = Bundle()
            mFirebaseAnalytics.a(bundle, "Numerology_compatibility_screen")
        } catch (ec: NullPointerException) {
            CrashReporter.getInstance().recordException(ec)
        }
        // A missing extra turns into the text "null" here, so only an explicit "true" takes the
        // date-of-birth branch.
        editdateofbirth = intent.getStringExtra("editdateofbirth").toString()
        if (editdateofbirth == "true") {
            // phyicnumber is initialised only in this branch, and apicall() reads it only under
            // the same condition.
            phyicnumber = intent.getStringExtra("phyicnumber").toString()
        }
        mBinding.contentLayout.getChildAt(0).scrollTo(0, 0)
        init()
        mBinding.retryLayout.setOnClickListener { init() }
        mBinding.toolbar.backButton.setOnClickListener { onBackPressed() }
    }

    private fun init() {
        // When the API is unavailable, the retry layout replaces the content, and tapping it runs
        // init() again.
        if (AdviceUtils.isApiAvailable) {
            apicall()
            observer()
            checkfromdob()
            mBinding.retryLayout.visibility = View.GONE
            mBinding.contentLayout.visibility = View.VISIBLE
        } else {
            mBinding.retryLayout.visibility = View.VISIBLE
            mBinding.contentLayout.visibility = View.GONE
            AppUtils.showToast(this, resources.getString(R.string.somethingWentWrong))
        }
    }

    private fun checkfromdob() {
        mBinding.dobLayout.setOnClickListener {
            val mBottomSheetDialog = BottomSheetDialog(this)
            val sheetView: View = this.layoutInflater.inflate(R.layout.birthday_dialog, null)
            val mCancel: ImageView = sheetView.findViewById(R.id.cancel_iv)
            val datePicker: DatePicker = sheetView.findViewById(R.id.datePickerData)
            val mApply: TextView = sheetView.findViewById(R.id.txtApply)
            // Birth dates later than the current moment cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
            mCancel.setOnClickListener {
                mBottomSheetDialog.dismiss()
            }
            mApply.setOnClickListener { onDateSelected(this@NumerologyCompatability, datePicker, mBottomSheetDialog, it) }
            // The sheet closes only through the cancel icon or Apply.
            mBottomSheetDialog.setCancelable(false)
            mBottomSheetDialog.setContentView(sheetView)
            mBottomSheetDialog.show()
        }
    }

    /**
     * Turns "d/M/yyyy" text into "yyyy-MM-dd", for example "5/3/…" becomes "…-03-05". Unparseable
     * input yields an empty string.
     */
    private fun formatDatesave(dateToBeFormat: String): String {
        val inputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        var out = ""
        try {
            val dateObj = inputFormat.parse(dateToBeFormat)
            out = android.text.format.DateFormat.format("yyyy-MM-dd", dateObj).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return out
    }


    private fun apicall() {
        if (editdateofbirth == "true") {
            mBinding.psychicNumberText.text = phyicnumber
            mNumerologyViewModel.numerologyapiforCompatability(
                AdviceUtils.getBearerToken(this), phyicnumber, null
            )
        } else {
            // Concatenating with "" turns psychicNumberId into text for the view.
            val newphysicbumber = "" + Commonutilnumerology.psychicNumberId
            mBinding.psychicNumberText.text = newphysicbumber
            mNumerologyViewModel.numerologyapiforCompatability(AdviceUtils.getBearerToken(this), Commonutilnumerology.psychicNumberId,null
            )
        }
    }

    private fun apicallwithpsychicnumber(number:String) {
        mNumerologyViewModel.numerologyapiforCompatability(AdviceUtils.getBearerToken(this),number,null)
        observer()
    }

    private fun observer() {
        mNumerologyViewModel.mCompatabilityresponse.observe(this) { mUiState ->
            when (mUiState) {
                is ApiState.Success -> {
                        mBinding.progressBar.visibility = View.GONE
                        mUiState.data?.let { dashboardResponse ->
                            dashboardResponse.data?.let {
                                // This must be set before setupRecyclerView() reads it. Only the
                                // first entry of data is used, so data must hold at least one
                                // entry.
                                psychicnumber = it[0]?.psychicNumberId.toString()
                                mBinding.predictionText.text = it[0]?.prediction
                                mBinding.psychicNumberText.text = it[0]?.psychicNumberId
                                // The partner grid is built only when the response carries a
                                // psychic number.
                                if (it[0]?.psychicNumberId != null) {
                                    setupRecyclerView()
                                }
                            }
                        }
                    }
                is ApiState.Error -> {
                    mBinding.progressBar.visibility = View.GONE
                }
                is ApiState.Loading -> {
                    mBinding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }
    private fun setupRecyclerView()
    {
        // Numbers 1 to 9 sit at index n-1, so removing index psychicnumber-1 drops the user's own
        // number. For example, 4 removes index 3 and leaves eight entries. psychicnumber must
        // parse to a value from 1 to 9, or this line throws.
        val list = createHeroList()
        // The user's own psychic number is not offered as a partner number
        list.removeAt(psychicnumber.toInt()-1)
        val mNumerologyCompability = CompatibilityAdapter(list) { model, _ ->
            apicallwithpsychicnumber(model.name)
        }
        // Four columns lay the eight remaining numbers out in two rows.
        val gridLayoutManager = GridLayoutManager(this, 4)
        mBinding.numberRecyclerView.layoutManager = gridLayoutManager
        mBinding.numberRecyclerView.adapter = mNumerologyCompability
    }
    private fun createHeroList(): ArrayList<NumberList> {
        return arrayListOf(
            NumberList("1"),
            NumberList("2"),
            NumberList("3"),
            NumberList("4"),
            NumberList("5"),
            NumberList("6"),
            NumberList("7"),
            NumberList("8"),
            NumberList("9")
        )
    }

    companion object {
        /** The date sheet's Apply tap, also reached through the shared click dispatcher. */
        fun onDateSelected(activity: NumerologyCompatability, datePicker: DatePicker, mBottomSheetDialog: BottomSheetDialog, view: View) {
            // The date is sent with a null number, and apicall() sends a number with a null
            // date.
            activity.mNumerologyViewModel.numerologyapiforCompatability(
                AdviceUtils.getBearerToken(activity),
                null,activity.formatDatesave("${datePicker.dayOfMonth}/${datePicker.month + 1}/${datePicker.year}")
            )
            activity.observer()
            mBottomSheetDialog.dismiss()
        }

        // The date sheet's cancel, as BottomSheetClickListener runs it: the sheet is dismissed.
        @JvmStatic
        fun onDialogCloseClick(mBottomSheetDialog: BottomSheetDialog, view: View) {
            mBottomSheetDialog.dismiss()
        }
    }
}
