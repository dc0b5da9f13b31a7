/*
 * Holds one astrologer profile decoded by Gson from a JSON object, using the key named in each
 * @SerializedName, and carries it between Android components as a Parcelable. Gson writes the
 * private fields directly; the getters and setters only return or assign them, with no checks or
 * copies. writeToParcel and the Parcel constructor walk the same 23 fields in one fixed order,
 * which differs from the declaration order, and CREATOR joins the two. A field added, removed or
 * moved must change at the same position in both methods, or every later field is read from the
 * wrong slot.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AstroProfileData implements Parcelable
{

    /**
     * The three lists start null and stay null when the JSON lacks the key, so callers must check
     * before iterating. The Parcel round trip keeps that null: writeTypedList records a length of
     * -1 and createTypedArrayList turns it back into null.
     */
    @SerializedName("AstrologerSchedule")
    @Expose
    private ArrayList<AstrologerSchedule> astrologerSchedule = null;
    @SerializedName("AstrologerScheduleDayBag")
    @Expose
    private ArrayList<AstrologerScheduleDayBag> astrologerScheduleDayBag = null;
    @SerializedName("AstrologerReview")
    @Expose
    private ArrayList<AstrologerReview> astrologerReview = null;
    @SerializedName("ResumeText")
    @Expose
    private String resumeText;
    @SerializedName("LanguageNameDltd")
    @Expose
    private String languageNameDltd;
    /**
     * Boxed so that a missing or JSON null key stays null instead of becoming false. Gson matches
     * the field by its SerializedName key, so the capitalised Java name has no effect on decoding.
     */
    @SerializedName("IsAuthorizeToReview")
    @Expose
    private Boolean AuthorizeToReview;
    @SerializedName("AstrologerSeoTln")
    @Expose
    private AstrologerSeoTln astrologerSeoTln;

    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * Years and months arrive as two separate Integers, and nothing here combines or normalises
     * them, so a month value of 14 is kept as 14 and a null in either stays null.
     */
    @SerializedName("ExperienceYear")
    @Expose
    private Integer experienceYear;
    @SerializedName("ExperienceMonth")
    @Expose
    private Integer experienceMonth;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    @SerializedName("Slug")
    @Expose
    private String slug;
    @SerializedName("AstroCategoryNameDltd")
    @Expose
    private String astroCategoryNameDltd;
    @SerializedName("PhoneCharge")
    @Expose
    private PhoneCharge phoneCharge;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * Comes straight from its own JSON key, like AstrologerAverageRating below and the nested
     * AstrologerRating; no code here keeps these values in step with each other.
     */
    @SerializedName("AverageRating")
    @Expose
    private Double averageRating;
    @SerializedName("AstrologerAverageRating")
    @Expose
    private AstrologerAverageRating astrologerAverageRating;
    @SerializedName("RatingCount")
    @Expose
    private Integer ratingCount;
    @SerializedName("PhoneStatus")
    @Expose
    private String phoneStatus;
    @SerializedName("NotifyMe")
    @Expose
    private Boolean notifyMe;


    public String getAstroCategoryNameDltd() {
        return astroCategoryNameDltd;
    }

    public AstrologerAverageRating getAstrologerAverageRating() {
        return astrologerAverageRating;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    /**
     * Returns the stored list itself, typed as List, so a caller that adds or removes reviews
     * changes this object; the setter, by contrast, requires an ArrayList.
     */
    public List<AstrologerReview> getAstrologerReview() {
        return astrologerReview;
    }

    public ArrayList<AstrologerSchedule> getAstrologerSchedule() {
        return astrologerSchedule;
    }

    public ArrayList<AstrologerScheduleDayBag> getAstrologerScheduleDayBag() {
        return astrologerScheduleDayBag;
    }

    public AstrologerSeoTln getAstrologerSeoTln() {
        return astrologerSeoTln;
    }

    public Boolean getAuthorizeToReview() {
        return AuthorizeToReview;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getExperienceMonth() {
        return experienceMonth;
    }

    public Integer getExperienceYear() {
        return experienceYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLanguageNameDltd() {
        return languageNameDltd;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getNotifyMe() {
        return notifyMe;
    }

    public PhoneCharge getPhoneCharge() {
        return phoneCharge;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public String getResumeText() {
        return resumeText;
    }

    public String getSlug() {
        return slug;
    }

    public void setAstroCategoryNameDltd(String astroCategoryNameDltd) {
        this.astroCategoryNameDltd = astroCategoryNameDltd;
    }

    public void setAstrologerAverageRating(AstrologerAverageRating astrologerAverageRating) {
        this.astrologerAverageRating = astrologerAverageRating;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerRating(AstrologerRating astrologerRating) {
        this.astrologerRating = astrologerRating;
    }

    public void setAstrologerReview(ArrayList<AstrologerReview> astrologerReview) {
        this.astrologerReview = astrologerReview;
    }

    public void setAstrologerSchedule(ArrayList<AstrologerSchedule> astrologerSchedule) {
        this.astrologerSchedule = astrologerSchedule;
    }

    public void setAstrologerScheduleDayBag(ArrayList<AstrologerScheduleDayBag> astrologerScheduleDayBag) {
        this.astrologerScheduleDayBag = astrologerScheduleDayBag;
    }

    public void setAstrologerSeoTln(AstrologerSeoTln astrologerSeoTln) {
        this.astrologerSeoTln = astrologerSeoTln;
    }

    public void setAuthorizeToReview(Boolean authorizeToReview) {
        AuthorizeToReview = authorizeToReview;
    }

    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setExperienceMonth(Integer experienceMonth) {
        this.experienceMonth = experienceMonth;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.experienceYear = experienceYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLanguageNameDltd(String languageNameDltd) {
        this.languageNameDltd = languageNameDltd;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNotifyMe(Boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    public void setPhoneCharge(PhoneCharge phoneCharge) {
        this.phoneCharge = phoneCharge;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setResumeText(String resumeText) {
        this.resumeText = resumeText;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Gson uses this no-argument constructor when decoding, so every field starts at its declared
     * value, null, until a matching key is found.
     */
    public AstroProfileData() {
    }


    /**
     * Returns 0, the flag value that tells the Parcel this object declares no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed numbers and booleans go through writeValue, which writes a type tag before the value,
     * so a null field survives the trip instead of failing on unboxing. Strings go through
     * writeString, which also records null. Nested objects go through writeParcelable, which
     * writes the class name first and passes flags on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: resumeText is the first value written and notifyMe the last, and the
        // Parcel constructor reads them in exactly this sequence.
        dest.writeString(this.resumeText);
        dest.writeString(this.languageNameDltd);
        dest.writeValue(this.AuthorizeToReview);
        dest.writeParcelable(this.astrologerSeoTln, flags);
        // Each list is written as a length followed by each element's own writeToParcel output, so
        // the element classes' parceling must stay stable too.
        dest.writeTypedList(this.astrologerSchedule);
        dest.writeTypedList(this.astrologerScheduleDayBag);
        dest.writeTypedList(this.astrologerReview);
        dest.writeParcelable(this.astrologerRating, flags);
        dest.writeValue(this.astrologerLoginId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeValue(this.experienceYear);
        dest.writeValue(this.experienceMonth);
        dest.writeString(this.profileImage);
        dest.writeString(this.slug);
        dest.writeString(this.astroCategoryNameDltd);
        dest.writeParcelable(this.phoneCharge, flags);
        dest.writeString(this.cityName);
        dest.writeValue(this.averageRating);
        dest.writeParcelable(this.astrologerAverageRating, flags);
        dest.writeValue(this.ratingCount);
        dest.writeString(this.phoneStatus);
        dest.writeValue(this.notifyMe);
    }

    /**
     * Rebuilds the profile by reading in the order writeToParcel wrote, casting each tagged
     * readValue result to the field's type. If the two orders drifted apart, a cast would throw
     * ClassCastException, or two String fields would silently swap.
     */
    public AstroProfileData(Parcel in) {
        this.resumeText = in.readString();
        this.languageNameDltd = in.readString();
        this.AuthorizeToReview = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readParcelable uses the given class loader to find the class named in the parcel and its
        // CREATOR; a null written earlier comes back as null.
        this.astrologerSeoTln = in.readParcelable(AstrologerSeoTln.class.getClassLoader());
        // createTypedArrayList calls the element type's CREATOR directly, so no class loader is
        // needed here.
        this.astrologerSchedule = in.createTypedArrayList(com.telvavia.phone.advice.apicall.astroprofileap.AstrologerSchedule.CREATOR);
        this.astrologerScheduleDayBag = in.createTypedArrayList(com.telvavia.phone.advice.apicall.astroprofileap.AstrologerScheduleDayBag.CREATOR);
        this.astrologerReview = in.createTypedArrayList(com.telvavia.phone.advice.apicall.astroprofileap.AstrologerReview.CREATOR);
        this.astrologerRating = in.readParcelable(AstrologerRating.class.getClassLoader());
        this.astrologerLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.experienceYear = (Integer) in.readValue(Integer.class.getClassLoader());
        this.experienceMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.profileImage = in.readString();
        this.slug = in.readString();
        this.astroCategoryNameDltd = in.readString();
        this.phoneCharge = in.readParcelable(PhoneCharge.class.getClassLoader());
        this.cityName = in.readString();
        this.averageRating = (Double) in.readValue(Integer.class.getClassLoader());
        this.astrologerAverageRating = in.readParcelable(AstrologerAverageRating.class.getClassLoader());
        this.ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phoneStatus = in.readString();
        this.notifyMe = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android reads this public static field named CREATOR by reflection when a parent calls
     * readParcelable for this class, as AstroProfileMainData does, so its name and modifiers must
     * stay as they are.
     */
    public static final Parcelable.Creator<AstroProfileData> CREATOR = new Parcelable.Creator<AstroProfileData>() {
        @Override
        public AstroProfileData createFromParcel(Parcel source) {
            return new AstroProfileData(source);
        }

        // Returns an array of the given size filled with nulls, for the framework to populate.
        @Override
        public AstroProfileData[] newArray(int size) {
            return new AstroProfileData[size];
        }
    };
}
