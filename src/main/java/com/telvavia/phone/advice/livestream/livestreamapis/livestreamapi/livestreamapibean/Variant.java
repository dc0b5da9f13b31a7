/*
 * Serializable pair of strings that Gson reads from AbsoluteUrl and Name. It is the element type
 * of the Variant lists in the image classes of this package.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Variant implements Serializable {

    @SerializedName("AbsoluteUrl")
    @Expose
    private String absoluteUrl;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
