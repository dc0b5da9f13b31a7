package com.telvavia.phone.advice.beans;

/**
 * One row of the navigation drawer: its title.
 */
public class NavDrawerItem {
    private String title;

    public NavDrawerItem() {
    }

    public NavDrawerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
