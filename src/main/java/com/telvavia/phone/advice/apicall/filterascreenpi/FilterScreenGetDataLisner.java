/*
 * Callback that receives parsed filter data, or null data with a message when the request fails.
 */
package com.telvavia.phone.advice.apicall.filterascreenpi;

import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.MainFilterData;

public interface FilterScreenGetDataLisner {
    void getFilterScreenData(MainFilterData mainFilterData,String fail);
}
