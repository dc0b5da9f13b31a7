/*
 * Handles the buttons on the user detail screen. Type 1 skips to the onboarding screen. Any other
 * type validates the form: the gender is checked first, then the name. It reports the first
 * failure in a snackbar and logs CHECK_FAIL. On success it builds an update request and sends it
 * through the fragment's view model. The API outcome is not handled here; it comes back through
 * the LiveData that FillUserDetailFragment observes with UserDetailObserver.
 */
package app.onboarding.screens

import android.text.TextUtils
import android.view.View
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import com.telvavia.phone.advice.utils.SessionUtils

class FillUserDetailClickListener(private val fragment: FillUserDetailFragment, private val type:Int) :View.OnClickListener{
    override fun onClick(p0: View?) {
        when (type) {
            1 -> {
                fragment.logScreenEvent(String.format("%s_%s","FillUserDetailScreen","SKIP_CLICK"))
                // Tagged with OnboardingFragment.TAG so the entry can be found on the back stack
                // by name.
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.frame, OnboardingFragment())
                    .addToBackStack(OnboardingFragment.TAG).commit()
            }
            else -> {
                // A RadioGroup reports -1 when no button is checked.
                if (fragment.binding.gender.checkedRadioButtonId == -1) {
                    fragment.showSnackbar(fragment.binding.gender, "Please indicate your gender.")
                    fragment.logScreenEvent(String.format("%s_%s","FillUserDetailScreen","CHECK_FAIL"))
                } else {
                    val et = fragment.binding.nameLayout.editText
                    // The empty-name check is skipped when the layout has no EditText.
                    if (et != null && TextUtils.isEmpty(et.text)) {
                        fragment.showSnackbar(et, "Please provide your complete name.")
                        fragment.logScreenEvent(String.format("%s_%s","FillUserDetailScreen","CHECK_FAIL"))
                    } else {
                        fragment.logScreenEvent(String.format("%s_%s","FillUserDetailScreen","CHECK_SUCCESS"))
                        // Starts with null and false values; only the name and gender are filled
                        // in below.
                        val updateBirthDetailRequest = UpdateBirthDetailsRequest(null, false, null)
                        updateBirthDetailRequest.name = fragment.binding.nameLayout.editText?.text.toString()
                        // Maps the checked radio id to the text sent to the API; any other id
                        // sends an empty string.
                        when (fragment.binding.gender.checkedRadioButtonId) {
                            R.id.genderMale -> updateBirthDetailRequest.gender =
                                "Male"
                            R.id.genderFemale -> updateBirthDetailRequest.gender =
                                "Female"
                            R.id.genderOthers -> updateBirthDetailRequest.gender =
                                "Others"
                            else -> updateBirthDetailRequest.gender = ""
                        }
                        // Sends the session token with the request; the result arrives on
                        // updateStatus or errorMessage.
                        fragment.viewModel.updateUserDetail(SessionUtils.getToken(fragment.requireActivity()),updateBirthDetailRequest)
                    }
                }
            }
        }
    }


}
