/*
 * Receives the banner response, or null on error, plus "sucess", "fail" or an error message.
 */
package com.telvavia.phone.advice.apicall.filterBanner;

import com.telvavia.phone.advice.apicall.filterBanner.model.FilterBannerResponse;

public interface FilterBannerDataListener {
    void getFilterBannerFilter(FilterBannerResponse freePaymentCall, String type);
}
