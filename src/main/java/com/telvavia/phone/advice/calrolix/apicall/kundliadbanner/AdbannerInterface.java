/*
 * Callbacks for ApiCallAdbanner: an error text to show, or the response whose data is non-null.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner;

import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.BaseAdBannerModel;

public interface AdbannerInterface {

    public void onAdbannerError(String error);

    public void onAdbannerSuccessdata(BaseAdBannerModel response);
}
