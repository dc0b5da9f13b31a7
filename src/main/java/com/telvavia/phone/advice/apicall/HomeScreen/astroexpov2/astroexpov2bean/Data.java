/*
 * Holds one home-screen section that Gson fills from JSON keys such as "StripOffer", "TopOffer"
 * and "City", and that Android can pass between components as a Parcelable. It has six lists of
 * nested Parcelable beans and five plain strings, and every field stays null until Gson or a
 * setter fills it. writeToParcel and the Parcel constructor form a pair: the constructor must read
 * fields in exactly the order the writer emits them, lists first and then strings. Changing that
 * order on one side alone shifts every later read.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data implements Parcelable {

    /**
     * This field is declared as List while the other lists are ArrayList. The Parcel constructor
     * still assigns it an ArrayList from createTypedArrayList, and writeTypedList accepts any
     * List.
     */
    @SerializedName("StripOffer")
    @Expose
    private List<StripOffer> stripOffer = null;

    @SerializedName("AstroTopic")
    @Expose
    private ArrayList<AstroTopic> astroTopic = null;

    @SerializedName("AstrologerCategoryExpo")
    @Expose
    private ArrayList<AstrologerCategoryExpo> astrologerCategoryExpo = null;

    @SerializedName("TopOffer")
    @Expose
    private ArrayList<TopOffer> topOffer = null;

    @SerializedName("BottomOffer")
    @Expose
    private ArrayList<BottomOffer> bottomOffer = null;

    @SerializedName("City")
    @Expose
    private ArrayList<City> city = null;

    @SerializedName("SignUpLoyaltyBonusText")
    @Expose
    private String signUpLoyaltyBonusText;

    @SerializedName("Heading")
    @Expose
    private String Heading;

    @SerializedName("ClickUrl")
    @Expose
    private String ClickUrl;

    /**
     * IsSignUp and IsShowIpl carry flag values as strings, so callers compare text rather than
     * read a boolean. A missing JSON key leaves them null.
     */
    @SerializedName("IsSignUp")
    @Expose
    private String IsSignUp;

    @SerializedName("IsShowIpl")
    @Expose
    private String isShowIpl;

    public Data() {

    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. A list written as null comes
     * back as null, and an empty list comes back as an empty ArrayList.
     */
    protected Data(Parcel in) {
        astroTopic = in.createTypedArrayList(AstroTopic.CREATOR);
        astrologerCategoryExpo = in.createTypedArrayList(AstrologerCategoryExpo.CREATOR);
        topOffer = in.createTypedArrayList(TopOffer.CREATOR);
        bottomOffer = in.createTypedArrayList(BottomOffer.CREATOR);
        // stripOffer is read as the fifth list even though it is declared first. Its position must
        // match where writeToParcel writes it, not the field order.
        stripOffer = in.createTypedArrayList(StripOffer.CREATOR);
        city = in.createTypedArrayList(City.CREATOR);
        // The strings follow the six lists in the same order writeToParcel uses. readString
        // returns null for a string that was written as null.
        signUpLoyaltyBonusText = in.readString();
        Heading = in.readString();
        ClickUrl = in.readString();
        IsSignUp = in.readString();
        isShowIpl = in.readString();
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public String getHeading() {
        return Heading;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getClickUrl() {
        return ClickUrl;
    }

    public void setClickUrl(String clickUrl) {
        ClickUrl = clickUrl;
    }

    public String getIsSignUp() {
        return IsSignUp;
    }

    public void setIsSignUp(String isSignUp) {
        IsSignUp = isSignUp;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object
     * and in any later parcel.
     */
    public List<StripOffer> getStripOffer() {
        return stripOffer;
    }
    public void setStripOffer(List<StripOffer> stripOffer) {
        this.stripOffer = stripOffer;
    }

    public String getIsShowIpl() {
        return isShowIpl;
    }

    public void setIsShowIpl(String isShowIpl) {
        this.isShowIpl = isShowIpl;
    }

    public String getSignUpLoyaltyBonusText() {
        return signUpLoyaltyBonusText;
    }

    public void setSignUpLoyaltyBonusText(String signUpLoyaltyBonusText) {
        this.signUpLoyaltyBonusText = signUpLoyaltyBonusText;
    }

    public ArrayList<AstroTopic> getAstroTopic() {
        return astroTopic;
    }

    public void setAstroTopic(ArrayList<AstroTopic> astroTopic) {
        this.astroTopic = astroTopic;
    }

    public ArrayList<AstrologerCategoryExpo> getAstrologerCategoryExpo() {
        return astrologerCategoryExpo;
    }

    public void setAstrologerCategoryExpo(ArrayList<AstrologerCategoryExpo> astrologerCategoryExpo) {
        this.astrologerCategoryExpo = astrologerCategoryExpo;
    }

    public ArrayList<TopOffer> getTopOffer() {
        return topOffer;
    }

    public void setTopOffer(ArrayList<TopOffer> topOffer) {
        this.topOffer = topOffer;
    }

    public ArrayList<BottomOffer> getBottomOffer() {
        return bottomOffer;
    }

    public void setBottomOffer(ArrayList<BottomOffer> bottomOffer) {
        this.bottomOffer = bottomOffer;
    }

    public ArrayList<City> getCity() {
        return city;
    }

    public void setCity(ArrayList<City> city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the lists and then the strings. This sequence is the contract the Parcel constructor
     * reads against, so add any new field to both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(astroTopic);
        dest.writeTypedList(astrologerCategoryExpo);
        dest.writeTypedList(topOffer);
        dest.writeTypedList(bottomOffer);
        dest.writeTypedList(stripOffer);
        dest.writeTypedList(city);
        dest.writeString(signUpLoyaltyBonusText);
        dest.writeString(Heading);
        dest.writeString(ClickUrl);
        dest.writeString(IsSignUp);
        dest.writeString(isShowIpl);
    }

}
