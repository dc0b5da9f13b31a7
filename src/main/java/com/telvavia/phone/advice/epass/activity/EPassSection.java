/*
 * One recharge history row: view type, header date, section header index and transaction data.
 */
package com.telvavia.phone.advice.epass.activity;

import com.telvavia.phone.advice.epass.models.epass_recharge_summary.ExpressQueueHistoryResult;

public interface EPassSection {
    int HEADER = 0, ITEM = 1;
    int type();

    String date();

    int sectionPosition();
    ExpressQueueHistoryResult itemValue();
}
