/*
 * Callback for the version-two profile request: one method receives the decoded profile, the other
 * receives an error message.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api;

import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean.AstroProfileMainDataV2;

public interface AstroProfileSummeryV2GetDataInterface {
    void getAstroprofileV2ApiDataSuccess(AstroProfileMainDataV2 AstroProfileMainDataV2);

    void getAstroprofileV2ApiDataError(String error);

}
