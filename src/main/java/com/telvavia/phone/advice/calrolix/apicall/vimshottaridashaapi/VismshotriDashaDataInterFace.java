/*
 * Callbacks for the dasha request: parsed data on success, error text on failure, and a data
 * hand-off that also carries a birth date string.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataVishmottariDasha;

public interface VismshotriDashaDataInterFace {
    void onVishmotriDashaSuccess(MainDataVishmottariDasha mainDataVishmottariDasha);

    void onVishmotriDashaError(String errorMsg);

    void getVishmotriDashaData(MainDataVishmottariDasha mainDataVishmottariDasha, String birthDate);
}
