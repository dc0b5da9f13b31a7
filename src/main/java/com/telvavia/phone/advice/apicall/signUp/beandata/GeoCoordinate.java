/*
 * Holds a latitude and longitude pair that is set once, with no getters or setters.
 */
package com.telvavia.phone.advice.apicall.signUp.beandata;

public class GeoCoordinate {
   double Latitude;
   double Longitude;

    public GeoCoordinate(double latitude, double longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }

}
