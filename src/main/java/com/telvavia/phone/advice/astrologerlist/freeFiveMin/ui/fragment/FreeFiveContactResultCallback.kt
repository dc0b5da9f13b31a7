/*
 * Reacts to the return from the contact-saving screen without reading the returned result. If the
 * fragment reports that the contact is now present, it stores the contact list's numbers, hides
 * the banner, sends a confirmation request to the DID user API and shows a custom "saved" toast
 * three seconds later. Otherwise it shows a short failure toast.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding.IconTextBinding
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserRequestBody
import com.telvavia.phone.advice.apicall.filterBanner.AddOrUpdateDIDUserConfirmationApiCall

/**
 * Handles the result of the contact saving process.
 *
 * @property fragment Source fragment.
 */
class FreeFiveContactResultCallback(private val fragment: FreeFiveAstrologerListFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The choice depends only on the fragment's contact check, so a cancelled result with the
        // contact already present still takes the success path.
        if (fragment.invokeIsAstroyogiContactPresent()) {
            fragment.invokeInsertContactWithMultipleNumbers(fragment.getContactList())
            fragment.getBinding().includedBanner.bannerView.visibility = View.GONE
            AddOrUpdateDIDUserConfirmationApiCall(
                fragment.getBinding().root.context, fragment
            ).addOrUpdateDIDUserConfirmation(
                AddOrUpdateDIDUserRequestBody(true)
            )
            // The layout is inflated before the delay, so the posted lambda only captures the
            // binding and not the fragment.
            val toastBinding: IconTextBinding = IconTextBinding.inflate(fragment.layoutInflater)
            // Posts to the main looper with a 3000 ms delay. No reference to this Handler is kept,
            // so the post cannot be removed later.
            Handler(Looper.getMainLooper()).postDelayed(
                { showContactSavedToast(toastBinding) }, 3000
            )
        } else {
            Toast.makeText(
                fragment.getBinding().root.context,
                "Failed to add contact",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        @JvmStatic
        fun showContactSavedToast(toastBinding: IconTextBinding) {
            toastBinding.titleText.setText("Contact saved successfully")
            val toastView = toastBinding.rootLayout
            // The inflated layout becomes the toast's whole content, and the duration and view are
            // set before show().
            with(Toast(toastView.context)) {
                duration = Toast.LENGTH_SHORT
                view = toastView
                show()
            }
        }
    }

}
