/*
 * Describes one astrologer entry in a list response; Gson fills it from JSON keys, and it is
 * passed between Android components as a Parcelable. Identity rests only on astrologerLoginId, so
 * equals and hashCode treat two entries with the same id as the same astrologer, whatever their
 * other fields hold. writeToParcel and the Parcel constructor must visit the same fields in the
 * same order, with matching write and read calls, because a Parcel keeps no field names. The
 * charge and average-rating types come from the imported astrobrifesummeryv2bean package, not from
 * this package's class named AstrologerAverageRating.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.AstrologerAverageRating;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.ChatCharge;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.OfferChatCharge;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.OfferPhoneCharge;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.PhoneCharge;
import com.telvavia.phone.advice.apicall.astroprofileap.AstrologerRating;

public class Mainlist implements Parcelable {

    /**
     * Boxed fields such as this Integer stay null when the JSON lacks the key. The primitive
     * boolean and double fields fall back to false and 0.0 instead.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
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

    public String getAstroCategoryNameDltd() {
        return astroCategoryNameDltd;
    }

    @SerializedName("AstroCategoryNameDltd")
    @Expose
    private String astroCategoryNameDltd;

    @SerializedName("LanguageDltd")
    @Expose
    private String languageDltd;

    @SerializedName("PhoneCharge")
    @Expose
    private PhoneCharge phoneCharge;
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;

    /**
     * Being primitive, this flag stays false when the key is missing or its JSON value is null, so
     * "absent" and "false" look the same to callers.
     */
    @SerializedName("IsLiveChat")
    @Expose
    private boolean isLiveChat;
    @SerializedName("IsLiveCall")
    @Expose
    private boolean isLiveCall;

    /**
     * Kept as a boxed Boolean, so it can be null. Both getOfferApplied and getIsOfferApplied map
     * null to false through Boolean.TRUE.equals.
     */
    @SerializedName("IsOfferApplied")
    @Expose
    private Boolean isOfferApplied;
    @SerializedName("OfferName")
    @Expose
    private String offerName;
    @SerializedName("OfferFirstName")
    @Expose
    private String offerFirstName;
    @SerializedName("OfferLastName")
    @Expose
    private String offerLastName;
    @SerializedName("TileImage")
    @Expose
    private String tileImage;
    @SerializedName("OfferPhoneCharge")
    @Expose
    private OfferPhoneCharge offerPhoneCharge;
    @SerializedName("OfferChatCharge")
    @Expose
    private OfferChatCharge offerChatCharge;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * A primitive double kept apart from the astrologerAverageRating object below; a missing key
     * leaves 0.0.
     */
    @SerializedName("AverageRating")
    @Expose
    private double averageRating;
    /**
     * The Parcel constructor passes this imported type's class loader to readParcelable to rebuild
     * it.
     */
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
    private boolean notifyMe;
    @SerializedName("IsPaidUser")
    @Expose
    private boolean IsPaidUser;
    @SerializedName("IsExclusive")
    @Expose
    private boolean IsExclusive;
    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    public void setAstrologerRating(AstrologerRating astrologerRating) {
        this.astrologerRating = astrologerRating;
    }

    /**
     * AstrologerRating comes from the astroprofileap package. It sits near the end of the parcel,
     * between the IsAuthorizeToReview and IsAllowedQueue bytes, on both the write and the read
     * side.
     */
    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;

    public boolean isAllowedQueue() {
        return IsAllowedQueue;
    }

    public void setAllowedQueue(boolean allowedQueue) {
        IsAllowedQueue = allowedQueue;
    }

    @SerializedName("IsAllowedQueue")
    @Expose
    private boolean IsAllowedQueue;

    public Mainlist() {
    }

    public boolean isPaidUser() {
        return IsPaidUser;
    }

    public boolean isExclusive() {
        return IsExclusive;
    }

    public void setExclusive(boolean exclusive) {
        IsExclusive = exclusive;
    }

    public void setPaidUser(boolean paidUser) {
        IsPaidUser = paidUser;
    }

    /**
     * Returns true only when isOfferApplied is Boolean.TRUE. Null and false both give false, so no
     * unboxing NullPointerException can occur here.
     */
    public boolean getIsOfferApplied() {
        return Boolean.TRUE.equals(isOfferApplied);
    }

    @SerializedName("IsAuthorizeToReview")
    @Expose
    private boolean IsAuthorizeToReview;

    public boolean isAuthorizeToReview() {
        return IsAuthorizeToReview;
    }

    public boolean getAuthorizeToReview() {
        return IsAuthorizeToReview;
    }

    public void setAuthorizeToReview(boolean authorizeToReview) {
        IsAuthorizeToReview = authorizeToReview;
    }

    /**
     * This setter and setOfferApplied(boolean) both box their argument, so after either call the
     * field is never null.
     */
    public void setIsOfferApplied(boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }

    public boolean getNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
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

    public PhoneCharge getPhoneCharge() {
        return phoneCharge;
    }

    public void setPhoneCharge(PhoneCharge phoneCharge) {
        this.phoneCharge = phoneCharge;
    }

    public ChatCharge getChatCharge() {
        return chatCharge;
    }

    public void setChatCharge(ChatCharge chatCharge) {
        this.chatCharge = chatCharge;
    }

    public boolean getLiveChat() {
        return isLiveChat;
    }

    public void setLiveChat(boolean liveChat) {
        isLiveChat = liveChat;
    }

    public boolean getLiveCall() {
        return isLiveCall;
    }

    public void setLiveCall(boolean liveCall) {
        isLiveCall = liveCall;
    }

    public boolean getOfferApplied() {
        return Boolean.TRUE.equals(isOfferApplied);
    }

    public void setOfferApplied(boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    /**
     * Unlike the boolean overload, this one can store null. A call of setOfferApplied(null) picks
     * this overload and leaves both getters returning false.
     */
    public void setOfferApplied(Boolean offerApplied) {
        this.isOfferApplied = offerApplied;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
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
    public String getTileImage() {
        return tileImage;
    }

    public void setTileImage(String tileImage) {
        this.tileImage = tileImage;
    }
    public OfferPhoneCharge getOfferPhoneCharge() {
        return offerPhoneCharge;
    }

    public void setOfferPhoneCharge(OfferPhoneCharge offerPhoneCharge) {
        this.offerPhoneCharge = offerPhoneCharge;
    }
    public OfferChatCharge getOfferChatCharge() {
        return offerChatCharge;
    }

    public void setOfferChatCharge(OfferChatCharge offerChatCharge) {
        this.offerChatCharge = offerChatCharge;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(double averageRating) {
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

    public String getLanguageDltd() {
        return languageDltd;
    }

    public void setLanguageDltd(String languageDltd) {
        this.languageDltd = languageDltd;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setAstroCategoryNameDltd(String astroCategoryNameDltd) {
        this.astroCategoryNameDltd = astroCategoryNameDltd;
    }


    /**
     * Compares only astrologerLoginId through Objects.equals, so two entries whose ids are both
     * null count as equal. A null or non-Mainlist argument gives false. List operations such as
     * contains or indexOf therefore match entries by id alone.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        Mainlist mainlist = obj instanceof Mainlist ? (Mainlist) obj : null;
        if (mainlist != null)
            return Objects.equals(this.astrologerLoginId, mainlist.astrologerLoginId);
        else return false;
    }

    /**
     * Hashes the one field that equals compares, which keeps equal entries in the same hash
     * bucket; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(astrologerLoginId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is a contract with the Parcel constructor below: each write has a read at the
     * same position there. A new field must be added at the same position in both.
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
        // writeParcelable records the object's class name before its data, or only a null marker.
        // readParcelable uses the given class loader to find the matching CREATOR, so a null
        // charge comes back as null.
        dest.writeParcelable(this.phoneCharge, flags);
        dest.writeParcelable(this.chatCharge, flags);
        // writeValue autoboxes these primitive booleans, and later the double, and writes a type
        // tag with each. The constructor casts them back and unboxes them, which works because a
        // boxed primitive is never null.
        dest.writeValue(this.isLiveChat);
        dest.writeValue(this.isLiveCall);
        // offerName goes through writeValue rather than writeString, so the constructor must read
        // it with readValue and a String cast, as it does.
        dest.writeValue(this.offerName);
        dest.writeValue(this.isOfferApplied);
        dest.writeString(this.offerFirstName);
        dest.writeString(this.offerLastName);
        dest.writeString(this.tileImage);
        dest.writeParcelable(this.offerPhoneCharge, flags);
        dest.writeParcelable(this.offerChatCharge, flags);
        dest.writeString(this.cityName);
        dest.writeValue(this.averageRating);
        dest.writeParcelable(this.astrologerAverageRating, flags);
        dest.writeValue(this.ratingCount);
        dest.writeString(this.phoneStatus);
        // Each of these flags takes one byte, 1 for true and 0 for false; the constructor turns
        // any non-zero byte back into true.
        dest.writeByte(this.notifyMe ? (byte) 1 : (byte) 0);
        // isPaidUser() and isExclusive() return their fields directly, so these writes line up
        // with the reads of IsPaidUser and IsExclusive.
        dest.writeByte(this.isPaidUser() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExclusive() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAuthorizeToReview ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.astrologerRating, flags);
        dest.writeByte(this.IsAllowedQueue ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an entry by reading fields in writeToParcel's order. An extra, missing or reordered
     * read shifts every later value and makes a cast, such as the one to Integer, fail.
     */
    public Mainlist(Parcel in) {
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
        this.phoneCharge = in.readParcelable(PhoneCharge.class.getClassLoader());
        this.chatCharge = in.readParcelable(ChatCharge.class.getClassLoader());
        // Casting to Boolean and assigning to the primitive field unboxes the value. This relies
        // on writeToParcel having written a non-null Boolean at this position.
        this.isLiveChat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isLiveCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.offerName = (String) in.readValue(String.class.getClassLoader());
        this.isOfferApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.offerFirstName = in.readString();
        this.offerLastName = in.readString();
        this.tileImage = in.readString();
        this.offerPhoneCharge = in.readParcelable(OfferPhoneCharge.class.getClassLoader());
        this.offerChatCharge = in.readParcelable(OfferChatCharge.class.getClassLoader());
        this.cityName = in.readString();
        // The same unboxing applies to the primitive averageRating, which writeToParcel wrote as a
        // boxed Double.
        this.averageRating = (Double) in.readValue(Double.class.getClassLoader());
        this.astrologerAverageRating = in.readParcelable(AstrologerAverageRating.class.getClassLoader());
        this.ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phoneStatus = in.readString();
        this.notifyMe = in.readByte() != 0;
        this.IsPaidUser = in.readByte() != 0;
        this.IsExclusive = in.readByte() != 0;
        this.IsAuthorizeToReview = in.readByte() != 0;
        this.astrologerRating = in.readParcelable(AstrologerRating.class.getClassLoader());
        // IsAllowedQueue is the last value written, so it is the last value read.
        this.IsAllowedQueue = in.readByte() != 0;
    }

    /**
     * Android calls CREATOR to rebuild entries from a Parcel. Mainlistuserdata passes it to
     * createTypedArrayList to rebuild a whole list.
     */
    public static final Parcelable.Creator<Mainlist> CREATOR = new Parcelable.Creator<Mainlist>() {
        @Override
        public Mainlist createFromParcel(Parcel source) {
            return new Mainlist(source);
        }

        @Override
        public Mainlist[] newArray(int size) {
            return new Mainlist[size];
        }
    };
}
