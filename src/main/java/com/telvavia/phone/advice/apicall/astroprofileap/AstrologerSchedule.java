/*
 * Holds one astrologer schedule entry parsed from JSON by Gson, pairing a login id and day with
 * From and To values, and carries it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the same four fields in one fixed order: id, day, from, to.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerSchedule implements Parcelable
{

    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("Day")
    @Expose
    private String day;
    @SerializedName("From")
    @Expose
    private From from;
    @SerializedName("To")
    @Expose
    private To to;
    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray
     * supplies typed arrays.
     */
    public final static Parcelable.Creator<AstrologerSchedule> CREATOR = new Creator<AstrologerSchedule>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AstrologerSchedule createFromParcel(Parcel in) {
            return new AstrologerSchedule(in);
        }

        public AstrologerSchedule[] newArray(int size) {
            return (new AstrologerSchedule[size]);
        }

    }
            ;

    public AstrologerSchedule(Parcel in) {
        // Reads must follow writeToParcel's order exactly; readValue keeps a null id as null,
        // where a primitive read would not.
        this.astrologerLoginId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.day = in.readString();
        // Each nested object is rebuilt with its own class loader, matching the writeParcelable
        // calls below.
        this.from = ((From) in.readParcelable(From.class.getClassLoader()));
        this.to = ((To) in.readParcelable(To.class.getClassLoader()));
    }

    public AstrologerSchedule() {
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getDay() {
        return day;
    }

    public From getFrom() {
        return from;
    }

    public To getTo() {
        return to;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public void setTo(To to) {
        this.to = to;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(astrologerLoginId);
        dest.writeString(day);
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
    }

    public int describeContents() {
        return  0;
    }

}
