/*
 * Callback that passes two boolean flags and then two Strings named iplLogo and iplPageUrl.
 */
package com.telvavia.phone.advice.interfaces;

public interface IPLLogoInterface {
    void isToShowIPLLogo(boolean showIplLogo, boolean isIplEnabled, String iplLogo, String iplPageUrl);
}
