/*
 * Callback that VishmotriSubMinorAPI uses to hand back its parsed body, or null, plus a status
 * string.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubminor;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;

public interface SubMinorVismotriDashaDataInterFace {
    void getSubMinorVishotriDashaData(MainDataMajorDasha dataMajorDasha, String check_String);
}
