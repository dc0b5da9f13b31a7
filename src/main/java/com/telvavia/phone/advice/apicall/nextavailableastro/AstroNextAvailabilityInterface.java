/*
 * Callback contract for the next-availability request: the parsed result on success, a message
 * string on error.
 */
package com.telvavia.phone.advice.apicall.nextavailableastro;

public interface AstroNextAvailabilityInterface {

    void getAstroAvalbiltyDataSuccess(BaseAstroNextAvailable baseAstroNextAvailable);

    void getAstroUnavalbiltyDataError(String error);

}
