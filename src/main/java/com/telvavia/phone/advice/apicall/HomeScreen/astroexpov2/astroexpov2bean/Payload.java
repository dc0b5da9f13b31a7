/*
 * Groups what an offer points to: an astrologer login id, an astrologer category and an astro
 * topic. Gson maps these from JSON, and Android passes them as a Parcelable. The write and read
 * methods handle the three fields in one fixed order.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroCategory;

public class Payload implements Parcelable {


    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astroLogerId;

    @SerializedName("AstroCategory")
    @Expose
    private AstroCategory astroCategory;

    /**
     * This is the AstroTopic from the beandata package, not the astroexpov2bean AstroTopic that
     * Data lists, although both use the JSON key "AstroTopic".
     */
    @SerializedName("AstroTopic")
    @Expose
    private com.telvavia.phone.advice.apicall.HomeScreen.beandata.AstroTopic astroTopic;

    public Integer getAstroLogerId() {
        return astroLogerId;
    }

    public void setAstroLogerId(Integer astroLogerId) {
        this.astroLogerId = astroLogerId;
    }

    public AstroCategory getAstroCategory() {
        return astroCategory;
    }

    public void setAstroCategory(AstroCategory astroCategory) {
        this.astroCategory = astroCategory;
    }

    public com.telvavia.phone.advice.apicall.HomeScreen.beandata.AstroTopic getAstroTopic() {
        return astroTopic;
    }

    public void setAstroTopic(com.telvavia.phone.advice.apicall.HomeScreen.beandata.AstroTopic astroTopic) {
        this.astroTopic = astroTopic;
    }


    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each nested object's class name before its contents, so a null
        // category or topic comes back as null.
        dest.writeValue(this.astroLogerId);
        dest.writeParcelable(this.astroCategory, flags);
        dest.writeParcelable(this.astroTopic, flags);
    }
    public Payload() {
    }
    protected Payload(Parcel in) {
        this.astroLogerId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The class loader lets readParcelable find the nested CREATOR. The id, category and topic
        // must be read in the same order writeToParcel writes them.
        this.astroCategory = in.readParcelable(AstroCategory.class.getClassLoader());
        this.astroTopic = in.readParcelable(com.telvavia.phone.advice.apicall.HomeScreen.beandata.AstroTopic.class.getClassLoader());
    }

    public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel source) {
            return new Payload(source);
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };
}
