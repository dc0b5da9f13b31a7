/*
 * Observes a map of language items: an empty map puts a showcase overlay on the main screen, and a
 * non-empty map goes straight to refreshing wallet data. The overlay is a full-screen
 * HighlightView pointed at the include view inside the fragment container. It fades in, and a
 * FragmentHome4QueueListener handles its events. The companion entry point handles a tap on that
 * focus screen: it makes an analytics call, stores a showcase flag in private shared preferences,
 * and then refreshes wallet data as the non-empty path does.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import app.tour.highlight.Alignment
import app.tour.highlight.HighlightMode
import app.tour.highlight.PointerShape
import app.language.model.LanguageResponseItem
import showcase.HighlightView

internal class HomeTourObserver(private val home: FragmentHome4) :
    (HashMap<String, LanguageResponseItem?>) -> Unit {

    private fun handleFocusScreenClick(nonActivity: FragmentActivity, view: View) {
        // Any exception from the analytics call is ignored, so the preference write and wallet
        // refresh still run.
        try {
            home.mFirebaseAnalytics?.a(Bundle(), "HomepageFocusScreen")
        } catch (e: Exception) {
        }
        val showCaseSharedPreferences = nonActivity.getSharedPreferences("com.telvavia.phone.showCase", Context.MODE_PRIVATE);
        val showCaseEditor: SharedPreferences.Editor = showCaseSharedPreferences.edit();
        // The same string serves as both the preferences file name and the key. apply updates the
        // in-memory value at once and writes to disk asynchronously.
        showCaseEditor.putBoolean("com.telvavia.phone.showCase", true)
        showCaseEditor.apply()
        home.getUserWalletData()
    }

    companion object {
        fun onFocusScreenClicked(home: FragmentHome4, activity: FragmentActivity, view: View) {
            HomeTourObserver(home).handleFocusScreenClick(
                activity,
                view
            )
        }
    }

    override fun invoke(map: HashMap<String, LanguageResponseItem?>) {
        // An empty map is the only case that shows the overlay.
        if (map.size == 0) {
            val activity = this.home.activity
            if (activity != null) {
                val fragment: Fragment = this.home
                // Only a MainActivity host gets the overlay. Any other host gets neither the
                // overlay nor a wallet refresh.
                if (activity is MainActivity) {
                    val target = activity.findViewById<View>(R.id.frmContainer)
                        .findViewById<View>(R.id.include)
                    val targetStr = fragment.getString(R.string.backShortlyContinueShowCase)
                    val aligment = Alignment.auto
                    val highlightMode = HighlightMode.anywhere
                    var _aligment: Alignment?
                    var density: HighlightMode?
                    var highlightView: HighlightView
                    var mListener = FragmentHome4QueueListener(this.home, activity, 0)
                    highlightView = HighlightView(
                        activity,
                        target,
                        PointerShape.none
                    )
                    // The run blocks copy alignment and mode through nullable locals. The
                    // targetView fallback is not taken here, because anywhere was just assigned.
                    run {
                        _aligment = aligment
                        highlightView.alignment = _aligment
                    }
                    run {
                        density = highlightMode
                        highlightView.highlightMode = density ?: HighlightMode.targetView
                    }
                    val screenDensity = activity.resources.displayMetrics.density
                    // No title is set, only backShortlyContinueShowCase as content text, though a
                    // title size is still applied.
                    highlightView.setTitle(null as String?)
                    targetStr?.let { highlightView.setContentText(it) }
                    highlightView.setTitleTextSize(14)
                    highlightView.setContentTextSize(12)
                    highlightView.listener = mListener
                    highlightView.setLayoutParams(
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    // Adding to the decor view makes the overlay cover the whole window. The cast
                    // relies on the view's context being the activity passed to its constructor.
                    highlightView.setClickable(false)
                    ((highlightView.getContext() as Activity).window.decorView as ViewGroup).addView(
                        highlightView
                    )
                    val _highlightView2 = highlightView
                    val fadeAppearanceAnimation: Animation =
                        AlphaAnimation(0.0f,1.0f)
                    fadeAppearanceAnimation.setDuration(400L)
                    fadeAppearanceAnimation.setFillAfter(true)
                    _highlightView2.startAnimation(fadeAppearanceAnimation)
                }
            }
        } else {
            // A non-empty map skips the tour and refreshes wallet data directly.
            this.home.getUserWalletData()
        }
    }

}
