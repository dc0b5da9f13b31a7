/*
 * Callback for a minor dasha click, passing the DashaPeriod, the parent major dasha as a string
 * and the group position.
 */
package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

public interface MinonVishmotriDashaItemClick {
    void MinorVishmotriDasha( DashaPeriod dashaPeriod ,String MajorDashValueinString,int groupposition);
}
