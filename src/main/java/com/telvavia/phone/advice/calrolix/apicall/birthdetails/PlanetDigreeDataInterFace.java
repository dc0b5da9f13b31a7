/*
 * Pair of callbacks through which PlanetdigreeApiCall reports planet degree data or an error
 * message.
 */
package com.telvavia.phone.advice.calrolix.apicall.birthdetails;

import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDataPlanetDegree;

public interface PlanetDigreeDataInterFace
{

    void onPlanetDegreeDataSuccess(MainDataPlanetDegree planetDegreeDetailsResIO);

    void onPlanetDegreeDataError(String errorMessage);
}
