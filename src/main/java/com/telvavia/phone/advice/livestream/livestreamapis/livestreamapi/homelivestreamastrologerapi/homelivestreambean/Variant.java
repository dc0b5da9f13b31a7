/*
 * Maps a JSON object with AbsoluteUrl and Name keys onto two strings through Gson. It is the
 * element type of the Variant list in this package's ThumbnailImage, and unlike the
 * livestreamapibean Variant it is not Serializable.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Variant {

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
