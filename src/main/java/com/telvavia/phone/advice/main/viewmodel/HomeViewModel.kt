package com.telvavia.phone.advice.main.viewmodel

import android.content.Context
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest
import com.telvavia.phone.advice.utils.ApiErrorMapper

class HomeViewModel {
    suspend fun tarotSelection(context: Context, cardsList: TarotCardRequest?, mAuthentication: String) {
        try {
            // A null request calls getTarotCardSelected with a null body; otherwise
            // getTarotCardSelection receives the request.
            val response = if (cardsList == null)
                mainRepository.mRemote.getTarotCardSelected(mAuthentication,null)
            else
                mainRepository.mRemote.getTarotCardSelection(mAuthentication,cardsList)

            // Any exception skips this post, so observers get no update.
            mTarotSelectionResponse.postValue(ApiErrorMapper.toApiState(response))
        } catch (_: Exception) {

        }
    }
}
