/*
 * Callback for a major dasha click, passing the clicked DashaPeriod and the group position it
 * belongs to.
 */
package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

public interface MajorDashItemClickInterFace {
    void MajorDashaClick(DashaPeriod dashaPeriod, int groupposition);
}
