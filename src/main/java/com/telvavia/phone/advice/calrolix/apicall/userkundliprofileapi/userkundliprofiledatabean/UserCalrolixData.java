/*
 * Gson fills each annotated field from its capitalised JSON key. The getters and setters only read
 * and write those fields, plus a selection flag that has no JSON key of its own.
 */
package com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One calrolix profile entry; birth date, created and modified dates and birth location are nested
 * objects.
 */
public class UserCalrolixData {
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("BirthDate")
    @Expose
    private BirthDate birthDate;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("UserProfileId")
    @Expose
    private Integer userProfileId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("LastName")
    @Expose
    private Object lastName;
    @SerializedName("ProfileType")
    @Expose
    private String profiletype;
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;
    @SerializedName("ModifiedDate")
    @Expose
    private ModifiedDate modifiedDate;
    @SerializedName("UserCalrolixBirthLocation")
    @Expose
    private UserCalrolixBirthLocation userCalrolixBirthLocation;

    private boolean isSelected;

    public String getFirstName() {
        return firstName;
    }

    public BirthDate getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException when UserProfileId was absent
     * from the JSON and never set.
     */
    public int getUserProfileId() {
        return userProfileId;
    }

    /**
     * Same unboxing as getUserProfileId: a null userLoginId throws NullPointerException here.
     */
    public int getUserLoginId() {
        return userLoginId;
    }

    public Object getLastName() {
        return lastName;
    }

    public String getProfiletype() {
        return profiletype;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public ModifiedDate getModifiedDate() {
        return modifiedDate;
    }

    public UserCalrolixBirthLocation getUserCalrolixBirthLocation() {
        return userCalrolixBirthLocation;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setBirthDate(BirthDate birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUserProfileId(Integer userProfileId) {
        this.userProfileId = userProfileId;
    }

    /**
     * Takes a primitive int that is boxed into the Integer field, so this setter cannot clear the
     * field to null.
     */
    public void setUserLoginId(int userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public void setProfiletype(String profiletype) {
        this.profiletype = profiletype;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public void setModifiedDate(ModifiedDate modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setUserCalrolixBirthLocation(UserCalrolixBirthLocation userCalrolixBirthLocation) {
        this.userCalrolixBirthLocation = userCalrolixBirthLocation;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
