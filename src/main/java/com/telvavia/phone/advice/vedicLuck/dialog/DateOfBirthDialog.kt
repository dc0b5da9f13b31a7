/*
 * A cancellable-looking but non-cancellable dialog collects a name, a gender, a birth date, a
 * birth time and a birth place, then hands them to the hosting activity. Typing in the place field
 * starts a delayed place search through PlaceApiCallNew, whose results arrive in
 * getPlaceDataSuccess or getPlaceDataError and fill a shared list shown by PlaceAdapter. Picking a
 * result in onPlaceClick stores the address parts and coordinates in fields. Submitting runs
 * validateAndSubmit, which asks for the place's time zone. Only getTimeZoneSuccessAstrologyAPi
 * then continues to callAfterTimeZoneSuccess, which fills mGeoLocation, calls
 * VedicHomeActivity.callVedicApi and dismisses.
 */
package com.telvavia.phone.advice.vedicLuck.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import text.AddressBuilder
import com.telvavia.phone.advice.adapters.PlaceAdapter
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placeapicall.PlaceApiCallNew
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.AddressNew
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace
import com.telvavia.phone.advice.apicall.timezoeapicall.TimeZoneAstrologyDatainterFace
import com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi.TimeZoneWithAstroyogiApiCall
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity
import app.binding.DateOfBirthBinding
import app.listeners4.CountryCodeListener
import app.listeners4.PlaceClickListener
import app.preferences.AppPreferences
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class DateOfBirthDialog constructor(
    private val activity: Activity,
    private val mGeoLocation: GeoLocation?
) :
    Dialog(activity), PlaceDataInterFace, PlaceClickListener, CountryCodeListener,
    TimeZoneAstrologyDatainterFace {

    /**
     * Debounce in milliseconds between the last place-field edit and the place search, used by the
     * TimerTask scheduled in afterTextChanged.
     */
    private val delay: Long = 1500

    /**
     * Created in onCreate and handed to PlaceAdapter as its backing list, so every clear or addAll
     * here changes what the adapter shows; it must be changed in place, not replaced.
     */
    private var mainDataPlaceArrayList: ArrayList<MainDataPlace>? = null
    private lateinit var mAdapter: PlaceAdapter

    /**
     * Set by onPlaceClick just before it writes the chosen address into the place field, so the
     * resulting afterTextChanged does not start a new search; afterTextChanged resets it.
     */
    private var isPlaceClick = false
    /**
     * Starts false, so the first place-field change after opening goes to the non-search branch of
     * afterTextChanged, which then sets this to true for all later edits.
     */
    private var flagChangePLace = false

    /**
     * Replaced with a new Timer before each schedule in afterTextChanged, because a Timer that has
     * been cancelled cannot accept new tasks.
     */
    private var timer = Timer()

    private var gender = ""
    /**
     * One-element arrays hold the picked values; hour and minute start at 0 and change only
     * through the time picker listener.
     */
    val hour = intArrayOf(0)
    val minute = intArrayOf(0)
    /**
     * -1 marks a date part that has not been confirmed; validateAndSubmit rejects submission while
     * any of the three is still -1.
     */
    val year = intArrayOf(-1)
    val monthOfYear = intArrayOf(-1)
    val dayOfMonth = intArrayOf(-1)

    private lateinit var countryListDialog: CountryCodeDialog

    /**
     * 0.0 in either coordinate is treated as no place chosen, both by validateAndSubmit and by
     * getTimeGone.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Filled by onPlaceClick from the chosen address and copied into mGeoLocation after the time
     * zone arrives.
     */
    private var state2: String? = null
    private var country3: String? = null
    private var city1: String? = null
    private var zip: String? = null
    private var userSelectedPlaceId: String? = null
    /**
     * Set true when the place lookup reports its named error or when the time-zone call fails, and
     * false again on a later place error of another kind or on a time-zone success.
     */
    private var locationIQError = false

    /**
     * Assigned only in callAfterTimeZoneSuccess (and timeZone just before it is called); reading
     * any of these earlier throws because they are lateinit.
     */
    private lateinit var hr: String
    private lateinit var minutes: String
    private lateinit var y: String
    private lateinit var m: String
    private lateinit var d: String
    private lateinit var dateOfBirth: String
    private lateinit var timeZone: String

    internal var placeApiCallNew: PlaceApiCallNew? = null

    internal lateinit var dobBinding: DateOfBirthBinding

    /**
     * Upper-cased short country code from the country picker, passed to every place search; stays
     * null until a country is chosen.
     */
    internal var countryShortName: String? = null

    init {

        // onCreate later calls setCancelable(false), so once shown the dialog is closed through
        // the close button, a successful submission or dismiss().
        setCancelable(true)

    }


    /**
     * Runs once the time zone is known: builds the date strings, stores the name, fills
     * mGeoLocation and hands off to the activity. mGeoLocation must be non-null here or the !!
     * throws.
     */
    private fun callAfterTimeZoneSuccess() {
        // m keeps the DatePicker's zero-based month for Calendar, while mon is the one-based,
        // zero-padded month for the display string; for March, m is "2" and mon is "03".
        y = year[0].toString()
        m = monthOfYear[0].toString()
        var mon = (monthOfYear[0] + 1).toString()
        if (mon.toInt() < 10) {
            mon = "0" + mon
        }
        d = dayOfMonth[0].toString()
        var day = d
        if (dayOfMonth[0] < 10) {
            day = "0" + day
        }
        hr = hour[0].toString()
        minutes = minute[0].toString()
        AppPreferences.setLoggedInUserName(activity, dobBinding.nameEditText.getText().toString())
        // Must run after y, m, d, hr and minutes are assigned above, since it reads those lateinit
        // fields.
        convertDateTimeToJson()
        // city1 is written into every street and city field; it is null when the chosen place was
        // not of a city, town or locality type.
        mGeoLocation!!.streetNumber = city1
        mGeoLocation.route = city1
        mGeoLocation.locality = city1
        mGeoLocation.cityName = city1
        mGeoLocation.stateProvinceName = state2
        mGeoLocation.countryId = country3
        mGeoLocation.postalCode = zip
        mGeoLocation.googlePlaceId = userSelectedPlaceId
        mGeoLocation.latitude = latitude
        mGeoLocation.longitude = longitude
        mGeoLocation.timeZone = timeZone

        // For 5 March 1990 at 14:30, the second argument is "1990-03-05" and dateOfBirth is the
        // same date with "T14:30:00" appended by convertDateTimeToJson.
        if (activity is VedicHomeActivity) {
            (activity as VedicHomeActivity).callVedicApi(
                dobBinding.nameEditText.getText().toString(),
                "$y-$mon-$day",
                dateOfBirth,
                true, mGeoLocation
            )
        }
        // Dismisses whether or not the host is a VedicHomeActivity.
        dismiss()
    }

    /**
     * Builds dateOfBirth in the device locale from the stored parts; Calendar.MONTH takes the
     * zero-based month, so m is used as is, and seconds are forced to 0.
     */
    private fun convertDateTimeToJson() {
        val outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss ", Locale.getDefault())
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = y.toInt()
        cal[Calendar.MONTH] = m.toInt()
        cal[Calendar.DAY_OF_MONTH] = d.toInt()
        cal[Calendar.HOUR_OF_DAY] = hr.toInt()
        cal[Calendar.MINUTE] = minutes.toInt()
        cal[Calendar.SECOND] = 0

        dateOfBirth = outputFormat.format(cal.time)
    }


    /**
     * Requests the time zone of the selected place for the chosen birth date.
     */
    private fun getTimeGone(latt: Double, lng: Double) {
        // Does nothing when either coordinate is 0.0; validateAndSubmit has already rejected that
        // case before calling here.
        if (latt != 0.0 && lng != 0.0) {
            val call = TimeZoneWithAstroyogiApiCall(context, this)
            var date = ""
            // The month is one-based and zero-padded but the day is not, giving month-day-year; 5
            // March 1990 becomes "03-5-1990" and 12 October 1990 becomes "10-12-1990".
            date = if (monthOfYear[0] + 1 <= 9) {
                "0" + (monthOfYear[0] + 1) + "-" + dayOfMonth[0] + "-" + year[0]
            } else {
                (monthOfYear[0] + 1).toString() + "-" + dayOfMonth[0] + "-" + year[0]
            }
            // Coordinates are narrowed to Float for the call; the answer comes back through
            // getTimeZoneSuccessAstrologyAPi or getTimeZoneFail.
            call.getTimeZoneDetail(latt.toFloat(), lng.toFloat(), date)
        }
    }

    private fun hideKeyboard() {
        // The keyboard is hidden only when the host activity is a VedicHomeActivity; other hosts
        // get no call.
        if (activity is VedicHomeActivity) {
            (activity as VedicHomeActivity).hideKeyboard()
        }
    }

    /**
     * Opening the date panel closes the time panel and the place list and empties the place list
     * data, so only one panel is open at a time; a second click just closes it.
     */
    fun toggleDatePicker(dialog: DateOfBirthDialog, view: View?) {
        if (dialog.dobBinding.datePickerLayout.getVisibility() == View.GONE) {
            dialog.dobBinding.timePickerLayout.setVisibility(View.GONE)
            dialog.dobBinding.placeListLayout.setVisibility(View.GONE)
            if (dialog.mainDataPlaceArrayList != null) dialog.mainDataPlaceArrayList!!.clear()
            dialog.hideKeyboard()
            dialog.dobBinding.datePickerLayout.setVisibility(View.VISIBLE)
        } else {
            dialog.dobBinding.datePickerLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Posting to the scroll view defers the scroll until after the view's pending layout work.
     */
    fun scrollToBottomAfterTimeChange(dialog: DateOfBirthDialog) {
        dialog.dobBinding.scrollView.post {
            dialog.scrollToBottom()
        }
    }

    fun postScrollToBottom(dialog: DateOfBirthDialog) {
        dialog.dobBinding.scrollView.post {
            dialog.scrollToBottom()
        }
    }

    // The posted scroll itself (also the runnable dispatcher's entry point)
    fun scrollToBottom() {
        dobBinding.scrollView.scrollTo(
            0, dobBinding.scrollView.bottom
        )
    }

    /**
     * The dialog argument is used instead of this, so these handlers act on whatever dialog the
     * listener passes in; onCreate always passes this.
     */
    fun onCancelClick(dialog: DateOfBirthDialog, view: View?) {
        dialog.dismiss()
    }

    fun onCountryClick(dialog: DateOfBirthDialog, view: View?) {
        dialog.openCountryDialog()
    }

    /**
     * Clearing the text fires afterTextChanged, which hides the clear icon and the list again;
     * userSelectedPlaceId becomes empty but latitude and longitude keep the last chosen place.
     */
    fun clearPlaceField(dialog: DateOfBirthDialog, view: View?) {
        dialog.dobBinding.placeEditText.setText("")
        dialog.userSelectedPlaceId = ""
        dialog.dobBinding.placeListLayout.setVisibility(View.GONE)
        if (dialog!!.mainDataPlaceArrayList != null) dialog.mainDataPlaceArrayList!!.clear()
    }

    /**
     * Same panel switching as toggleDatePicker, plus a scroll to the bottom after 300 ms so the
     * newly shown time picker can be seen once it has been laid out.
     */
    fun toggleTimePicker(dialog: DateOfBirthDialog, view: View?) {
        if (dialog.dobBinding.timePickerLayout.getVisibility() == View.GONE) {
            dialog.dobBinding.datePickerLayout.setVisibility(View.GONE)
            dialog.dobBinding.placeListLayout.visibility = View.GONE
            if (dialog!!.mainDataPlaceArrayList != null) dialog.mainDataPlaceArrayList!!.clear()
            dialog.dobBinding.timePickerLayout.setVisibility(View.VISIBLE)
            Handler(Looper.getMainLooper()).postDelayed({
                dialog.postScrollToBottom(
                    dialog
                )
            }, 300)
            dialog.hideKeyboard()
        } else {
            dialog.dobBinding.timePickerLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Toggles the date panel first, exactly like toggleDatePicker, then reads the picker;
     * confirming while the panel is open therefore closes it and stores the date.
     */
    fun confirmDate(dialog: DateOfBirthDialog, view: View?) {
        if (dialog.dobBinding.datePickerLayout.getVisibility() == View.GONE) {
            dialog.dobBinding.timePickerLayout.setVisibility(View.GONE)
            dialog.dobBinding.placeListLayout.setVisibility(View.GONE)
            if (dialog.mainDataPlaceArrayList != null) dialog.mainDataPlaceArrayList!!.clear()
            dialog.hideKeyboard()
            dialog.dobBinding.datePickerLayout.setVisibility(View.VISIBLE)
        } else {
            dialog.dobBinding.datePickerLayout.setVisibility(View.GONE)
        }
        dialog.year[0] = dialog.dobBinding.datePicker.getYear()
        // DatePicker months are zero-based, so March is stored as 2; the one-based value is built
        // later where strings need it.
        dialog.monthOfYear[0] = dialog.dobBinding.datePicker.getMonth()
        dialog.dayOfMonth[0] = dialog.dobBinding.datePicker.getDayOfMonth()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, dialog.year[0])
        calendar.set(Calendar.MONTH, dialog.monthOfYear[0])
        calendar.set(Calendar.DAY_OF_MONTH, dialog.dayOfMonth[0])
        val minusMonth = (dialog.monthOfYear[0] - 1).toString()
        // English month abbreviations give a fixed display such as "05/Mar/1990" for 5 March 1990.
        val months = SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(calendar.time)
        val getBirthday: String
        getBirthday = if (minusMonth.length == 1) {
            "${dialog.dayOfMonth}/0${dialog.monthOfYear}/${dialog.year}"
        } else {
            "${dialog.dayOfMonth}/${dialog.monthOfYear}/${dialog.year}"
        }


        if (months != null) {
            dialog.dobBinding.dateText.setText(months.toString())
        } else {
            dialog.dobBinding.dateText.setText(getBirthday)
        }
    }

    /**
     * Toggles the time panel like toggleTimePicker, then shows the last time reported by the
     * picker listener; hour and minute themselves are set only by that listener, not here.
     */
    fun confirmTime(dialog: DateOfBirthDialog, view: View?) {
        if (dialog.dobBinding.timePickerLayout.getVisibility() == View.GONE) {
            dialog.dobBinding.datePickerLayout.setVisibility(View.GONE)
            dialog.dobBinding.placeListLayout.setVisibility(View.GONE)
            if (dialog.mainDataPlaceArrayList != null) dialog.mainDataPlaceArrayList!!.clear()
            dialog.dobBinding.timePickerLayout.setVisibility(View.VISIBLE)
            Handler(Looper.getMainLooper()).postDelayed({
                dialog.scrollToBottomAfterTimeChange(
                    dialog
                )
            }, 300)
            dialog.hideKeyboard()
        } else {
            dialog.dobBinding.timePickerLayout.setVisibility(View.GONE)
        }

        // Shows the picked 24-hour time in 12-hour form without changing the stored hour
        var displayHour = dialog.hour[0]
        val amPm: String
        // For example 15 becomes 3 PM, 0 becomes 12 AM, 12 stays 12 PM and 9 stays 9 AM.
        if (displayHour > 12) {
            amPm = "PM"
            displayHour = displayHour - 12
        } else if (displayHour == 0) {
            amPm = "AM"
            displayHour = 12 + displayHour
        } else if (displayHour == 12) {
            amPm = "PM"
        } else {
            amPm = "AM"
        }

        var minute = ""
        // Minutes below 10 get a leading zero, so 15:05 shows as "3:05 PM".
        minute = if (dialog.minute[0] < 10) {
            "0" + dialog.minute[0]
        } else {
            dialog.minute[0].toString()
        }
        val fulltime = AddressBuilder().builder
            .append(displayHour)
            .append(':')
            .append(minute)
            .append(" ").append(amPm).toString()


        dialog.dobBinding.timeText.setText(fulltime)
    }

    /**
     * Checks run in a fixed order and only the first failing one shows its message; only when all
     * pass does it request the time zone, and the dialog stays open until that request succeeds.
     */
    fun validateAndSubmit(dialog: DateOfBirthDialog, view: View?) {
        if (dialog.dobBinding.nameEditText.getText().toString().length == 0) {
            Toast.makeText(
                dialog.context,
                dialog.activity.resources.getString(2132018746),
                Toast.LENGTH_SHORT
            ).show()
        } else if (dialog.gender.equals("", ignoreCase = true)) {
            Toast.makeText(
                dialog.context,
                dialog.activity.resources.getString(2132018112),
                Toast.LENGTH_SHORT
            ).show()
        } else if (dialog.latitude == 0.0 || dialog.longitude == 0.0) {
            Toast.makeText(
                dialog.context,
            dialog.activity.resources.getString(2132018947),
            Toast.LENGTH_SHORT)
                .show()
        } else if (dialog.dayOfMonth[0] == -1) {
            Toast.makeText(
                dialog.context,
                dialog.activity.resources.getString(2132017875),
                Toast.LENGTH_SHORT
            ).show()
        } else if (dialog.monthOfYear[0] == -1) {
            Toast.makeText(
                dialog.context,
                dialog.activity.resources.getString(2132017875),
                Toast.LENGTH_SHORT
            ).show()
        } else if (dialog.year[0] == -1) {
            Toast.makeText(
                dialog.context,
                dialog.activity.resources.getString(2132017875),
                Toast.LENGTH_SHORT
            ).show()
        } else if (dialog.hour[0] == -1) {
            Toast.makeText(
                dialog.context,
                dialog.activity.resources.getString(2132019427),
                Toast.LENGTH_SHORT
            ).show()
        } else if (dialog.minute[0] == -1) {
            Toast.makeText(
                dialog.context,
                dialog.activity.resources.getString(2132019427),
                Toast.LENGTH_SHORT
            ).show()
        } else if (dialog.dobBinding.placeEditText.getText().toString().length == 0) {
            Toast.makeText(
                dialog.context,
                dialog.activity.resources.getString(2132018947),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            dialog.getTimeGone(dialog.latitude, dialog.longitude)
        }
    }

    /**
     * Shared by the key listener and the editor-action listener; it starts a search immediately,
     * cancelling any pending debounced search, and always returns false so the event is not
     * consumed.
     */
    internal fun onPlaceKeyDown(
        dialog: DateOfBirthDialog, v: View?, keyCode: Int, event: KeyEvent
    ): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                // The editor's Done action searches for any non-empty text, while the Enter key
                // below needs at least three characters, matching the typing threshold in
                // afterTextChanged.
                EditorInfo.IME_ACTION_DONE -> {
                    if (dialog.dobBinding.placeEditText.getText() != null) {
                        if (dialog.dobBinding.placeEditText.getText().toString().length > 0) {
                            dialog.timer.cancel()
                            // A search is started only when isrunning() returns true;
                            // placeApiCallNew is created in onCreate, before any listener can
                            // fire.
                            if (dialog.placeApiCallNew?.isrunning()!!) {
                                dialog.dobBinding.placeProgressBar.setVisibility(View.VISIBLE)
                                dialog.placeApiCallNew?.getPlaceDetail(
                                    dialog.dobBinding.placeEditText.getText().toString().trim { it <= ' ' },
                                    dialog.countryShortName
                                )
                            }
                        }
                    }
                }

                KeyEvent.KEYCODE_ENTER -> {
                    if (dialog.dobBinding.placeEditText.getText() != null) {
                        if (dialog.dobBinding.placeEditText.getText().toString().length > 0) {
                            if (dialog.dobBinding.placeEditText.getText().toString().length >= 3) {
                                dialog.timer.cancel()
                                if (dialog.placeApiCallNew?.isrunning()!!) {
                                    dialog.dobBinding.placeProgressBar.setVisibility(View.VISIBLE)
                                    dialog.placeApiCallNew?.getPlaceDetail(
                                        dialog.dobBinding.placeEditText.getText().toString().trim { it <= ' ' },
                                        dialog.countryShortName
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        return false
    }

    /**
     * The view whose id matches the constant gets the first color and the other option the second;
     * any other view, including the second option, reaches the else branch and swaps the colors.
     * Either branch sets gender to a non-empty resource string, which is what validateAndSubmit
     * checks.
     */
    fun onGenderOptionClick(dialog: DateOfBirthDialog, v: View) {
        if (v.id == 2131366940) {
            val color = ContextCompat.getColor(dialog.activity, 2131099669)
            dialog.dobBinding.firstGenderOption.setBackgroundColor(color)

            val color1 = ContextCompat.getColor(dialog.activity, 2131099842)
            dialog.dobBinding.secondGenderOption.setBackgroundColor(color1)

            val gnd = dialog.activity.resources.getString(2132018585)

            dialog.gender = gnd
        } else {
            val color = ContextCompat.getColor(dialog.activity, 2131099842)
            dialog.dobBinding.firstGenderOption.setBackgroundColor(color)

            val color1 = ContextCompat.getColor(dialog.activity, 2131099669)
            dialog.dobBinding.secondGenderOption.setBackgroundColor(color1)

            val gnd = dialog.activity.resources.getString(2132018052)

            dialog.gender = gnd
        }
    }

    fun showPlaceProgress(dialog: DateOfBirthDialog) {
        dialog.dobBinding.placeProgressBar.visibility = View.VISIBLE
    }

    /**
     * Builds a new listener bound to this dialog each time; onCreate attaches one to each gender
     * option.
     */
    private fun onUserGenderOptionClick(): View.OnClickListener {
        return View.OnClickListener { v -> onGenderOptionClick(this, v) }
    }

    /**
     * A new CountryCodeDialog is created on every call, so the isShowing check is made on a dialog
     * that has just been built; the choice comes back through onClickCountryCode.
     */
    private fun openCountryDialog() {
        countryListDialog = CountryCodeDialog(context, this)
        if (!countryListDialog.isShowing) {
            countryListDialog.show()
        }
    }

    /**
     * Only ever shows the place list, used when a search is about to start.
     */
    private fun setVisibilityPOB() {
        if (dobBinding.placeListLayout.getVisibility() == View.GONE) {
            dobBinding.placeListLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Toggles the place list, used after a selection; the list is normally visible then, so a
     * selection hides it.
     */
    private fun setVisibilityPOBForOther() {
        if (dobBinding.placeListLayout.getVisibility() == View.GONE) dobBinding.placeListLayout.setVisibility(View.VISIBLE) else dobBinding.placeListLayout.setVisibility(
            View.GONE
        )
    }

    /**
     * Every error empties the results and hides the list and spinner; one named error only sets
     * locationIQError, a "404" message is silent, and any other message is shown as a toast.
     */
    override fun getPlaceDataError(message: String?, errorCode: String?) {

        if (mainDataPlaceArrayList != null) {
            mainDataPlaceArrayList!!.clear()
        }
        dobBinding.placeListLayout.setVisibility(View.GONE)
        dobBinding.placeProgressBar.visibility = View.GONE
        locationIQError = false

        if (message.equals("LocationIQError", ignoreCase = true)) {
           locationIQError  = true
        } else if (!message.equals("404", ignoreCase = true)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getPlaceDataSuccess(mainDataPlace: ArrayList<MainDataPlace>?, message: String?) {
        dobBinding.placeProgressBar.visibility = View.GONE
        if (mainDataPlace != null && !mainDataPlace.isEmpty()) {
            dobBinding.placeListLayout.visibility = View.VISIBLE
            mainDataPlaceArrayList!!.clear()
            mainDataPlaceArrayList!!.addAll(mainDataPlace)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A failure sets the flag and shows the message; the dialog stays open.
     */
    override fun getTimeZoneFail(message: String?) {
        locationIQError = true
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * If the response, its data or its timezone is null, nothing further happens and the dialog
     * stays open with no message.
     */
    override fun getTimeZoneSuccessAstrologyAPi(timeZoneData: TimeZoneAstrolgyData?) {
        if (timeZoneData != null && timeZoneData.data != null && timeZoneData.data
                .timezone != null
        ) {
            timeZone = timeZoneData.data
                .timezone.toString()
            locationIQError = false
            callAfterTimeZoneSuccess()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClickCountryCode(selectcountrydetails: countryBean?) {

        dobBinding.countryFlagImage.setImageResource(selectcountrydetails!!.flagResource)
        val mCountrycode = selectcountrydetails.countryShoetName
        val text =
            " +" + mCountrycode.uppercase(Locale.getDefault())
        dobBinding.countryCodeText.setText(text)

        countryShortName = mCountrycode.uppercase(Locale.getDefault())
        dobBinding.placeListLayout.setVisibility(View.GONE)
        if (mainDataPlaceArrayList != null) {
            mainDataPlaceArrayList!!.clear()
        }
        dobBinding.placeEditText.setText("")
    }

    /**
     * Sets up the binding, list, adapter and place API before any listener is attached, because
     * the listeners read all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow()?.attributes?.windowAnimations = 2132084005

        dobBinding = DateOfBirthBinding.inflate(layoutInflater)
        setContentView(dobBinding.root)
        TarotFontsHelper.setFont(dobBinding.root as ViewGroup, TarotFontsHelper.opensans_regular)

        // Overrides the setCancelable(true) made in init.
        setCancelable(false)
        mainDataPlaceArrayList = ArrayList()
        placeApiCallNew = PlaceApiCallNew(context, this)

        // Pre-fills the name saved by an earlier submission; callAfterTimeZoneSuccess stores it.
        if (AppPreferences.getLoggedInUserName(activity) != null) {
            val name = AppPreferences.getLoggedInUserName(activity)!!
            if (name.length > 0) dobBinding.nameEditText.setText(
                AppPreferences.getLoggedInUserName(
                    activity
                )
            )
        }
        dobBinding.clearPlaceImage.setOnClickListener { view -> clearPlaceField(this, view) }
        dobBinding.secondGenderOption.setOnClickListener(onUserGenderOptionClick())
        dobBinding.firstGenderOption.setOnClickListener(onUserGenderOptionClick())
        dobBinding.placeRecyclerView.setHasFixedSize(true)
        val recyclerViewLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(context)
        dobBinding.placeRecyclerView.setLayoutManager(recyclerViewLayoutManager)

        mAdapter = PlaceAdapter(context, mainDataPlaceArrayList, this)
        dobBinding.placeRecyclerView.setAdapter(mAdapter)

        val city = context.getString(2132017315)
        dobBinding.placeEditText.setHint(city)

        // Key events whose code equals IME_ACTION_DONE are skipped here, leaving Done to the
        // editor-action listener below.
        dobBinding.placeEditText.setOnKeyListener { v, keyCode, event ->
            keyCode != EditorInfo.IME_ACTION_DONE && onPlaceKeyDown(this, v, keyCode, event)
        }

        dobBinding.placeEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Wraps the action id in a synthetic ACTION_DOWN event so onPlaceKeyDown's Done
                // branch runs.
                onPlaceKeyDown(this, v, actionId, KeyEvent(KeyEvent.ACTION_DOWN, actionId))
            }
            false
        }

        dobBinding.placeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit cancels the pending search, so only the last edit within the delay
                // leads to a request.
                timer.cancel()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun afterTextChanged(s: Editable) {
                if (dobBinding.placeEditText.getText()
                        .toString().length > 0
                ) {
                    dobBinding.clearPlaceImage.setVisibility(View.VISIBLE)
                } else {
                    dobBinding.clearPlaceImage.setVisibility(View.GONE)
                    if (mainDataPlaceArrayList != null) {
                        mainDataPlaceArrayList!!.clear()
                    }
                    dobBinding.placeListLayout.setVisibility(View.GONE)
                }

                // Searches only for user edits after the first one, and only for more than two
                // characters; text written by onPlaceClick or the first change after opening goes
                // to the else branch instead.
                if (!isPlaceClick && flagChangePLace) {
                    if (s.toString() != "" && s.length > 2) {
                        // Without a connection a toast is shown and no search is scheduled.
                        if (AdviceUtils.isConnected) {
                            isPlaceClick = false
                            setVisibilityPOB()
                            timer = Timer()
                            // Searches places once typing has paused for the delay
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // The task runs on the Timer's own thread, so the spinner is
                                    // shown through runOnUiThread while the search call is made
                                    // from that thread with the field's trimmed text.
                                    if (placeApiCallNew?.isrunning()!!) {
                                        activity.runOnUiThread {
                                            showPlaceProgress(this@DateOfBirthDialog)
                                        }
                                        placeApiCallNew?.getPlaceDetail(
                                            dobBinding.placeEditText.getText().toString().trim { it <= ' ' },
                                            countryShortName
                                        )
                                    }
                                }
                            }, delay)
                        } else {
                            Toast.makeText(
                                context,
                                activity.resources.getString(
                                    2132017296
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    mAdapter.notifyDataSetChanged()
                    isPlaceClick = false
                    flagChangePLace = true
                }
            }
        })

        dobBinding.closeImage.setOnClickListener { view -> onCancelClick(this, view) }
        dobBinding.countryLayout.setOnClickListener { view -> onCountryClick(this, view) }

        dobBinding.dateLayout.setFocusable(true)
        dobBinding.dateLayout.setOnClickListener { view -> toggleDatePicker(this, view) }
        dobBinding.timeLayout.setOnClickListener { view -> toggleTimePicker(this, view) }
        dobBinding.confirmDateLayout.setOnClickListener { view -> confirmDate(this, view) }
        // The picker reports every change here, so hour and minute always hold the picker's latest
        // value, even before the time is confirmed.
        dobBinding.timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            hour[0] = hourOfDay
            this.minute[0] = minute
        }

        dobBinding.confirmTimeLayout.setOnClickListener { view -> confirmTime(this, view) }

        // Widens the window to the full screen width with content height.
        getWindow()?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dobBinding.submitLayout.setOnClickListener { view -> validateAndSubmit(this, view) }
    }


    /**
     * Builds the place-field text from the chosen address, stores the address parts, place id and
     * coordinates, and hides the list; any exception is printed and the list is still toggled.
     */
    override fun onPlaceClick(posetion: Int, placeAutocomplete: MainDataPlace?) {
        if (placeAutocomplete != null) {
            try {
                hideKeyboard()
                // Must be set before setText below, whose afterTextChanged checks it to skip a new
                // search.
                isPlaceClick = true
                val addressNew: AddressNew? = placeAutocomplete.address
                val h = AddressBuilder()
                val secondaryAddr: String? = placeAutocomplete.type
                if (addressNew != null) {
                    // city1 is reset on each selection, but state2, country3 and zip are only
                    // overwritten when present, so a place lacking one of them keeps the value
                    // from an earlier selection.
                    city1 = null
                    // For a place of type City, Town or Locality the name becomes city1 and the
                    // first text piece.
                    if (secondaryAddr != null && (secondaryAddr.equals(
                            "City",
                            ignoreCase = true
                        )
                        || secondaryAddr.equals("Town", ignoreCase = true)
                        || secondaryAddr.equals("Locality", ignoreCase = true))
                    ) {
                        if (addressNew.name != null) {
                            city1 = addressNew.name
                            h.appendText(city1)
                        }
                    }
                    // Otherwise the first non-null of city, county, state district, city district,
                    // town, village and name is used for the text, and city1 stays null.
                    if (city1 == null) {
                        if (addressNew.city != null) {
                            h.appendText(addressNew.city)
                        } else if (addressNew.county != null) {
                            h.appendText(addressNew.county)
                        } else if (addressNew.stateDistrict != null) {
                            h.appendText(addressNew.stateDistrict)
                        } else if (addressNew.city_district != null) {
                            h.appendText(addressNew.city_district)
                        } else if (addressNew.town != null) {
                            h.appendText(addressNew.town)
                        } else if (addressNew.village != null) {
                            h.appendText(addressNew.village)
                        } else if (addressNew.name != null) {
                            h.appendText(addressNew.name)
                        }
                    }
                    // State and then country follow, each preceded by a comma.
                    if (addressNew.state != null) {
                        state2 = addressNew.state
                        h.appendText(",")
                        h.appendText(state2)
                    }
                    if (addressNew.country != null) {
                        country3 = addressNew.country
                        h.appendText(",")
                        h.appendText(country3)
                    }
                    if (addressNew.postcode != null) {
                        zip = addressNew.postcode
                    }
                }
                if (!h.isEmpty()) {
                    dobBinding.placeEditText.setText(h)
                } else {
                    dobBinding.placeEditText.setText("")
                }
                if (placeAutocomplete.placeId != null) {
                    userSelectedPlaceId = placeAutocomplete.placeId
                }


                val lattitude = placeAutocomplete.lat

                val longitude = placeAutocomplete.lon

                // Coordinates are stored only when both are present; otherwise the previous
                // place's coordinates remain.
                if (lattitude != null && longitude != null) {
                    this@DateOfBirthDialog.latitude = lattitude.toDouble()
                    this@DateOfBirthDialog.longitude = longitude.toDouble()
                }
                setVisibilityPOBForOther()

            } catch (e: Exception) {
                e.printStackTrace()
                setVisibilityPOBForOther()
            }
        } else {
            setVisibilityPOBForOther()
        }
    }

    /**
     * The place call is cancelled whenever a dismiss listener is registered, not when the dialog
     * is dismissed.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        placeApiCallNew?.let {
            it.canelCall()
        }
    }
}
