/*
 * Receives the rudraksha remedy outcome: the parsed reply on HTTP success, otherwise an error text
 * to display.
 */
package com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy;

import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.beandatarudraksharemedy.MainDataRuderaksh;

public interface RudrakshaRemedyInterface {
    void onRudrakshaRemedySuccess(MainDataRuderaksh mainDataReportResponse);

    void onRudrakshaRemedyError(String message);
}
