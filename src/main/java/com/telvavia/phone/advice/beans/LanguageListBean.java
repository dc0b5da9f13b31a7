/*
 * Describes one language as read from JSON by Gson: the keys LanguageId, Name and NativeName map
 * to the three annotated fields, which Gson fills by reflection. isSelected and FirstChar carry no
 * annotations and are meant to be set locally; isSelected starts false.
 */
package com.telvavia.phone.advice.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageListBean {

    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("NativeName")
    @Expose
    private String nativeName;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected = false;

    public String getFirstChar() {
        return FirstChar;
    }

    public void setFirstChar(String firstChar) {
        FirstChar = firstChar;
    }

    private String FirstChar;



    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
    }

}
