package com.telvavia.phone.advice.matchmaking.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

/**
 * Female selection when not logged in, carrying the details as UserUpdateRequestBody instead of
 * UserCalrolixData.
 */
public interface OnFemaleWithoutLoginClick {
    void onFeMaleWithoutLoginSelectionClick(UserUpdateRequestBody userCalrolixData);

}
