/*
 * Holds a state or province's id and name inside a birth location; only the name can be set
 * afterwards, and a missing Id stays null since it is boxed.
 */
package com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A named place of a birth location.
 */
public class StateProvince {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
