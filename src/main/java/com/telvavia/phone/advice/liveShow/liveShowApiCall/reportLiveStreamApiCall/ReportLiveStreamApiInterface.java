/*
 * Declares the callbacks that receive a live-stream report result or an error message.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.reportLiveStreamApiCall;

import com.telvavia.phone.advice.liveShow.model.ReportLiveStreamData;

public interface ReportLiveStreamApiInterface {
    void setReportSuccessResponse(ReportLiveStreamData object);
    void setReportError(String errorMessage);
}
