package com.telvavia.phone.advice.matchmaking.interfaces;

import android.view.View;

import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

/**
 * Edit tapped on a female card when not logged in: the card's details, its position and the tapped view.
 */
public interface onButtoneditFemaleWithoutLoginClick {
    void onButtoneditWithoutLoginFemaleClick(UserUpdateRequestBody userCalrolixData, int pos, View view);
}
