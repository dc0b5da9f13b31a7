/*
 * Callback contract that delivers a PlaceDataMain result together with a status string.
 */
package com.telvavia.phone.advice.apicall.placeapicall;

import com.telvavia.phone.advice.apicall.placeapicall.placeapibeandata.PlaceDataMain;

public interface GetPlaceDetailDataLisner {


    void getFaqData(PlaceDataMain Listdata, String status);

}
