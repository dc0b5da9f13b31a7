/*
 * Holds the state or province of the saved address as a numeric id and a display name.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * State or province of the saved address.
 */
public class UserStateProvince {
    /**
     * Boxed Integer, null when the reply leaves Id out.
     */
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
}
