/*
 * Callback for the female edit button, passing the profile as UserCalrolixData along with the
 * clicked View.
 */
package com.telvavia.phone.advice.matchmaking.interfaces;

import android.view.View;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

public interface OnClickFemaleMatchmakingInterface {
    void onButtoneditFemaleClick(UserCalrolixData userCalrolixData, View v);
}
