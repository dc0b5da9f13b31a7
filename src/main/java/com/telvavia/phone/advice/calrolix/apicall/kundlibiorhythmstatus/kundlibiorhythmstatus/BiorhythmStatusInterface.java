/*
 * Receives the outcome of a biorhythm status request: either a message to show or the full
 * response model, delivered on the main thread by ApiCallBiorhythmstatusDetails.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.kundlibiorhythmstatus;

import com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.kundlibiorhythmstatus.beandatakundlibiorhythm.BaseBiorhythmStatusResponseModel;

public interface BiorhythmStatusInterface {
    public void onBiorhythmStatusError(String error);

    public void onBiorhythmStatusSuccess(BaseBiorhythmStatusResponseModel response);
}
