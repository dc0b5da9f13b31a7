/*
 * Pairs an int image identifier with a flag telling whether the item can be clicked. Both are set
 * by the constructor and can be changed later through setters.
 */
package com.telvavia.phone.advice.beans;

public class FilterModel {
    private int imageId;
    private boolean isClickable;

    public FilterModel(int imageId, boolean isClickable) {
        this.imageId = imageId;
        this.isClickable = isClickable;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }
}
