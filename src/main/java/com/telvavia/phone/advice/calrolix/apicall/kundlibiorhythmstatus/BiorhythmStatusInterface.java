/*
 * Receives the result of ApiCallBiorhythmstatusDetails: the parsed biorhythm data on success or a
 * readable error text.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus;

import com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.beandatakundlibiorhythm.MainDataBiorhythms;

public interface BiorhythmStatusInterface {
    void onBiorhythmStatusSuccess(MainDataBiorhythms data);

    void onBiorhythmStatusError(String message);
}
