/*
 * Callback pair used by ApiCallFavorableDetails: success receives the response body, which may be
 * null, and error receives a message ready to show.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlifavorable;

import com.telvavia.phone.advice.calrolix.apicall.kundlifavorable.beandatakundlifavorabledetails.MainDataFavorabel;

public interface FavorableDetailsInterface {

    void onFavorableDetailsSuccess(MainDataFavorabel badtSuccessModel);

    void onFavorableDetailsError(String baseErrorResponseModel);
}
