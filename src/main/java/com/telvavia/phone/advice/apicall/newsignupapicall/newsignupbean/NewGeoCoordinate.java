/*
 * Holds a latitude and longitude pair set by its constructor; it exposes no getters.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

public class NewGeoCoordinate
{
    double Latitude;
    double Longitude;

    public NewGeoCoordinate(double latitude, double longitude)
    {
        Latitude = latitude;
        Longitude = longitude;
    }
}
