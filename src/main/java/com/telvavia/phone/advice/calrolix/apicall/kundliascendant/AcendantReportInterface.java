/*
 * Callback pair through which ApiCallAscendantReport delivers either the parsed ascendant report
 * or a readable error message.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundliascendant;

import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport.MainDataAscReport;

public interface AcendantReportInterface {
    void onAscendantReportSuccess(MainDataAscReport data);

    void onAscendantReportError(String message);
}
