/*
 * One history entry row in the sectioned e-pass list: it reports type 1, wraps a single recharge
 * result, and records which section it belongs to.
 */
package com.telvavia.phone.advice.epass.activity;

import com.telvavia.phone.advice.epass.models.epass_recharge_summary.ExpressQueueHistoryResult;

public class EPassHistoryItem implements EPassSection {

    private ExpressQueueHistoryResult ePassRechargeList;
    private int section;

    public EPassHistoryItem(ExpressQueueHistoryResult ePassRechargeList, int section) {
        this.section = section;
        this.ePassRechargeList = ePassRechargeList;
    }

    @Override
    public int type() {
        // 1 marks an item; EPassHistoryHeader reports 0.
        return 1;
    }

    @Override
    public ExpressQueueHistoryResult itemValue() {
        return ePassRechargeList;
    }

    @Override
    public int sectionPosition() {
        return section;
    }

    @Override
    public String date() {
        // Items have no date of their own; the date belongs to the section's header.
        return null;
    }
}
