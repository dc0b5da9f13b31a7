/*
 * Single-field wrapper mapping the objResult key to the list-and-pagination result.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("objResult")
    private ObjResult objResult;

    public ObjResult getObjResult() {
        return objResult;
    }
}
