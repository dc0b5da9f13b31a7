/*
 * One schedule slot: an id plus start and end points, each a nested From or To object, parsed by
 * Gson and placed in AstrologerScheduleDayBag lists. Parcelling writes the id, then the From, then
 * the To, and the parcel constructor reads them back in that order.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedule implements Parcelable
{

    @SerializedName("AstrologerScheduleId")
    @Expose
    private Integer astrologerScheduleId;
    @SerializedName("From")
    @Expose
    private From from;
    @SerializedName("To")
    @Expose
    private To to;
    public final static Parcelable.Creator<Schedule> CREATOR = new Creator<Schedule>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        public Schedule[] newArray(int size) {
            return (new Schedule[size]);
        }

    }
            ;

    public Schedule(Parcel in) {
        this.astrologerScheduleId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readParcelable needs each nested type's class loader to find its CREATOR; a slot written
        // with a null From or To reads back null.
        this.from = ((From) in.readParcelable(From.class.getClassLoader()));
        this.to = ((To) in.readParcelable(To.class.getClassLoader()));
    }

    public Schedule() {
    }

    public Integer getAstrologerScheduleId() {
        return astrologerScheduleId;
    }

    public From getFrom() {
        return from;
    }

    public To getTo() {
        return to;
    }

    public void setAstrologerScheduleId(Integer astrologerScheduleId) {
        this.astrologerScheduleId = astrologerScheduleId;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public void setTo(To to) {
        this.to = to;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(astrologerScheduleId);
        // writeParcelable stores the nested object's class name before its fields, and
        // readParcelable uses that name to rebuild it; flags are passed through unchanged.
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
    }

    public int describeContents() {
        return  0;
    }

}
