/*
 * Receiver for the highlights request: one method takes the parsed response, the other a
 * display-ready error string.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights;

import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights.VedicLuckResponseModel;

public interface Vedicluckhighlightsinterface {
    public void onVedicluckhighlightsSuccessdata(VedicLuckResponseModel baseVedicResponseModel);
    public void onVedicluckhighlightsError(String ErrorMessage);

}
