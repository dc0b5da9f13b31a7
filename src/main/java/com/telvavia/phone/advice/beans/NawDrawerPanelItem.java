package com.telvavia.phone.advice.beans;

/**
 * One row of the drawer panel: its title, its icon (a drawable resource id) and whether it opens
 * into sub-rows.
 */
public class NawDrawerPanelItem {
    private String title;
    private int images;
    private boolean isExpandable;

    public NawDrawerPanelItem(String title, int images, boolean isExpandable) {
        this.title = title;
        this.images = images;
        this.isExpandable = isExpandable;
    }

    public String getTitle() {
        return title;
    }

    public int getImages() {
        return images;
    }

    public boolean isExpandable() {
        return isExpandable;
    }
}
