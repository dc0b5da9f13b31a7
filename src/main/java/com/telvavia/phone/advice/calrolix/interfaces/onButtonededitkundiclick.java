package com.telvavia.phone.advice.calrolix.interfaces;

import android.view.View;

import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

/**
 * Hands the calrolix whose edit button was tapped, its place in the list and the tapped view to
 * the listener.
 */
public interface onButtonededitkundiclick {
    void onButtonededitkundliclick(UserUpdateRequestBody calrolixSummaryData, int pos, View view);
}
