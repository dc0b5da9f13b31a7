/*
 * Click callback that passes a UserCalrolixData item, the Android View involved and an int
 * position.
 */
package com.telvavia.phone.advice.interfaces;

import android.view.View;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

public interface OnClickInterface {

    void onButtoneditClick(UserCalrolixData data, View v, int pos);
}
