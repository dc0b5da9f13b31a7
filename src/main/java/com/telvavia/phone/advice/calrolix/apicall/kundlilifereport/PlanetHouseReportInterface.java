/*
 * Callback pair for ApiCallPlanetHouseReport. Success receives the parsed body, which may be null,
 * and error receives a message ready to show.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlilifereport;

import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.beandatahousereportkundli.MainDataHouseReport;

//interface for checking call responce
public interface PlanetHouseReportInterface  {

    /**
     * Runs after the progress dialog has already been hidden.
     */
    void onPlanetHouseReportSuccess(MainDataHouseReport planetHouseReportSuccessModel);

    /**
     * The argument is display text, not a response model.
     */
    void onPlanetHouseReportError(String planetHouseReport);
}
