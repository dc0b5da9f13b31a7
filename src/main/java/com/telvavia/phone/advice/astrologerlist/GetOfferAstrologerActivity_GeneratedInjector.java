/*
 * Injection contract that the generated component must implement; the cast in
 * Hilt_GetOfferAstrologerActivity.inject relies on it.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface GetOfferAstrologerActivity_GeneratedInjector {

    void injectGetOfferAstrologerActivity(GetOfferAstrologerActivity activity);
}
