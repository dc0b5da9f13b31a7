/*
 * Wraps the state list that the reply nests one level down, under the StateProvinceLookUp key.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.getState;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataClass {

    /**
     * Null if that key is missing.
     */
    @SerializedName("StateProvinceLookUp")
    private List<DataItem> stateData;

    public List<DataItem> getStateData() {
        return stateData;
    }

    public void setStateData(List<DataItem> stateData) {
        this.stateData = stateData;
    }
}
