/*
 * On success the caller gets the parsed envelope, whose Data and Message it can read; on error it
 * gets only a message string.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2;

import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.MainDataAstrologerExpoV2;

/**
 * Callbacks of AstrologerExpoAPICall.
 */
public interface getAstrologerExpoDataInterFace {
    void AstrologerExpoDataSuccess(MainDataAstrologerExpoV2 body);

    void AstrologerExpoDataError(String message);
}
