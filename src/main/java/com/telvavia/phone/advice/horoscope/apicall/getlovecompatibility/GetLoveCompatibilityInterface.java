/*
 * Receives the outcome of ApiCallGetLoveCompatibility on the main thread: the parsed response, or
 * a message ready to show the user.
 */
package com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility;

import com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.getlovecompatibilitybeandata.lovecompatibilityApiResponse;

public interface GetLoveCompatibilityInterface {
    void onGetLoveCompatibilitySuccess(lovecompatibilityApiResponse profileApiResponse);
    void onGetLoveCompatibilityError(String Message);


}
