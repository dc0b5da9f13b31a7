/*
 * Holds one image entry that Gson reads from JSON: the Image string plus a list of Variant objects
 * from the Variant array, each with its own URL and name.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThumbnailImage {

    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * Stays null when the Variant key is absent or null, so callers must check it before
     * iterating.
     */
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
