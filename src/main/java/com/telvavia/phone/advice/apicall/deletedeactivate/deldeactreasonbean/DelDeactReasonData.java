/*
 * Holds one delete or deactivate reason as Gson maps it from JSON, with a numeric id read from
 * "AstroRemarkId" and display text from "Name"; it is Serializable so a list of them can be passed
 * around whole.
 */
package com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DelDeactReasonData implements Serializable {

    private static final long serialVersionUID = 3673242356681062406L;
    @SerializedName("AstroRemarkId")
    @Expose
    private Integer astroRemarkId;
    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * The id arrives as a primitive int and is boxed into the Integer field, so an instance built
     * here always has an id, while setAstroRemarkId can still set it to null.
     */
    public DelDeactReasonData(int astroRemarkId, String name) {
        this.astroRemarkId = astroRemarkId;
        this.name = name;
    }

    public Integer getAstroRemarkId() {
        return astroRemarkId;
    }

    public String getName() {
        return name;
    }

    public void setAstroRemarkId(Integer astroRemarkId) {
        this.astroRemarkId = astroRemarkId;
    }


    public void setName(String name) {
        this.name = name;
    }

}
