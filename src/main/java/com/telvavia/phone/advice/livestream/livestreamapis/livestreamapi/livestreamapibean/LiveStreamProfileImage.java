/*
 * Gson holder for a profile image: an Image string plus a Variant list. It implements Serializable
 * because LiveStreamAstrologerBean holds it, and its Variant elements are Serializable too.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveStreamProfileImage implements Serializable {

    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Variant")
    @Expose
    private List<Variant> variant = null;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Variant> getVariant() {
        return variant;
    }

    public void setVariant(List<Variant> variant) {
        this.variant = variant;
    }

}
