package com.telvavia.phone.advice.matchmaking.interfaces;

import android.view.View;

import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

/**
 * Edit tapped on a male card when not logged in: the card's details, its position and the tapped view.
 */
public interface onButtoneditmaleclick {
    void onButtoneditmaleClick(UserUpdateRequestBody userCalrolixData, int pos, View view);
}
