/*
 * Describes one stored user-intent record as Gson reads it from JSON: two ids, gender, date of
 * birth, a topic id, a language id string and a nested CreatedDate. Plain getters and setters give
 * access, and the same data can travel between components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the seven fields in one fixed order, and CREATOR calls that constructor,
 * so both sides must change together.
 */
package com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserIntentUserData implements Parcelable {

    @SerializedName("UserIntentId")
    @Expose
    private Integer userIntentId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("AstroTopicId")
    @Expose
    private Integer astroTopicId;
    /**
     * The language id is kept as a String here, unlike the three Integer ids.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;

    public Integer getUserIntentId() {
        return userIntentId;
    }

    public void setUserIntentId(Integer userIntentId) {
        this.userIntentId = userIntentId;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Integer getAstroTopicId() {
        return astroTopicId;
    }

    public void setAstroTopicId(Integer astroTopicId) {
        this.astroTopicId = astroTopicId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Integer ids use writeValue rather than writeInt so that null, which Gson leaves when
        // a key is missing, can be written and read back.
        dest.writeValue(this.userIntentId);
        dest.writeValue(this.userLoginId);
        dest.writeString(this.gender);
        dest.writeString(this.dateOfBirth);
        dest.writeValue(this.astroTopicId);
        dest.writeString(this.languageId);
        // The nested CreatedDate is written last with its class name, and the Parcel constructor
        // reads it last with CreatedDate's class loader.
        dest.writeParcelable(this.createdDate, flags);
    }

    /**
     * Gson uses this no-argument constructor and then fills the fields by their SerializedName
     * keys.
     */
    public UserIntentUserData() {
    }

    protected UserIntentUserData(Parcel in) {
        // Each readValue result is cast to Integer; the cast holds because writeToParcel wrote
        // these slots, in the same order, with Integer or null values.
        this.userIntentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gender = in.readString();
        this.dateOfBirth = in.readString();
        this.astroTopicId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.languageId = in.readString();
        this.createdDate = in.readParcelable(CreatedDate.class.getClassLoader());
    }

    public static final Creator<UserIntentUserData> CREATOR = new Creator<UserIntentUserData>() {
        @Override
        public UserIntentUserData createFromParcel(Parcel source) {
            return new UserIntentUserData(source);
        }

        @Override
        public UserIntentUserData[] newArray(int size) {
            return new UserIntentUserData[size];
        }
    };
}
