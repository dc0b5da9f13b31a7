/*
 * Receives the house-sign report outcome: the parsed reply on HTTP success, otherwise an error
 * text ready for display.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport;

import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.beandatakundlihousesignreport.MainDatHousingReport;

public interface HouseSignReportInterface {
    void onHouseSignReportSuccess(MainDatHousingReport mainDataReportResponse);
    void onHouseSignReportError(String message);
}
