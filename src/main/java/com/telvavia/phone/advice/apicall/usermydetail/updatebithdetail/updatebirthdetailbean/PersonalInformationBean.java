/*
 * Mutable holder for a person's birth details: name, gender, date and time strings, a
 * time-accuracy flag and a GeoLocation. Each getter returns its field unchanged. Each setter
 * overwrites its field without any checks.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean;

import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;

public class PersonalInformationBean {
    public String getName() {
        return Name;
    }

    public String getDate() {
        return Date;
    }

    public String getTime() {
        return time;
    }


    public GeoLocation getmGeoLocation() {
        return GeoLocation;
    }

    public boolean  isTimeAccurate() {
        return IsTimeAccurate;
    }

    public String getGender() {
        return Gender;
    }
    public void setTimeAccurate(boolean timeAccurate) {
        IsTimeAccurate = timeAccurate;
    }
    public void setmGeoLocation(GeoLocation mGeoLocation) {
        this.GeoLocation = mGeoLocation;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setGender(String gender) {
        Gender = gender;
    }



    private String Name;
    private String Date;
    private String time;
    private String Gender;



    /**
     * False until setTimeAccurate(true) is called.
     */
    private boolean IsTimeAccurate;

    /**
     * Null until setmGeoLocation is called. getmGeoLocation returns it exactly as stored.
     */
    private GeoLocation GeoLocation;

}
