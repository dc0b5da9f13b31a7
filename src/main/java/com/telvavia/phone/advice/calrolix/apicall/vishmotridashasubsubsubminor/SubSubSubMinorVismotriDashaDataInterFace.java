/*
 * Callback contract for sub-sub-sub-minor dasha results: a MainDataMajorDasha, which may be null,
 * and an outcome message.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubsubminor;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;

public interface SubSubSubMinorVismotriDashaDataInterFace {
    void getSubSubSubMinorVishotriDashaData(MainDataMajorDasha addUserData, String Message);
}
