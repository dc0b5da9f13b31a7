/*
 * Routes a view click to one of two static FragmentHome4 handlers. It passes the fragment, the
 * shared reference to the live-expert item and the clicked view.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import kotlin.jvm.internal.Ref
import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.DataItem as LiveExpertResponse

class HomeClickListener(
    private val home: FragmentHome4,
    private val ref: Ref.ObjectRef<LiveExpertResponse>,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 opens the live-stream handler, and every other value goes to onLiveExpertClick.
        when (type) {
            0 -> FragmentHome4.onLiveStreamExpoClick(home, ref = ref, view)
            else -> FragmentHome4.onLiveExpertClick(home, ref, view)
        }
    }

}
