package com.telvavia.phone.advice.matchmaking.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

/**
 * Male counterpart of OnFemaleSelection, passing the chosen UserCalrolixData profile.
 */
public interface OnMaleSelction {
    void onMaleSelectionClick(UserCalrolixData userCalrolixData);
}
