/*
 * Callback that MinorVishmothriDashaAPI uses to hand back its parsed body, or null, together with
 * a status string.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishmothridashaminorapi;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;

public interface MinorVismotriDashaDataInterFace {
    void getMinorVishotriDashaData(MainDataMajorDasha dataMajorDasha, String check_String);
}
