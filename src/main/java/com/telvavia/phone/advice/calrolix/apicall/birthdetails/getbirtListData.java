/*
 * Callbacks that MapListApiCall uses to deliver astro details, or an error message, to its caller.
 */
package com.telvavia.phone.advice.calrolix.apicall.birthdetails;

import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDatAstroDetail;

public interface getbirtListData
{
    void getAstroDetailsSuccess(MainDatAstroDetail mainDatAstroDetail, String sucess);

    void getAstroDetailsError(String internetConnectionIsSlowPleasetryAgain);



}
