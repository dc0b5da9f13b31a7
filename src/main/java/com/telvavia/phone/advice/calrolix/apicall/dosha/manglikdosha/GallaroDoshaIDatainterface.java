package com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha;

import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean.MainDataGallaro;

/**
 * Results of gallaroDoshaApiCall. The error argument is a message for display.
 */
public interface GallaroDoshaIDatainterface {


    void getGallaroDoshaSuccess(MainDataGallaro mainDataGallaro);
  void getGallaroDoshaError(String error);
}
