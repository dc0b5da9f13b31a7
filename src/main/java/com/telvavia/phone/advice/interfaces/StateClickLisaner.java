/*
 * Callback reporting a state entry by its list position and its StateProvince object.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.StateProvince;

public interface StateClickLisaner {
    void clickState(int pos, StateProvince object);
}
