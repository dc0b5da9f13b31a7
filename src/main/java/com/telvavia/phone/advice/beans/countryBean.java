/*
 * Represents one country for a picker: its name, ISO code, dial code, list position and flag
 * drawable id, built from one comma-separated line and passed between components as a Parcel.
 * Several getters are aliases; for example, getCountryCode and getPhoneCode both return the dial
 * code.
 */
package com.telvavia.phone.advice.beans;

import creators.IndexedParcelCreator;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class countryBean implements Parcelable {
    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<countryBean> CREATOR = new IndexedParcelCreator(12);
    public String dialCode;
    public String isoCode;
    public String name;
    public int position;

    public int flagResource;

    // Expects "name,isoCode,dialCode,flagDrawableName".
    public countryBean(Context context, String countryData, int position) {
        // A line with fewer than four parts throws ArrayIndexOutOfBoundsException, and a comma
        // inside the name shifts every later field.
        String[] fields = countryData.split(",");
        this.position = position;
        this.name = fields[0];
        this.isoCode = fields[1];
        this.dialCode = fields[2];
        // getIdentifier returns 0 when no drawable has that name.
        this.flagResource = context.getApplicationContext().getResources().getIdentifier(fields[3], "drawable", context.getApplicationContext().getPackageName());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Any reader of this parcel must take these five values in this order.
        parcel.writeString(this.name);
        parcel.writeString(this.isoCode);
        parcel.writeString(this.dialCode);
        parcel.writeInt(this.position);
        parcel.writeInt(this.flagResource);
    }

    public String getCountryCode() {
        return dialCode;
    }

    public String getPhoneCode() {
        return dialCode;
    }

    public String getCountryShoetName() {
        return isoCode;
    }

    public int getCountrImageName() {
        return flagResource;
    }

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return name;
    }

    public countryBean() {
    }
}
