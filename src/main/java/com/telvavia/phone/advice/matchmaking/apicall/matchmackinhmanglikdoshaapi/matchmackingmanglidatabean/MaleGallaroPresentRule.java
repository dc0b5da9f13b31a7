/*
 * Holds the two rule lists of the male present-rule object, which Gson maps from based_on_aspect
 * and based_on_house.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaleGallaroPresentRule {

    /**
     * Both lists start null and stay null if their key is absent. An empty JSON array yields an
     * empty list instead.
     */
    @SerializedName("based_on_aspect")
    @Expose
    private List<String> basedOnAspect = null;
    @SerializedName("based_on_house")
    @Expose
    private List<String> basedOnHouse = null;

    public List<String> getBasedOnAspect() {
        return basedOnAspect;
    }

    public void setBasedOnAspect(List<String> basedOnAspect) {
        this.basedOnAspect = basedOnAspect;
    }

    public List<String> getBasedOnHouse() {
        return basedOnHouse;
    }

    public void setBasedOnHouse(List<String> basedOnHouse) {
        this.basedOnHouse = basedOnHouse;
    }

}
