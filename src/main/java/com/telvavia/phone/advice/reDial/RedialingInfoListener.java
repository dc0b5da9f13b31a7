package com.telvavia.phone.advice.reDial;

/**
 * Told when the user accepts the redialing notice (reDial/RedialingQueueInfoDialog), so the caller can
 * go on with the redial.
 */
public interface RedialingInfoListener {
    void redialingInfo();
}
