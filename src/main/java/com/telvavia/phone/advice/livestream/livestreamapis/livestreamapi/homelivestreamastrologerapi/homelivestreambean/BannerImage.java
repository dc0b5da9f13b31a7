/*
 * Gson model for a banner image. Image is typed as Object, so it accepts any JSON value, while
 * Variant becomes a list of Variant entries that stays null when the key is absent.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerImage {

    @SerializedName("Image")
    @Expose
    private Object image;
    @SerializedName("Variant")
    @Expose
    private List<Variant> variant = null;

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public List<Variant> getVariant() {
        return variant;
    }

    public void setVariant(List<Variant> variant) {
        this.variant = variant;
    }

}
