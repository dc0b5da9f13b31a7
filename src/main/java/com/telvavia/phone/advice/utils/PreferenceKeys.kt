package com.telvavia.phone.advice.utils

import android.content.Context
import com.telvavia.phone.advice.baseclass.PusherManager

/**
 * Reads the Pusher app key and cluster that the login and token refresh saved (AppPreferences
 * setPusherKey / setClusterKey) into PusherManager. Keys already loaded are kept; empty saved values
 * are ignored.
 */
fun loadPreferenceKeys(context: Context?) {
    if (!PusherManager.pusherKey.isNullOrEmpty() && !PusherManager.clusterKey.isNullOrEmpty()) {
        return
    }
    val sharedPref = context?.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE) ?: return
    val cid = sharedPref.getString("cluster_key", null)
    if (!cid.isNullOrEmpty()) {
        PusherManager.clusterKey = cid
    }
    val pkey = sharedPref.getString("pusher_key", null)
    if (!pkey.isNullOrEmpty()) {
        PusherManager.pusherKey = pkey
    }
}
