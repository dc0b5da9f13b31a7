/*
 * Collects a name and date of birth for a numerology profile and submits them through
 * NumerologyViewModel. Both fields are prefilled from the Commonutilnumerology holder, and a date
 * picked in the EnterDOB dialog arrives through NumerologySharedViewModel.misDOB. With a stored
 * token the profile is saved and mNumerologyProfileResponse leads to NumerologySplash. Without
 * one, mNumerologyProfilegetNewuser leads to NumerologyMainScreen. Both success paths copy the
 * returned profile into Commonutilnumerology for later screens, and each observer is registered at
 * most once per activity instance.
 */
package com.telvavia.phone.advice.numerology.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.binding.ActivityEnterDetailBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.model.addnumerologyprofilebean.Datanumrologyprofileadd
import com.telvavia.phone.advice.numerology.viewmodel.NumerologySharedViewModel
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import crash.CrashReporter
import app.preferences.AppPreferences
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class EnterDetailScreen: Hilt_EnterDetailScreen(), View.OnClickListener {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: ActivityEnterDetailBinding
    private val  numerologyViewModel: NumerologyViewModel by viewModels()
    private val  numerologySharedViewModel : NumerologySharedViewModel by viewModels()
    /**
     * Set by observer() so that repeated submit taps don't add another observer to the same
     * LiveData, which would run the success handling more than once.
     */
    private var profileObserved = false
    /**
     * The same one-time guard for observertwo().
     */
    private var newUserProfileObserved = false

  // Converts the displayed dd/MM/yyyy date to the yyyy-MM-dd form sent to the server; "" if it can't be parsed.
  private fun formatDate(dateToBeFormat: String): String {
    // Example: "05/03/1990" parses as day 5, month 3 and becomes "1990-03-05". SimpleDateFormat is
    // lenient by default, so "31/02/1990" rolls over to "1990-03-03" instead of failing.
    var formatTwo = "yyyy-MM-dd"
    var dateToBeFormatted = dateToBeFormat
    val inputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")

    try {
      dateToBeFormatted = android.text.format.DateFormat.format(formatTwo, inputFormat.parse(dateToBeFormatted))
        .toString()
    } catch (e: ParseException) {
      e.printStackTrace()
      dateToBeFormatted = ""
    }
    return dateToBeFormatted
  }

  // Converts a stored yyyy-MM-dd date to the dd/MM/yyyy display form; "" if it can't be parsed.
  private fun formatDatetetset(dateToBeFormat: String): String {

    var formatTwo = "dd/MM/yyyy"
    var dateToBeFormatted = dateToBeFormat
    // Example: "1990-03-05" becomes "05/03/1990". parse reads only a leading match, so
    // "1990-03-05T10:00:00" also yields "05/03/1990". The text "null" fails and gives "".
    val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    try {
      dateToBeFormatted = android.text.format.DateFormat.format(formatTwo, inputFormat.parse(dateToBeFormatted))
        .toString()
    } catch (e: ParseException) {
      e.printStackTrace()
      dateToBeFormatted = ""
    }
    return dateToBeFormatted
  }


  private fun initInfo(){
    binding.submitLayout.setOnClickListener(this)
    binding.dobLayout.setOnClickListener(this)
    // The name is shown only if it is non-empty after trimming, so an all-blank name leaves the
    // field empty.
    val stringName=Commonutilnumerology.name
    var name= stringName?.trim()
  if (!name.isNullOrEmpty()){
    val stringName = Commonutilnumerology.name
    name = stringName?.trim()
    binding.nameEdit.setText(name)

  }
    // The stored date is in server form and is converted to dd/MM/yyyy for display. If the
    // conversion fails, the field is set to "".
    if (Commonutilnumerology.dateOfBirth != null) {
      Locale.setDefault(Locale.ENGLISH)
      val input = Commonutilnumerology.dateOfBirth.toString()
      binding.dobText.setText(formatDatetetset(input))

  }
TarotFontsHelper.setFont(binding.root,TarotFontsHelper.opensans_regular)
    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold,binding.titleText,binding.subtitleText)
    // Values from the picker are shown as they arrive, without conversion, so they must already be
    // in dd/MM/yyyy for formatDate to accept them on submit.
    numerologySharedViewModel.misDOB.observe(this){
  Locale.setDefault(Locale.ENGLISH)
      binding.dobText.setText((it.toString()))
}
  }
  private fun observer() {
    if (profileObserved) return
    profileObserved = true
    numerologyViewModel.mNumerologyProfileResponse.observe(this,
      Observer {
        when (it) {
          is ApiState.Loading -> {

          }
          is ApiState.Success -> {
            // The name falls back to "" when null. The other values are stored through toString().
            if (it.data != null)  {
              var mData: Datanumrologyprofileadd? = it.data?.data
              if (mData != null) {
                Commonutilnumerology.dateOfBirth=  (mData.dateOfBirth.toString())
                Commonutilnumerology.name = mData.name?: ""
                Commonutilnumerology.rulingNumberId = mData.rulingNumberId.toString()
                Commonutilnumerology.psychicNumberId = mData.psychicNumberId.toString()
                Commonutilnumerology.yearNumberId = mData.yearNumberId.toString()
                Commonutilnumerology.birthPathNumberId = mData.birthPathNumberId.toString()
                Commonutilnumerology.lifePathNumberId = mData.lifePathNumberId.toString()
                Commonutilnumerology.numerologyNumberId = mData.numerologyNumberId.toString()
              }
            }


            // Navigation happens on every Success, even when the payload is null, and finish()
            // takes this screen off the back stack.
            startActivity(
              Intent(
                this@EnterDetailScreen,
                NumerologySplash::class.java
              )
            )
            finish()

          }
          is ApiState.Error -> {
            // Any failure shows the generic server-error string, not the error's own message.
            AppUtils.showToast(this, resources.getString(R.string.server_error))
          }
        }
      })


  }


  private fun observertwo() {
    if (newUserProfileObserved) return
    newUserProfileObserved = true
    numerologyViewModel.mNumerologyProfilegetNewuser.observe(this,
      Observer {
        when (it) {
          is ApiState.Loading -> {

          }
          is ApiState.Success -> {
            if (it.data != null)  {
              var mData  = it.data
              var numerologymodelclass = mData?.data
              // Unlike observer(), navigation here happens only when the payload is present. A
              // Success with no payload leaves the user on this screen with no message.
              if (numerologymodelclass != null) {


                Commonutilnumerology.dateOfBirth =
                  (numerologymodelclass.dateOfBirth.toString())
                Commonutilnumerology.name = numerologymodelclass.name ?: ""
                Commonutilnumerology.rulingNumberId =
                  numerologymodelclass.rulingNumberId.toString()
                Commonutilnumerology.psychicNumberId =
                  numerologymodelclass.psychicNumberId.toString()
                Commonutilnumerology.yearNumberId =
                  numerologymodelclass.yearNumberId.toString()
                Commonutilnumerology.birthPathNumberId =
                  numerologymodelclass.birthPathNumberId.toString()
                Commonutilnumerology.lifePathNumberId =
                  numerologymodelclass.lifePathNumberId.toString()
                Commonutilnumerology.numerologyNumberId =
                  numerologymodelclass.numerologyNumberId.toString()

                startActivity(
                  Intent(
                    this@EnterDetailScreen,
                    NumerologyMainScreen::class.java
                  )
                )
                finish()
              }
            }
          }
          is ApiState.Error -> {
              // Shows the message carried by the error state itself.
              AppUtils.showToast(this,it.message.toString())
          }
        }
      })


  }



  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.submit_layout -> {
        // The checks run in this order, so both fields empty gives one combined prompt rather than
        // the name prompt.
        if (binding.nameEdit.text.isNullOrEmpty() && binding.dobText.text.isNullOrEmpty()) {
          Toast.makeText(this, "Please Enter Details.", Toast.LENGTH_LONG).show()
        } else if (binding.nameEdit.text.isNullOrEmpty()) {
          Toast.makeText(this, "Please Enter Name.", Toast.LENGTH_LONG).show()
        } else if (binding.dobText.text.isNullOrEmpty()) {
          Toast.makeText(this, "Please Enter Date of Birth.", Toast.LENGTH_LONG).show()
        } else {
          // No request is made while offline; the user only sees the connection-error toast.
          if (AdviceUtils.isNetworkAvailable) {
            run {

              Locale.setDefault(Locale.ENGLISH)
              // Logged-in users save the profile; otherwise it is fetched for a new user.
              if (AppPreferences.getRealToken(this) != null) {
               val userId =  AppPreferences.getUserLoginId(this)
                // The date goes through formatDate, so an unparsable display date is sent as an
                // empty string. observer() is attached right after the call and receives whatever
                // state the LiveData then holds.
                numerologyViewModel.numerologyProfile(AdviceUtils.getBearerToken(this), AppPreferences.getUserLoginId(this)!!, binding.nameEdit.text.toString().trim(),formatDate(binding.dobText.text.toString()),true)
                observer()

              }else{
                // The same name and date conversion as the logged-in path, but without a login id.
                numerologyViewModel.numerologyGetUserprofilefornewuser(AdviceUtils.getBearerToken(this), binding.nameEdit.text.toString().trim(),formatDate(binding.dobText.text.toString()))
                observertwo()
              }
            }
          } else {
            AppUtils.showToast(this,resources.getString(R.string.connetion_error))
          }
        }
      }

      R.id.dob_layout->{
        // Puts the current display text in Commonutilnumerology.dateOfBirthentry before showing
        // EnterDOB.
        Commonutilnumerology.dateOfBirthentry = binding.dobText.text.toString()
        val bottmDialog = EnterDOB()
        bottmDialog.show(supportFragmentManager, "")
      }
    }
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before initInfo(), which reads and fills its views.
    binding = ActivityEnterDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)
    firebaseAnalytics = FirebaseAnalytics.getInstance(this)

   initInfo()
    // This sets the default locale after initInfo() has already filled the fields. Later date
    // conversions on submit reset it again before formatting.
    Locale.setDefault(Locale.ENGLISH)

    val bundle = Bundle()
    // A NullPointerException from the analytics call is reported to CrashReporter rather than
    // stopping the screen from opening.
    try {
      firebaseAnalytics.a(bundle,"Numerology_enter_detail_screen")
    }catch (ex:NullPointerException)
    {
      CrashReporter.getInstance().logException(ex)
    }

  }
}
