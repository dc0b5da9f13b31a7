/*
 * An immutable pair of a display name and an int icon id, which FiveApiAdapter loads through Glide
 * and shows beside the name.
 */
package com.telvavia.phone.advice.numerology.adapter;

public class FiveApidata {


    private final String cityName;

    private final int cityIcon;

    public FiveApidata( String cityName, int cityIcon) {

        this.cityName = cityName;
        this.cityIcon = cityIcon;
    }


    public int getCityIcon() {
        return cityIcon;
    }


    public String getCityName() {
        return cityName;
    }
}
