/*
 * Callback contract the Sade Sati request uses to return either the parsed response or an error
 * text.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha;

import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean.MainDataSadeSati;

public interface SadeSatiDataInteraface {
        void getSadeSatiDataSuccess(MainDataSadeSati mainDataSadeSati);
        void getSadeSatiDataError(String mErrorMsg);

}
