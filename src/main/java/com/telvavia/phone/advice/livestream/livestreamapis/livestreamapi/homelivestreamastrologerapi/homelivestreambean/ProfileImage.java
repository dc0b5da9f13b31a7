package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a profile picture. Image is a String here, unlike the Object in BannerImage, and
 * Variant lists Variant entries, left null when the key is missing.
 */
public class ProfileImage {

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
