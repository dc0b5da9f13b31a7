/*
 * On any broadcast that arrives with a non-null context, writes false through
 * SharedHelpers.saveBooleanPreference, passing the same package-prefixed name twice and mode 0;
 * the intent itself is not read.
 */
package com.telvavia.phone.advice.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.bug.SharedHelpers;

public class ReferalBrodcastReciver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            SharedHelpers.saveBooleanPreference(context, "com.telvavia.phone.advice_ReferealToken", 0, "com.telvavia.phone.advice_ReferealToken", false);
        }
    }
}
