package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

/**
 * Hands the calrolix profile whose card is selected in the list to the listener.
 */
public interface onkundliselection {
    void onkundliliselectionClick(UserCalrolixData calrolixSummaryData);
}
