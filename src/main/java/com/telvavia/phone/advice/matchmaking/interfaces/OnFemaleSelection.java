package com.telvavia.phone.advice.matchmaking.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

/**
 * Callback carrying the female profile chosen for matching, as UserCalrolixData.
 */
public interface OnFemaleSelection {
    void onFeMaleSelectionClick(UserCalrolixData userCalrolixData);
}
