/*
 * Callback contract the Pitra Dosha request uses to hand back either the parsed response or an
 * error text.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha;

import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean.MainDataPitra;

public interface PitraDoshaDatainterface {
    void getPitraDoshaDataSuccess(MainDataPitra mainDataPitra);
    void getPitraDoshaDataError(String mErrorMsg);
}
