/*
 * Male selection when not logged in, passing the entered details as UserUpdateRequestBody instead
 * of UserCalrolixData.
 */
package com.telvavia.phone.advice.matchmaking.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

public interface OnMaleSelectionWithoutLogin {
void onMaleSelectionWithoutLoginClick(UserUpdateRequestBody userCalrolixData);
}
