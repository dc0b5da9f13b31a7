/*
 * Thumbnail holder whose image is typed Object, so Gson stores whatever JSON type arrives under
 * Image: a string as String, a number as Double, an object as a map. Callers must check the type
 * before use.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ThumbnailImage  implements  Serializable{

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
