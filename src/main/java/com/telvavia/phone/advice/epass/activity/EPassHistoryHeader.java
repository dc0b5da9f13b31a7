/*
 * A date header row for the sectioned e-pass history list: it reports type 0, its section index
 * and date, and has no item value.
 */
package com.telvavia.phone.advice.epass.activity;

import com.telvavia.phone.advice.epass.models.epass_recharge_summary.ExpressQueueHistoryResult;

public class EPassHistoryHeader implements EPassSection {

    private String date;
    private int section;

    public EPassHistoryHeader(int section, String date) {
        this.section = section;
        this.date = date;
    }

    @Override
    public int type() {
        // 0 marks a header; EPassHistoryItem reports 1.
        return 0;
    }

    @Override
    public int sectionPosition() {
        return section;
    }

    @Override
    public String date() {
        return date;
    }

    @Override
    public ExpressQueueHistoryResult itemValue() {
        // Headers carry no history result, so callers must check type() before using this.
        return null;
    }
}
