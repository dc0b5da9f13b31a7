/*
 * Each progress value starts its own main-dispatcher coroutine that sets mImageUploadProgress, the
 * same field UpdateSessionStatusProgressListener updates.
 */
package com.telvavia.phone.advice.session_booking.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadImagesProgressListener(
    private val viewModel: SessionBookingViewModel
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.mImageUploadProgress.value = progress
        }
    }
}
