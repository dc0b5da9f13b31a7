/*
 * Sends the user's birth details with the token on the IO dispatcher, maps the response through
 * ApiErrorMapper, and posts the outcome to the view model.
 */
package app.onboarding

import android.text.TextUtils
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateBirthDetailLauncher(
    vm: UserOnboardingViewModel,
    token: String,
    request: UpdateBirthDetailsRequest
) {
    withContext(Dispatchers.IO) {
        try {
            vm.loading.postValue(true)
            val response = vm.repository.mRemote.postUpdateBirthDetaildataV3(token, request)
            val apiState = ApiErrorMapper.toApiState<UpdateBirthDetail>(response)
            vm.loading.postValue(false)

            // On success the server message goes to updateStatus and the user context's first name
            // goes to errorState, each only when present.
            if (apiState is ApiState.Success) {
                // A null name counts as empty, so selectedCity only changes when request.name has
                // text, and the ?: fallback only satisfies the nullable type.
                if (!TextUtils.isEmpty(request.name)) vm.selectedCity = request.name ?: ""
                apiState.data?.message?.let { vm.updateStatus.postValue(it) }
                apiState.data?.data?.userContext?.firstName?.let { vm.errorState.postValue(it) }
            } else {
                // A failure with no message posts nothing at all.
                apiState.message?.let { vm.errorMessage.postValue(it) }
            }
        } catch (e: Exception) {
            // Exceptions reset loading and post a generic message instead of the server's.
            vm.loading.postValue(false)
            vm.errorMessage.postValue("Something went Wrong")
        }
    }
}
