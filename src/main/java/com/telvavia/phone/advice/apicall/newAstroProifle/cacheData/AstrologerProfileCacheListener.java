/*
 * Callback pair through which a profile cache request reports either its parsed response or an
 * error message.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.cacheData;

public interface AstrologerProfileCacheListener {
    void setProfileCacheResponse(ProfileCacheResponse model);

    void setProfileCacheError(String msg);
}
