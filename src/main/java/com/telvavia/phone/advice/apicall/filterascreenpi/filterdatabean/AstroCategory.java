/*
 * Gson-mapped filter category with an id, a name and a group name, plus a local selection flag. It
 * implements Parcelable, so it can be written to and rebuilt from an Android Parcel; writeToParcel
 * and the Parcel constructor must handle the fields in the same order: id, name, groupName, then
 * the flag.
 */
package com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroCategory implements Parcelable {

    @Expose
    @SerializedName("AstroCategoryId")
    private Integer astroCategoryId;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("GroupName")
    private String groupName;

    private boolean Selected;

    public AstroCategory() {
    }



    public Integer getAstroCategoryId() {
        return astroCategoryId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setAstroCategoryId(Integer astroCategoryId) {
        this.astroCategoryId = astroCategoryId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }







    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer because it writes a type tag and handles null, which
        // writeInt could not.
        dest.writeValue(this.astroCategoryId);
        dest.writeString(this.name);
        dest.writeString(this.groupName);
        // The flag is stored as a single byte, 1 for true and 0 for false, and is read back as any
        // non-zero byte meaning true.
        dest.writeByte(this.Selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the values in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    public AstroCategory(Parcel in) {
        this.astroCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.groupName = in.readString();
        this.Selected = in.readByte() != 0;
    }

    /**
     * The Parcelable contract looks up this static CREATOR field by name to rebuild single
     * instances and arrays.
     */
    public static final Creator<AstroCategory> CREATOR = new Creator<AstroCategory>() {
        @Override
        public AstroCategory createFromParcel(Parcel source) {
            return new AstroCategory(source);
        }

        @Override
        public AstroCategory[] newArray(int size) {
            return new AstroCategory[size];
        }
    };
}
