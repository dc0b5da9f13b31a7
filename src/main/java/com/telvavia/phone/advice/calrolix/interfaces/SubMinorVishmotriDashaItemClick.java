/*
 * Callback for a sub-minor dasha click, passing the DashaPeriod, the major and minor values as
 * strings, and the group position.
 */
package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

public interface SubMinorVishmotriDashaItemClick {
    void SubMinorVishmotriDasha( DashaPeriod dashaPeriod ,String MajorDashValueinString,String Minor,int groupposition);
}
