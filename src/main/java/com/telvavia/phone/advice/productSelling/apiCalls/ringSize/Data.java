/*
 * Gson target for the nested Data object of a ring-size reply, carrying a feature id, its
 * description and a ring size as text.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.ringSize;

import com.google.gson.annotations.SerializedName;

public class Data {


    @SerializedName("ProductFeatureDescription")
    private String productFeatureDescription;

    public String getProductFeatureDescription() {
        return productFeatureDescription;
    }

    public int getProductOtherFeatureId() {
        return productOtherFeatureId;
    }

    public String getRingSize() {
        return ringSize;
    }

    /**
     * Defaults to 0 if the reply omits this key.
     */
    @SerializedName("ProductOtherFeatureId")
    private int productOtherFeatureId;
    @SerializedName("RingSize")
    private String ringSize;

}
