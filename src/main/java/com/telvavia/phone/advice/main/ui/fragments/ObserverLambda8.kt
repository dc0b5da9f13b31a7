/*
 * Handles each result of a token-refresh request for the home fragment. On success it saves the
 * refreshed token and account flags, then applies server settings and starts the fragment's
 * follow-up loads. On error or an unknown state it shows a toast, and it ignores loading. The
 * success path runs in a fixed order: token, country and shortcuts, database read, gateway
 * prefetch, a scan of named key/value pairs, then update dialogs and user-specific calls. Steps
 * share state through the fragment's fields, static fields on AdviceUtils and AppUtils, and
 * AppPreferences, so later steps can read what earlier ones wrote.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.places.api.Places
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import app.preferences.AppPreferences

/**
 * Function object taking the refresh ApiState. activityRequired supplies the context for toasts
 * and most preference writes, and fragment receives the fields and calls that the payload drives.
 * A null state falls through to the final else branch and shows the generic toast.
 */
internal class ObserverLambda8(
    private val activityRequired: FragmentActivity,
    private val fragment: FragmentHome4,
) : (ApiState<MainBeanRefreshToken?>?) -> Unit {
    override fun invoke(state: ApiState<MainBeanRefreshToken?>?) {
        when (state) {
            is ApiState.Success -> {
                // The payload sits two levels deep. If state.data or its inner data is null, the
                // only effect is the "token is empty" toast.
                val responseData = state.data?.data
                if (responseData == null) {
                    AppUtils.showToast(
                        activityRequired,
                        "token is empty"
                    )
                } else {
                    // An exception anywhere below ends the success handling with no message. Steps
                    // that have already run keep their effects, and later steps are skipped.
                    try {
                        AdviceUtils.freeConsultation = responseData.freeConsultation
                        // freeConsultation is overwritten on every response, but repeatUser only
                        // when the response carries it. A missing repeatUser keeps the earlier
                        // value.
                        if (responseData.repeatUser != null) {
                            AdviceUtils.repeatUser = responseData.repeatUser
                        }

                        // The VPN flag is taken from the response each time and replaces the
                        // earlier value.
                        AdviceUtils.isVpnOn = responseData.isvPNOn()

                        // If the token returned is empty
                        val newToken = responseData.refereshToken.refreshedToken
                            ?: return

                        // check if Real token or Splash token
                        if (fragment.mTokenType.equals(
                                "Real",
                                ignoreCase = true,
                            )
                        ) {
                            AppPreferences.setRealToken(activityRequired, newToken)
                        } else {
                            // Any mTokenType other than "Real" (in any letter case) stores the new
                            // token as the splash token.
                            AppPreferences.setSplashToken(activityRequired, newToken)
                        }
                        // The stored country is read before the write below can replace it. The
                        // check further down therefore compares the earlier stored value with the
                        // one in this response.
                        val prefCountryShortName =
                            AppPreferences.getCountryShortName(activityRequired)
                        val responseCountryShortName = responseData.countryId
                        // A null or empty countryId leaves the stored country unchanged.
                        if (responseData.countryId != null && responseData.countryId.isNotEmpty()) {
                            AppPreferences.setCountryShortName(
                                activityRequired,
                                responseData.countryId,
                            )
                        }
                        // Shortcuts are rebuilt when either value is missing or the two differ.
                        // The comparison is case-sensitive: stored "IN" and response "IN" skip the
                        // rebuild, but "in" and "IN", or a null stored value, trigger it.
                        if (prefCountryShortName == null || responseCountryShortName == null || !prefCountryShortName.equals(
                                responseCountryShortName,
                            )
                        ) {
                            AppUtils.createShortcuts(activityRequired)
                        }
                        fragment.readDataBase()

                        // The gateway config is kept on the fragment, and the prefetch reads its
                        // clientId, service and beta-assets flag from there. Any exception inside
                        // the prefetch block is caught, so the key scan still runs.
                        fragment.mGatewayPreConfig = responseData.gatewayPreConfig
                        try {
                            AppUtils.preFetchHyperServices(
                                activityRequired,
                                fragment.mGatewayPreConfig.clientId,
                                fragment.mGatewayPreConfig.juspayService,
                                fragment.mGatewayPreConfig.isBetaAssets,
                            )
                        } catch (ex: java.lang.Exception) {
                        }
                        // This block covers the key scan and every later step. An exception here
                        // skips the rest, and the outer catch is not reached.
                        try {
                            // Each entry's name is matched against every known key name, ignoring
                            // case. Names that match none are ignored. If the same name appears
                            // twice, both are applied in list order, so the last value stays in
                            // the stored preference.
                            for (keyDetail in responseData.keyDetail) {
                                if (keyDetail.name.equals(
                                        "LocationIQKey",
                                        ignoreCase = true,
                                    )
                                ) {
                                    // This key is held both in a static field and in preferences,
                                    // exactly as received, with no trimming.
                                    AdviceUtils.locationIqKey = keyDetail.value
                                    AppPreferences.setLocationIqKey(
                                        activityRequired,
                                        keyDetail.value,
                                    )
                                }
                                if (keyDetail.name.equals(
                                        "GoogleApiKey",
                                        ignoreCase = true,
                                    )
                                ) {
                                    // trim { it <= ' ' } removes leading and trailing characters
                                    // at or below a space, including tabs and newlines. For
                                    // example, " abc\n" becomes "abc". The same trimmed key is
                                    // saved and passed to Places.initialize, so Places is
                                    // initialized again on every response that carries this key.
                                    if (keyDetail.value != null) {
                                        AppPreferences.setGoogleApiKey(
                                            activityRequired,
                                            keyDetail.value.trim { it <= ' ' },
                                        )
                                        Places.initialize(
                                            activityRequired,
                                            keyDetail.value.trim { it <= ' ' },
                                        )
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "PaymentOption",
                                        ignoreCase = true,
                                    )
                                ) {
                                    if (keyDetail.value != null) {
                                        // Only the value "sdk" (in any letter case) selects the
                                        // SDK payment path. For example, "SDK" gives false, while
                                        // "web" or an empty string gives true. A null value leaves
                                        // the flag unchanged.
                                        AdviceUtils.paymentWithoutSdk =
                                            !keyDetail.value.equals("sdk", ignoreCase = true)
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "AGORA_TOKEN_APP_ID",
                                        ignoreCase = true,
                                    )
                                ) {
                                    if (keyDetail.value != null) {
                                        // This write and the other key writes below use
                                        // fragment.context rather than activityRequired.
                                        AppPreferences.setAgoraAppId(
                                            fragment.context,
                                            keyDetail.value.trim { it <= ' ' },
                                        )
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "AGORA_CHAT_APP_ID",
                                        ignoreCase = true,
                                    )
                                ) {
                                    if (keyDetail.value != null) {
                                        // The same trimmed value goes to a static field for
                                        // immediate use and to preferences for later launches.
                                        AppUtils.agoraChatId = keyDetail.value.trim { it <= ' ' }
                                        AppPreferences.setAgoraChatId(
                                            fragment.context,
                                            keyDetail.value.trim { it <= ' ' },
                                        )
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "PusherKey",
                                        ignoreCase = true,
                                    )
                                ) {
                                    if (keyDetail.value != null) {
                                        // Like the chat ID, the key is kept in AppUtils and
                                        // preferences. The initiation call after the scan comes
                                        // only after every entry has been processed.
                                        AppUtils.pusherKey = keyDetail.value.trim { it <= ' ' }
                                        AppPreferences.setPusherKey(
                                            fragment.context,
                                            keyDetail.value.trim { it <= ' ' },
                                        )
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "SendBirdKey",
                                        ignoreCase = true,
                                    )
                                ) {
                                    if (keyDetail.value != null) {
                                        // Stored in trimmed form only. No static field is set for
                                        // this key.
                                        AppPreferences.setSendbirdAppId(
                                            fragment.context,
                                            keyDetail.value.trim { it <= ' ' },
                                        )
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "InstaBug",
                                        ignoreCase = true,
                                    )
                                ) {
                                    if (keyDetail.value != null) {
                                        // Stored in trimmed form only, with no static field.
                                        AppPreferences.setInstaBugAppId(
                                            fragment.context,
                                            keyDetail.value.trim { it <= ' ' },
                                        )
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "ClusterKey",
                                        ignoreCase = true,
                                    )
                                ) {
                                    if (keyDetail.value != null) {
                                        // Set in both AppUtils and preferences from one trimmed
                                        // value.
                                        AppUtils.clusterKey = keyDetail.value.trim { it <= ' ' }
                                        AppPreferences.setClusterKey(
                                            fragment.context,
                                            keyDetail.value.trim { it <= ' ' },
                                        )
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "IsFireBaseOtp",
                                        ignoreCase = true,
                                    )
                                ) {
                                    if (keyDetail.value != null) {
                                        // Only "true" (in any letter case) enables the flag. Any
                                        // other non-null value, such as "yes" or "1", disables it.
                                        // A null value leaves the stored setting untouched.
                                        if (keyDetail.value.equals("True", ignoreCase = true)) {
                                            AppPreferences.setOtpFirebase(fragment.context, true)
                                        } else {
                                            AppPreferences.setOtpFirebase(fragment.context, false)
                                        }
                                        // The label given to mFirebaseAnalytics is built from the
                                        // raw value, so "True" yields vendor_otp_True. Nothing is
                                        // sent if mFirebaseAnalytics is null.
                                        fragment.mFirebaseAnalytics?.let {
                                            Bundle().let { bundle ->
                                                it.a(bundle, "vendor_otp_${keyDetail.value}")
                                            }
                                        }
                                    }
                                }
                                if (keyDetail.name.equals(
                                        "LogoLabelName",
                                        ignoreCase = true,
                                    )
                                ) {
                                    // The festival icon is applied at most once per pending flag.
                                    // The flag is cleared before the icon is set, so later
                                    // responses skip this branch until something sets the flag
                                    // again.
                                    if (AdviceUtils.isFestivalIconPending) {
                                        AdviceUtils.isFestivalIconPending = false
                                        // A null or empty value passes "" to setFestivalIcon
                                        // instead of skipping the call.
                                        if (keyDetail.value == null || keyDetail.value.isEmpty()) {
                                            fragment.setFestivalIcon("")
                                        } else {
                                            fragment.setFestivalIcon(
                                                keyDetail.value,
                                            )
                                        }
                                    }
                                }
                            }
                            // Runs after the whole scan, and only while isPusherKeyCalled is
                            // false.
                            if (!fragment.isPusherKeyCalled) {
                                fragment.setPusherInitiate()
                            }
                            // Home data and the popup summary load on every successful refresh
                            // that reaches this point, whatever the update flags below say.
                            fragment.loadData()
                            fragment.getUserPopupSummary()
                            val chatEndTimeInSecond = responseData.chatEndTimeInSecond

                            // Save it to SharedPreferences
                            if (activityRequired != null) {
                                val sharedPreferences: SharedPreferences =
                                    activityRequired.getSharedPreferences(
                                        "com.telvavia.phone.advice",
                                        Context.MODE_PRIVATE,
                                    )
                                val editor = sharedPreferences.edit()
                                // The value is stored in the "com.telvavia.phone.advice" file; apply
                                // writes it asynchronously.
                                editor.putInt("ChatEndTimeInSecond", chatEndTimeInSecond)
                                editor.apply()
                            }

                            // Update handling and every user-specific step need both forceUpdate
                            // and refereshToken in the response. Without them, the code jumps
                            // straight to the badge update.
                            if (responseData.forceUpdate != null && responseData.refereshToken != null) {
                                // A forced update shows only its dialog and skips all the
                                // user-specific calls below.
                                if (responseData.forceUpdate.isForceUpdate) {
                                    fragment.showForceUpdateDialog(
                                        responseData.forceUpdate.updateContent,
                                    )
                                } else {
                                    // The optional update takes precedence over the normal one
                                    // when both are set. If neither is set, no dialog is shown,
                                    // and the user-specific steps run either way.
                                    when {
                                        responseData.forceUpdate.isOptionalUpdate -> {
                                            fragment.showOptionalUpdate()
                                        }

                                        responseData.forceUpdate.isNormalUpdate -> {
                                            fragment.showNormalUpdateDialog()
                                        }
                                    }
                                    if (responseData.refereshToken.refreshedToken != null) {
                                        // When canContinueAfterRefresh is false, the user-specific
                                        // steps are skipped and the state's message is shown
                                        // instead.
                                        if (AdviceUtils.canContinueAfterRefresh) {
                                            if (responseData.astroSubscr != null) {
                                                // The subscription's active flag is saved in the
                                                // preference file and key named by string resources,
                                                // overwriting the earlier value.
                                                val isActive: Boolean = responseData.astroSubscr.isActive
                                                if (activityRequired != null) {
                                                    val sharedPreferences: SharedPreferences =
                                                        activityRequired.getSharedPreferences(
                                                            activityRequired.resources.getString(
                                                                R.string.user_detail,
                                                            ),
                                                            Context.MODE_PRIVATE,
                                                        )
                                                    val editor = sharedPreferences.edit()
                                                    editor.putBoolean(
                                                        activityRequired.resources.getString(
                                                            R.string.store_astro,
                                                        ),
                                                        isActive,
                                                    ).apply()
                                                }
                                            }

                                            // User-bound requests run only while a real token is
                                            // stored. Otherwise postNotificationPermission(false)
                                            // is the only call.
                                            if (AppPreferences.getRealToken(activityRequired) != null) {
                                                // Personal details are requested only when the
                                                // stored user name or login ID is missing, so a
                                                // complete profile skips this request.
                                                if (AppPreferences.getLoggedInUserName(activityRequired) == null ||
                                                    AppPreferences.getUserLoginId(activityRequired) == null
                                                ) {
                                                    fragment.mHomeViewModel.getUserPersonalDetail(
                                                        AdviceUtils.getTokenHeader(activityRequired),
                                                    )
                                                }

                                                // true while the showcase has not been shown yet
                                                fragment.mUserOnboardingViewModel.updateLanguage(
                                                    AdviceUtils.getTokenHeader(activityRequired),
                                                    firstTime = !activityRequired.getSharedPreferences(
                                                        "com.telvavia.phone.showCase",
                                                        Context.MODE_PRIVATE,
                                                    ).getBoolean("com.telvavia.phone.showCase", false),
                                                )

                                                // The review fetch is one-shot. shouldFetchReview is
                                                // cleared before the call, so later refreshes skip
                                                // it until something sets it again.
                                                if (AppPreferences.getUserLoginId(activityRequired) != null &&
                                                    AdviceUtils.shouldFetchReview
                                                ) {
                                                    AdviceUtils.shouldFetchReview = false
                                                    // The login ID is copied onto the fragment before
                                                    // getConsultationForReview runs, after the
                                                    // review-source flag is reset to false.
                                                    fragment.mUserLoginId =
                                                        AppPreferences.getUserLoginId(activityRequired)
                                                    fragment.setReviewCalledFromFreeFive(false)
                                                    fragment.getConsultationForReview()
                                                }
                                                // The queue estimate is requested on every refresh
                                                // that reaches this point, unlike the one-shot steps
                                                // around it.
                                                fragment.getQueueEstimateTime()
                                                // The notification event is sent once per fragment.
                                                // The flag is set before the attempt, so a failure
                                                // is printed and not retried.
                                                if (!fragment.isNotificationCheck) {
                                                    fragment.isNotificationCheck = true
                                                    try {
                                                        fragment.mFirebaseAnalytics?.let {
                                                            Bundle().let { bundle ->
                                                                it.a(bundle, "User_Notification_Click")
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            } else {
                                                fragment.postNotificationPermission(false)
                                            }
                                        } else {
                                            AppUtils.showToast(
                                                activityRequired,
                                                state.message!!,
                                            )
                                        }
                                    }
                                }
                            }
                            (fragment.activity as? MainActivity)?.updateNewBadgeForYogiMall(
                                responseData.displayNewOnYogiMall,
                                responseData.displayYogiMallButtonOnHomePage,
                            )
                        } catch (ex: Exception) {
                        }
                    } catch (ex: Exception) {
                    }
                }
            }

            is ApiState.Error -> {
                // An error shows the message carried by the state.
                AppUtils.showToast(
                    activityRequired,
                    state.message!!,
                )
            }

            is ApiState.Loading -> {}
            else -> {
                // Reached for a null state or any ApiState subtype not listed above.
                AppUtils.showToast(
                    activityRequired,
                    "something went wrong",
                )
            }
        }
    }
}
