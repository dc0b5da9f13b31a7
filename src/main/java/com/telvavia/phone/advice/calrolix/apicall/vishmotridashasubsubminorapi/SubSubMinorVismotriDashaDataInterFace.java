/*
 * Callback contract for sub-sub-minor dasha results: a MainDataMajorDasha, which may be null, plus
 * a message describing the outcome.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubminorapi;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;

public interface SubSubMinorVismotriDashaDataInterFace {
    void getSubSubMinorVishotriDashaData(MainDataMajorDasha addUserData, String Message);
}
