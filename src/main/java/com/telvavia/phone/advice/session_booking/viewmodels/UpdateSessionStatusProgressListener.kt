/*
 * Writes each progress value to the view model's mImageUploadProgress from a coroutine launched on
 * the main dispatcher; UploadImagesProgressListener writes the same field.
 */
package com.telvavia.phone.advice.session_booking.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdateSessionStatusProgressListener(
    private val viewModel: SessionBookingViewModel
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.mImageUploadProgress.value = progress
        }
    }
}
