/*
 * Callback pair for a gemstone remedy request: one method gets the response model, the other an
 * error message.
 */
package com.telvavia.phone.advice.calrolix.remedies;

import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.BaseGemstonesRemedyResponseModel;

public interface GemstoneRemedyImageInterface {

    void onGemstonesRemedyImageSuccess(BaseGemstonesRemedyResponseModel baseGemstonesRemedyResponseModel);
    void onGemstonesRemedyImageError(String message);

}
