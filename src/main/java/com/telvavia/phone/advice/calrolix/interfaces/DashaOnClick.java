/*
 * Callback for a click on a dasha row, passing its DashaPeriod and the row's list position.
 */
package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;

public interface DashaOnClick {
    void dashaOnClick(DashaPeriod dashaPeriod,int position);
}
