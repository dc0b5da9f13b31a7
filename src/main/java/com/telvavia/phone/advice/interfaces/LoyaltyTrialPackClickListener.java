/*
 * Callback that delivers one String, named trialPackIId, to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface LoyaltyTrialPackClickListener {
    void onTrialPackClick(String trialPackIId);

}
