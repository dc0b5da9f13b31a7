/*
 * Callback giving a listener a list of chartData entries together with a title string to show with
 * them.
 */
package com.telvavia.phone.advice.calrolix.apicall.majoryoginidashaapi;

import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.chartData;

import java.util.ArrayList;

public interface GetMajorYoginiDashgaDataInterFace {
    void getyoginiDashaData(ArrayList<chartData> powerfulPeriodsArrayList, String yoginiDashTitleName);
}
