/*
 * Date-of-birth picker dialog. When the view is created, it logs an analytics event and limits the
 * DatePicker to today or earlier. If Commonutilnumerology.dateOfBirthentry holds a date, it is
 * split on "/" and preset on the picker. On submit, the picked date is built into a string, handed
 * to the activity-scoped NumerologySharedViewModel and the dialog is dismissed.
 */
package com.telvavia.phone.advice.numerology.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.binding.EnterDobBinding
import app.datetime.MiscUtils
import app.strings.StringSplitter
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.ClickDispatcher
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.viewmodel.NumerologySharedViewModel
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class EnterDOB : Hilt_EnterDOB() {

    private var msg = ""
    private var mFirebaseAnalytics : FirebaseAnalytics? = null
    /**
     * Shared with the host activity through activityViewModels(), which is how the chosen date
     * reaches it after this dialog closes.
     */
    private val mNumerologySharedViewModel : NumerologySharedViewModel by activityViewModels()
    private lateinit var mBinding : EnterDobBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (dialog != null) {
            // requestFeature must run before the dialog's content is added, which is why it runs
            // here, before the view is inflated and returned.
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        mBinding = EnterDobBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)

            // Tracking user entering dob event
            try {
                mFirebaseAnalytics?.a(
                    Bundle(),
                    "Numerology_enter_dob"
                )
            } catch (e: NullPointerException ) {
                CrashReporter.getInstance().logException(e)
            }
            dialog?.window?.let { window -> com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(window, 0) }
            msg = ""
            // Changes the default locale for the whole process, not just this dialog.
            Locale.setDefault(Locale.ENGLISH)

            // Expects a day/month/year string; the parsing below needs at least three numeric
            // parts, or parseInt or the indexing throws.
            val msgArray = if (!Commonutilnumerology.dateOfBirthentry.isNullOrEmpty())
            {
                 StringSplitter.split(Commonutilnumerology.dateOfBirthentry.toString(),
                     arrayOf("/"),
                     0,6
                 )
            } else {
                null
            }

            msgArray?.let {
                val day = Integer.parseInt(msgArray[0])
                // DatePicker months start at 0, so for example "15/8/1990" becomes
                // updateDate(1990, 7, 15), which shows August.
                val month = Integer.parseInt(msgArray[1])-1
                val year = Integer.parseInt(msgArray[2])
                // Set before updateDate in both branches, so no date after the current moment can
                // be chosen.
                mBinding.datePicker?.maxDate = System.currentTimeMillis()
                mBinding.datePicker?.updateDate(year, month, day)
            } ?: run {
                 mBinding.datePicker?.maxDate = System.currentTimeMillis()
            }
            mBinding.submitText?.setOnClickListener(
                ClickDispatcher(
                this,
                27
                )
            )

        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    companion object{

        @JvmStatic
        fun onSubmitDateClicked(fragment: EnterDOB, view: View?) {
            val day  = fragment.mBinding.datePicker.dayOfMonth
            // Returns the 0-based month, which gets the +1 below to match the 1-based month read
            // when prefilling.
            val month  = fragment.mBinding.datePicker.month
            val year  = fragment.mBinding.datePicker.year
            fragment.msg  = MiscUtils.concatValues(day,
                month + 1,"/","/",year)

            if (fragment.msg.isNotEmpty()) {
                fragment.mNumerologySharedViewModel.setdateofbirthData(fragment.msg)
            } else {
                fragment.activity?.let {
                    Toast.makeText(it, "Please Select DOB", Toast.LENGTH_LONG).show()
                }
            }
            // Runs on both branches, so the dialog closes even when no date was sent.
            fragment.dismiss()
        }


    }

}
