/*
 * Callback for a sub-sub-minor click, passing the parent DashaPeriod, then the minor, sub-minor
 * and sub-sub-minor strings in that order, and the group position.
 */
package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

public interface SubSubMinorVishmotriDashaItemClick {
    void SubSubMinorVishmotriDasha(DashaPeriod parenObject, String minor, String submino, String subsubmino, int groupPosition);
}
