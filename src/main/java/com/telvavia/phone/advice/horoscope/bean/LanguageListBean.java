/*
 * Describes one selectable language. Its id, name, native name, colour and image name come from
 * JSON through Gson, while FirstChar, the selected flag and imageResource are set by app code. A
 * new instance starts unselected, with imageResource 0 and FirstChar null.
 */
package com.telvavia.phone.advice.horoscope.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageListBean {

    /**
     * The field name is capitalised, unlike the others; the getter and setter still use the usual
     * getColor and setColor names.
     */
    @SerializedName("Color")
    @Expose
    private String Color;

    @SerializedName("ImageName")
    @Expose
    private String ImageName;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("LanguageId")
    @Expose
    private String languageId;

    @SerializedName("NativeName")
    @Expose
    private String nativeName;

    private String FirstChar;
    /**
     * The field initializer runs through the implicit no-argument constructor, so deserialized
     * instances also start false.
     */
    private boolean isSelected = false;

    /**
     * An int resource id kept separate from the ImageName string; it stays 0 until
     * setImageResource is called.
     */
    private int imageResource;

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public String getFirstChar() {
        return FirstChar;
    }

    public void setFirstChar(String FirstChar) {
        this.FirstChar = FirstChar;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
