/*
 * Gson bean for a profile image in a consultation response, holding an image string and a list of
 * VariantConsultation entries.
 */
package com.telvavia.phone.advice.apicall.getconsultationreview.databean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileImage {

    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * Starts as null and stays null when the JSON has no Variant key, so callers must check before
     * iterating.
     */
    @SerializedName("Variant")
    @Expose
    private List<VariantConsultation> variant = null;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<VariantConsultation> getVariant() {
        return variant;
    }

    public void setVariant(List<VariantConsultation> variant) {
        this.variant = variant;
    }

}
