/*
 * Callback for the deepest dasha level, passing the DashaPeriod, four level strings from minor
 * down to sub-sub-sub-minor, and the group position.
 */
package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

public interface SubSubSubVishmotriDashaItemClick {
    void SubSubSubMinorVishmotriDasha(DashaPeriod dashaPeriod,String minor,String submino,String subsubmino,String subsubsubmino,int groupposition);
}
