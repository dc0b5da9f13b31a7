/*
 * Callback that MajorVishotriDashaAPI uses to hand back its parsed body, or null, with a status
 * string.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmotridashamajorapi;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;

public interface VishotriDashaInterFace {
    void getVishotriDashaData(MainDataMajorDasha dataMajorDasha, String check_String);
}
