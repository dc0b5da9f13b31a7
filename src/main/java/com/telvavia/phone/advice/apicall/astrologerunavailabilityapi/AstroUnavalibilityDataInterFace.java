/*
 * Callback contract for the astrologer unavailability request: one method receives the parsed
 * response, the other an error message to show.
 */
package com.telvavia.phone.advice.apicall.astrologerunavailabilityapi;

import com.telvavia.phone.advice.apicall.astrologerunavailabilityapi.astrounavailabilitybean.AstroUnavalibiltyMainData;

public interface AstroUnavalibilityDataInterFace {
    public void getAstroUnavalbiltyDataSuccess(AstroUnavalibiltyMainData astroUnavalibiltyMainData);
    public void getAstroUnavalbiltyDataError(String message);

}
