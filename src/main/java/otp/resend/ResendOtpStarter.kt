/*
 * Asks the view model's use case to resend an OTP and posts the result to resultLiveData. Loading
 * is posted first on the caller's context, then the call runs on Dispatchers.IO; postValue allows
 * posting from that thread.
 */
package otp.resend

import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.otpResend.viewmodel.ResendOtpViewModel
import com.telvavia.phone.advice.resendOTP.domain.model.ResendOtpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class ResendOtpStarter(
    val viewModel: ResendOtpViewModel,
    val accessToken: String,
    val otpChannel: String,
    val phoneNumber: String,
    val countryCode: String,
    val deviceId: String,
    val appVersion: String
) {

    suspend fun start() {
        viewModel.resultLiveData.postValue(ApiState.Loading<Any>())

        withContext(Dispatchers.IO) {
            // If the use case throws, nothing follows the Loading value.
            try {
                // The channel is lowercased with the default locale, and the platform is always
                // Android.
                var apiResponse = viewModel.resendOtpUseCase.invoke(
                    accessToken,
                    ResendOtpRequest(
                        phoneNumber,
                        countryCode,
                        deviceId, appVersion, "Android", otpChannel.lowercase(Locale.getDefault())
                    )
                )
                viewModel.resultLiveData.postValue(apiResponse)
            } catch (ex: Exception) {
                // failures are silently ignored
            }
        }
    }
}
