/*
 * Describes one astrologer entry as received in JSON: login id, name, experience, image, type,
 * slug, category and language text, phone charge, offer details, city, ratings, phone status, and
 * the notify-me, paid-user and exclusive flags. The regular charge, the offer charge and the
 * detailed rating are nested objects that are themselves Parcelable and are written inside this
 * object's Parcel. writeToParcel and the Parcel constructor walk the same twenty-four fields in
 * one fixed order, so the two lists must be edited together. The class holds data only and
 * computes nothing from it.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerBriefSummaryResult implements Parcelable {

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
     * Experience arrives as two separate Integers, years and months, and is kept that way; nothing
     * here combines them.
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
    @SerializedName("AstrologerType")
    @Expose
    private String astrologerType;
    @SerializedName("Slug")
    @Expose
    private String slug;
    @SerializedName("AstroCategoryNameDltd")
    @Expose
    private String astroCategoryNameDltd;
    @SerializedName("LanguageDltd")
    @Expose
    private String languageDltd;
    /**
     * The JSON key PhoneCharge maps to a PhoneChargeCommetion object. It is written with
     * writeParcelable, which records its class name so that readParcelable can find the matching
     * creator.
     */
    @SerializedName("PhoneCharge")
    @Expose
    private PhoneChargeCommetion phoneCharge;
    @SerializedName("IsOfferApplied")
    @Expose
    private Boolean isOfferApplied;
    @SerializedName("OfferFirstName")
    @Expose
    private String offerFirstName;
    @SerializedName("OfferLastName")
    @Expose
    private String offerLastName;
    /**
     * This field is boxed, so it is null when the JSON omits the key; unboxing a null here into an
     * int throws NullPointerException.
     */
    @SerializedName("PhoneChargeDiscountPercentage")
    @Expose
    private Integer phoneChargeDiscountPercentage;
    @SerializedName("OfferPhoneCharge")
    @Expose
    private OfferPhoneCharge offerPhoneCharge;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * This plain Integer under AverageRating is stored separately from the AstrologerAverageRating
     * object below; neither is filled from the other.
     */
    @SerializedName("AverageRating")
    @Expose
    private Integer averageRating;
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
    @SerializedName("IsPaidUser")
    @Expose
    private Boolean IsPaidUser;

    /**
     * IsExclusive is a primitive, unlike the other flags, so a key missing from the JSON leaves it
     * false and it can never be null. That is why it is written as a single byte rather than
     * through writeValue.
     */
    @SerializedName("IsExclusive")
    @Expose
    private boolean IsExclusive;

    /**
     * This returns the boxed flag, so the result can be null when the JSON did not supply
     * IsPaidUser.
     */
    public Boolean getPaidUser() {
        return IsPaidUser;
    }

    public void setPaidUser(Boolean paidUser) {
        IsPaidUser = paidUser;
    }

    public boolean isExclusive() {
        return IsExclusive;
    }

    public void setExclusive(boolean exclusive) {
        IsExclusive = exclusive;
    }

    /**
     * getOfferApplied and getIsOfferApplied, and their two setters, all read and write the same
     * isOfferApplied field, so a change through one pair is seen through the other.
     */
    public Boolean getOfferApplied() {
        return isOfferApplied;
    }

    public void setOfferApplied(Boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public String getOfferFirstName() {
        return offerFirstName;
    }

    public void setOfferFirstName(String offerFirstName) {
        this.offerFirstName = offerFirstName;
    }

    public String getOfferLastName() {
        return offerLastName;
    }

    public void setOfferLastName(String offerLastName) {
        this.offerLastName = offerLastName;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getExperienceYear() {
        return experienceYear;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.experienceYear = experienceYear;
    }

    public Integer getExperienceMonth() {
        return experienceMonth;
    }

    public void setExperienceMonth(Integer experienceMonth) {
        this.experienceMonth = experienceMonth;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getAstrologerType() {
        return astrologerType;
    }

    public void setAstrologerType(String astrologerType) {
        this.astrologerType = astrologerType;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getAstroCategoryNameDltd() {
        return astroCategoryNameDltd;
    }

    public void setAstroCategoryNameDltd(String astroCategoryNameDltd) {
        this.astroCategoryNameDltd = astroCategoryNameDltd;
    }

    public String getLanguageDltd() {
        return languageDltd;
    }

    public void setLanguageDltd(String languageDltd) {
        this.languageDltd = languageDltd;
    }

    public PhoneChargeCommetion getPhoneCharge() {
        return phoneCharge;
    }

    public void setPhoneCharge(PhoneChargeCommetion phoneCharge) {
        this.phoneCharge = phoneCharge;
    }

    public Boolean getIsOfferApplied() {
        return isOfferApplied;
    }

    public void setIsOfferApplied(Boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
    }

    public Integer getPhoneChargeDiscountPercentage() {
        return phoneChargeDiscountPercentage;
    }

    public void setPhoneChargeDiscountPercentage(Integer phoneChargeDiscountPercentage) {
        this.phoneChargeDiscountPercentage = phoneChargeDiscountPercentage;
    }

    public OfferPhoneCharge getOfferPhoneCharge() {
        return offerPhoneCharge;
    }

    public void setOfferPhoneCharge(OfferPhoneCharge offerPhoneCharge) {
        this.offerPhoneCharge = offerPhoneCharge;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Integer averageRating) {
        this.averageRating = averageRating;
    }

    public AstrologerAverageRating getAstrologerAverageRating() {
        return astrologerAverageRating;
    }

    public void setAstrologerAverageRating(AstrologerAverageRating astrologerAverageRating) {
        this.astrologerAverageRating = astrologerAverageRating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public Boolean getNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(Boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here is the wire format: each write must match, position for position, a read
     * in the Parcel constructor. Boxed numbers and flags use writeValue, which prefixes a type tag
     * and allows null. Strings use writeString, which also allows null. Nested objects use
     * writeParcelable, which writes the class name first, or a null marker when the object is
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.astrologerLoginId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeValue(this.experienceYear);
        dest.writeValue(this.experienceMonth);
        dest.writeString(this.profileImage);
        dest.writeString(this.astrologerType);
        dest.writeString(this.slug);
        dest.writeString(this.astroCategoryNameDltd);
        dest.writeString(this.languageDltd);
        dest.writeParcelable(this.phoneCharge, flags);
        dest.writeValue(this.isOfferApplied);
        dest.writeString(this.offerFirstName);
        dest.writeString(this.offerLastName);
        dest.writeValue(this.phoneChargeDiscountPercentage);
        dest.writeParcelable(this.offerPhoneCharge, flags);
        dest.writeString(this.cityName);
        dest.writeValue(this.averageRating);
        dest.writeParcelable(this.astrologerAverageRating, flags);
        dest.writeValue(this.ratingCount);
        dest.writeString(this.phoneStatus);
        dest.writeValue(this.notifyMe);
        dest.writeValue(this.IsPaidUser);
        // One byte is enough for the primitive flag: 1 for true, 0 for false. The reader treats
        // any nonzero byte as true.
        dest.writeByte(this.isExclusive() ? (byte) 1 : (byte) 0);
    }

    public AstrologerBriefSummaryResult() {
    }

    /**
     * Fields are read back in exactly the order writeToParcel wrote them. A mismatch shifts every
     * later read and can surface as a ClassCastException on one of the casts. The class loaders
     * let readValue and readParcelable resolve the classes they rebuild.
     */
    protected AstrologerBriefSummaryResult(Parcel in) {
        this.astrologerLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.experienceYear = (Integer) in.readValue(Integer.class.getClassLoader());
        this.experienceMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.profileImage = in.readString();
        this.astrologerType = in.readString();
        this.slug = in.readString();
        this.astroCategoryNameDltd = in.readString();
        this.languageDltd = in.readString();
        // readParcelable uses the class name written before the object to find its creator, and
        // returns null when null was written.
        this.phoneCharge = in.readParcelable(PhoneChargeCommetion.class.getClassLoader());
        this.isOfferApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.offerFirstName = in.readString();
        this.offerLastName = in.readString();
        this.phoneChargeDiscountPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerPhoneCharge = in.readParcelable(OfferPhoneCharge.class.getClassLoader());
        this.cityName = in.readString();
        this.averageRating = (Integer) in.readValue(Integer.class.getClassLoader());
        this.astrologerAverageRating = in.readParcelable(AstrologerAverageRating.class.getClassLoader());
        this.ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phoneStatus = in.readString();
        this.notifyMe = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.IsPaidUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.IsExclusive = in.readByte() != 0;
    }

    /**
     * AstrologerCategoryExpo also uses this creator, through createTypedArrayList, to rebuild its
     * list of these results.
     */
    public static final Parcelable.Creator<AstrologerBriefSummaryResult> CREATOR = new Parcelable.Creator<AstrologerBriefSummaryResult>() {
        @Override
        public AstrologerBriefSummaryResult createFromParcel(Parcel source) {
            return new AstrologerBriefSummaryResult(source);
        }

        @Override
        public AstrologerBriefSummaryResult[] newArray(int size) {
            return new AstrologerBriefSummaryResult[size];
        }
    };
}
