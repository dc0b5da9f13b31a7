package com.telvavia.phone.advice.calrolix.apicall.callinchartapi;

import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.ChartMainData;

/**
 * ChartApiCall reports each finished chart request through one of these two methods.
 */
public interface getChartDataInterFace {

 void getChartDataSuccess(ChartMainData chartMainData);
 /**
  * The argument is a message for the user, not chart data.
  */
 void getChartDataError(String chartMainData);
}
