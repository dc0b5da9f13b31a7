/*
 * Key handler for two place-search screens and a date-of-birth dialog, with target cast by mode: 0
 * to NewSearchPlaceActivity, 1 to SearchPlace, and any other to DateOfBirthDialog. In modes 0 and
 * 1, an Enter or ENDCALL key-down cancels the screen's timer and searches at once. The search uses
 * the fallback when that screen's fallback flag is set, and otherwise uses placeApiCall when it
 * reports running; either way a UI runnable is posted and the empty view is hidden. The dialog
 * mode returns its own handler's result.
 */
package app.ui.callbacks

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.callbacks.CommonUtils
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.javaclass.SearchPlace
import com.telvavia.phone.advice.vedicLuck.dialog.DateOfBirthDialog

class SearchPlaceKeyListener(
    val target: Any,
    val mode: Int
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                NewSearchPlaceActivity.NO_ERROR_CODE
                val activity = target as NewSearchPlaceActivity
                // Only key-down acts, so one press triggers one search rather than two.
                if (event!!.getAction() == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        // Enter needs at least 3 characters; shorter text does nothing.
                        KeyEvent.KEYCODE_ENTER -> {
                            if ((activity.binding.inputField as TextView).getText().toString().length > 0) {
                                if ((activity.binding.inputField as TextView).getText().toString().length >= 3) {
                                    activity.timer.cancel()
                                    // The fallback search gets the raw text. placeApiCall gets the
                                    // text trimmed of leading and trailing spaces and control
                                    // characters, plus countryCode. With the flag off and
                                    // placeApiCall not running, no search starts, but the timer is
                                    // already cancelled.
                                    if (activity.isLocationIqError) {
                                        activity.searchPlaces((activity.binding.inputField as TextView).getText())
                                        activity.runOnUiThread(SearchPlaceRunnable(activity, 0))
                                        activity.binding.primaryView.visibility = View.GONE
                                    } else if (activity.placeApiCall!!.isrunning()) {
                                        activity.runOnUiThread(SearchPlaceRunnable(activity, 1))
                                        activity.binding.primaryView.visibility = View.GONE
                                        activity.placeApiCall!!.getPlaceDetail(
                                            (activity.binding.inputField as TextView).getText().toString().trim { it <= ' ' },
                                            activity.countryCode
                                        )
                                    }
                                }
                            }
                        }
                        // ENDCALL only needs non-empty text, with no 3-character minimum, and it
                        // posts runnable modes 2 and 3 instead of 0 and 1.
                        KeyEvent.KEYCODE_ENDCALL -> {
                            if ((activity.binding.inputField as TextView).getText().toString().length > 0) {
                                activity.timer?.cancel()
                                if (activity.isLocationIqError) {
                                    activity.searchPlaces((activity.binding.inputField as TextView).getText())
                                    activity.runOnUiThread(SearchPlaceRunnable(activity, 2))
                                    activity.binding.primaryView.visibility = View.GONE
                                } else if (activity.placeApiCall!!.isrunning()) {
                                    activity.runOnUiThread(SearchPlaceRunnable(activity, 3))
                                    activity.binding.primaryView.visibility = View.GONE
                                    activity.placeApiCall!!.getPlaceDetail(
                                        (activity.binding.inputField as TextView).getText().toString().trim { it <= ' ' },
                                        activity.countryCode
                                    )
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                SearchPlace.locationBias
                // Same flow for SearchPlace, with googleFallback as the flag, findPredictions as
                // the fallback and emptyData as the hidden view.
                val activity = target as SearchPlace

                if (event!!.getAction() == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            // Empty text, or fewer than 3 characters for Enter, returns false
                            // early.
                            if (CommonUtils.isEditTextEmpty(activity.binding.etSearch)) {
                                return false
                            }
                            if (activity.binding.etSearch.getText().toString().length < 3) {
                                return false
                            }
                            if (activity.timer != null) {
                                activity.timer!!.cancel()
                            }
                            if (activity.googleFallback) {
                                activity.findPredictions(activity.binding.etSearch.getText())
                                activity.runOnUiThread(SearchPlaceUiRunnable(activity, 4))
                                activity.binding.emptyData.setVisibility(View.GONE)
                            } else if (activity.placeApiCall.isrunning()) {
                                activity.runOnUiThread(SearchPlaceUiRunnable(activity, 1))
                                activity.binding.emptyData.setVisibility(View.GONE)
                                activity.placeApiCall.getPlaceDetail(
                                    activity.binding.etSearch.getText().toString().trim { it <= ' ' },
                                    activity.countryCode
                                )
                            }
                        }
                        // ENDCALL skips the length check and posts runnable modes 2 and 3.
                        KeyEvent.KEYCODE_ENDCALL -> {
                            if (CommonUtils.isEditTextEmpty(activity.binding.etSearch)) {
                                return false
                            }
                            if (activity.timer != null) {
                                activity.timer!!.cancel()
                            }
                            if (activity.googleFallback) {
                                activity.findPredictions(activity.binding.etSearch.getText())
                                activity.runOnUiThread(SearchPlaceUiRunnable(activity, 2))
                                activity.binding.emptyData.setVisibility(View.GONE)
                            } else if (activity.placeApiCall.isrunning()) {
                                activity.runOnUiThread(SearchPlaceUiRunnable(activity, 3))
                                activity.binding.emptyData.setVisibility(View.GONE)
                                activity.placeApiCall.getPlaceDetail(
                                    activity.binding.etSearch.getText().toString().trim { it <= ' ' },
                                    activity.countryCode
                                )
                            }
                        }
                    }
                }
            }
            else -> return (target as DateOfBirthDialog).let { it.onPlaceKeyDown(it, view, keyCode, event!!) }
        }
        // Modes 0 and 1 never consume the event, so the view's default key handling still runs.
        return false
    }
}
