/*
 * A mutable kundli profile that Gson writes under the annotated capitalised keys and that the list
 * screens also use as their row model. The annotated fields travel in the request, while the two
 * transient ones hold screen state only. The list adapter reads birthDate, gender and geoLocation
 * from it to draw a card.
 */
package com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A kundli profile as sent to the add/update call, also kept as the profile chosen without login.
 * mainlistpos is the row of the local list it came from and is not sent.
 */
public class UserUpdateRequestBody {
    @SerializedName("UserProfileId")
    @Expose
    private Integer userProfileId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    /**
     * Kept as text; the list adapter splits it at "T" and then ":", so a value lacking either
     * throws there.
     */
    @SerializedName("BirthDate")
    @Expose
    private String birthDate;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("ProfileType")
    @Expose
    private String profiletype;
    @SerializedName("GeoLocation")
    @Expose
    private GeoLocation geoLocation;
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;

    /**
     * The transient modifier keeps this row index out of the JSON; it starts at 0, which is also a
     * real first row, so set it before relying on it.
     */
    private transient int mainlistpos;
    // Whether this profile's row is the one ticked in the list; kept on the screen, not sent.
    private transient boolean selected;

    /**
     * Only a setter exists for timeZone, so it is written into the request but never read back
     * through this class.
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Starts false until a caller sets it.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Integer getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(Integer userProfileId) {
        this.userProfileId = userProfileId;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfiletype() {
        return profiletype;
    }

    public void setProfiletype(String profiletype) {
        this.profiletype = profiletype;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public int getMainlistpos() {
        return mainlistpos;
    }

    public void setMainlistpos(int mainlistpos) {
        this.mainlistpos = mainlistpos;
    }
}
