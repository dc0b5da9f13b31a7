/*
 * Callback contract for place lookups: success delivers the parsed list with a status, and error
 * delivers a status and a message.
 */
package com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall;

import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;

import java.util.ArrayList;

public interface PlaceDataInterFace {
    void getPlaceDataSuccess(ArrayList<MainDataPlace> listdata, String status);

    void getPlaceDataError(String status, String errorStatusMessage);


}
