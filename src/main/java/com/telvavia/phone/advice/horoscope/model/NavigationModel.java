/*
 * Pairs an int icon with a display name in public mutable fields.
 */
package com.telvavia.phone.advice.horoscope.model;

public class NavigationModel {


    public NavigationModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int icon;
    public String name;
}
