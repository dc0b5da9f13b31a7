/*
 * Request body for a birth-details update: date, time-accuracy flag and location are fixed at
 * construction, while Gender and Name can be set afterwards. EmailAddress has no setter or
 * constructor parameter, so it stays null.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall;

public class UpdateBirthDetailsRequest {

    private final GeoLocation GeoLocation;
    private final boolean IsTimeAccurate;
    private String EmailAddress;
    private String Gender;

    private String Name;
    private final String Date;


    public UpdateBirthDetailsRequest(String date, boolean isTimeAccurate, GeoLocation geoLocation) {
        this.Date = date;
        this.IsTimeAccurate = isTimeAccurate;
        this.GeoLocation = geoLocation;
    }

    public String getGender() {
        return Gender;
    }

    public String getName() {
        return Name;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setName(String name) {
        Name = name;
    }
}
