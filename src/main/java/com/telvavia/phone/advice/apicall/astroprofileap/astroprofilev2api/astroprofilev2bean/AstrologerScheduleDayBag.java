/*
 * Groups one day's schedule: a day label and the list of Schedule slots for that day, filled by
 * Gson and passed between Android components as a Parcelable. Each Schedule in the list is
 * parcelled in turn, so the list round trip depends on Schedule keeping its own read and write in
 * step.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AstrologerScheduleDayBag implements Parcelable
{

    @SerializedName("Day")
    @Expose
    private String day;
    @SerializedName("Schedule")
    @Expose
    private List<Schedule> schedule = null;

    public final static Parcelable.Creator<AstrologerScheduleDayBag> CREATOR = new Creator<AstrologerScheduleDayBag>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AstrologerScheduleDayBag createFromParcel(Parcel in) {
            return new AstrologerScheduleDayBag(in);
        }

        public AstrologerScheduleDayBag[] newArray(int size) {
            return (new AstrologerScheduleDayBag[size]);
        }

    }
            ;


    public AstrologerScheduleDayBag(Parcel in) {
        this.day = in.readString();
        // A new ArrayList is assigned before reading, so after a parcel round trip schedule is
        // never null, even when it was null before writing. Schedule's class loader lets the list
        // entries be rebuilt.
        in.readList(this.schedule = new ArrayList<>(), (Schedule.class.getClassLoader()));
    }

    public AstrologerScheduleDayBag() {
    }

    public String getDay() {
        return day;
    }

    public List<Schedule> getSchedule() {
        return schedule;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSchedule(List<Schedule> schedule) {
        this.schedule = schedule;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        dest.writeList(schedule);
    }

    public int describeContents() {
        return  0;
    }

}
