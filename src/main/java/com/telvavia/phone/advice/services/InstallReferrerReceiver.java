/*
 * Receives a broadcast and reads its "referrer" string extra into a local variable within
 * onReceive.
 */
package com.telvavia.phone.advice.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Retrieve the referrer
        String referrer = intent.getStringExtra("referrer");
    }
}
