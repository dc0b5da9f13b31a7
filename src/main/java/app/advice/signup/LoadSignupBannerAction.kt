/*
 * Fetches the sign-up screen banner and reports through the view model's live data: loginData
 * carries a loading flag, statusData the banner response, and signUpData any error text. The
 * network call is moved onto Dispatchers.IO, and LoadSignupBannerAction wraps the whole load as a
 * coroutine block that ignores the scope it is given.
 */
package app.advice.signup

import android.app.Application
import app.preferences.AppPreferences
import com.telvavia.phone.advice.loginsignup.viewmodel.LoginSignUpViewModel
import com.telvavia.phone.advice.main.model.loginSignUp.GetAppSignupScreenBannerV4Response
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadSignupBanner(viewModel: LoginSignUpViewModel) {
    val response = try {
        val authorization = AdviceUtils.getBearerToken(viewModel.getApplication<Application>())
        val countryId = AppPreferences.getCountryShortName(viewModel.getApplication<Application>())
        // The loading flag goes up only after the token and country are read, so a failure while
        // reading them still reaches the catch below, which lowers the flag again.
        viewModel.loginData.postValue(true)
        withContext(Dispatchers.IO) {
            viewModel.repository.mRemote.getAppSignupScreenBannerV4(authorization, countryId)
        }
    } catch (e: Exception) {
        // A failure here skips the response mapping entirely. The loading flag is reset and the
        // exception message is posted.
        viewModel.loginData.postValue(false)
        viewModel.signUpData.postValue(e.message)
        return
    }
    try {
        when (val state = ApiErrorMapper.toApiState(response)) {
            is ApiState.Success<*> -> {
                viewModel.loginData.postValue(false)
                (state.data as GetAppSignupScreenBannerV4Response?)?.let {
                    viewModel.statusData.postValue(it)
                }
            }

            else -> {
                viewModel.loginData.postValue(false)
                // A failed state without a message leaves signUpData untouched.
                state.message?.let { viewModel.signUpData.postValue(it) }
            }
        }
    } catch (e: Exception) {
        viewModel.signUpData.postValue(e.message)
    }
}

/** The banner load as the block the sign-up view model launches; completion is the launcher's, unused. */
class LoadSignupBannerAction(
    private val viewModel: LoginSignUpViewModel,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadSignupBanner(viewModel)
}
