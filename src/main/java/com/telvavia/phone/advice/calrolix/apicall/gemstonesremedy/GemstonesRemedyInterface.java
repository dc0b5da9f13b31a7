/*
 * Receives gemstone remedy results, with a success hook carrying the parsed body and an error hook
 * carrying displayable text.
 */
package com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy;

import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.MainDataGemstone;

public interface GemstonesRemedyInterface {

    public void onGemstonesRemedySuccess(MainDataGemstone msgResponse);
    public void onGemstonesRemedyError(String errorMsg);
}
