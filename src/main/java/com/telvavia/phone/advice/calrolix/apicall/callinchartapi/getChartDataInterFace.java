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

 // the chart calls that answer a bare chart list: the list is handed on as the envelope's data
 default void getChartDataSuccess(java.util.ArrayList<com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.chartData> chart) {
  com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.MainData data = new com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.MainData();
  data.setChart(chart);
  ChartMainData chartMainData = new ChartMainData();
  chartMainData.setData(data);
  getChartDataSuccess(chartMainData);
 }
}
