/*
 * Gson holder for a profile image: the Image string plus a Variant list whose elements are this
 * package's Serializable Variant. The class itself does not implement Serializable, unlike
 * LiveStreamProfileImage, which has the same shape.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveAstrologerProfileImage {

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
