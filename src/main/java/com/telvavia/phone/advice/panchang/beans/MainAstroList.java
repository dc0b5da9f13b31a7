/*
 * Holds one astrologer listing entry as Gson fills it from JSON keys such as "AstrologerLoginId",
 * covering names, experience, phone and chat rates, offer rates, ratings and live or status flags.
 * Plain getters and setters expose the fields, and several flags can be read or set through more
 * than one method name. Equality and hashing use only the login id, so entries with the same id
 * count as the same astrologer in lists and hash collections. The class also implements
 * Parcelable: writeToParcel and the Parcel constructor must handle the fields in the same order,
 * and CREATOR rebuilds instances from that stream.
 */
package com.telvavia.phone.advice.panchang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.AstrologerAverageRating;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.ChatCharge;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.OfferChatCharge;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.OfferPhoneCharge;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.PhoneCharge;
import com.telvavia.phone.advice.apicall.astroprofileap.AstrologerRating;

public class MainAstroList implements Parcelable {

    /**
     * Boxed numeric fields such as this one stay null when the JSON key is missing, while
     * primitive boolean fields below stay false, so callers must expect null here.
     */
    @SerializedName("Priority")
    @Expose
    private Integer priority;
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
     * Primitive flag, so a missing "IsLiveChat" key reads as false rather than null.
     */
    @SerializedName("IsLiveChat")
    @Expose
    private boolean isLiveChat;
    @SerializedName("IsLiveCall")
    @Expose
    private boolean isLiveCall;
    /**
     * Boxed Boolean, unlike the other flags, so it can hold null as well as true or false.
     */
    @SerializedName("IsOfferApplied")
    @Expose
    private Boolean isOfferApplied;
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
    @SerializedName("ChatStatus")
    @Expose
    private String chatStatus;
    @SerializedName("NotifyMe")
    @Expose
    private boolean notifyMe;
    @SerializedName("IsPaidUser")
    @Expose
    private boolean IsPaidUser;
    @SerializedName("IsExclusive")
    @Expose
    private boolean IsExclusive;
    @SerializedName("IsAuthorizeToReview")
    @Expose
    private boolean IsAuthorizeToReview;
    @SerializedName("AstrologerRating")
    @Expose
    private AstrologerRating astrologerRating;

    /**
     * The only exposed field without an explicit key name; it is still parcelled, as the last
     * value written and read.
     */
    @Expose
    private String CategoryName;
    @SerializedName("IsAllowedQueue")
    @Expose
    private boolean IsAllowedQueue;

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
    /**
     * Compares only astrologerLoginId. Two entries with the same id are equal even if names, rates
     * or statuses differ, and a null argument returns false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        MainAstroList astrologerInfo = (MainAstroList) obj;
        if (astrologerInfo != null) {
            return this.astrologerLoginId.equals(astrologerInfo.astrologerLoginId);
        }
        return false;
    }

    /**
     * Matches equals by hashing only the login id, with 0 for a null id, so equal entries land in
     * the same hash bucket.
     */
    @Override
    public int hashCode() {
        return astrologerLoginId != null ? astrologerLoginId.hashCode() : 0;
    }

    public AstrologerRating getAstrologerRating() {
        return astrologerRating;
    }

    public void setAstrologerRating(AstrologerRating astrologerRating) {
        this.astrologerRating = astrologerRating;
    }

    /**
     * Reads the same field as isAuthorizeToReview; both names return identical values.
     */
    public boolean getAuthorizeToReview() {
        return IsAuthorizeToReview;
    }

    public String getTileImage() {
        return tileImage;
    }

    public void setTileImage(String tileImage) {
        this.tileImage = tileImage;
    }

    public boolean isAuthorizeToReview() {
        return IsAuthorizeToReview;
    }

    public void setAuthorizeToReview(boolean authorizeToReview) {
        IsAuthorizeToReview = authorizeToReview;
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

    /**
     * Same field as isNotifyMe.
     */
    public boolean getNotifyMe() {
        return notifyMe;
    }

    /**
     * Same field as isLiveChat; getLiveCall and isLiveCall likewise share one field.
     */
    public boolean getLiveChat() {
        return isLiveChat;
    }

    public void setLiveChat(boolean liveChat) {
        isLiveChat = liveChat;
    }

    /**
     * Reads the same Boolean that getIsOfferApplied returns, converting it to a primitive boolean.
     */
    public boolean getOfferApplied() {
        return isOfferApplied;
    }

    /**
     * One of three setters for isOfferApplied. This one takes a boxed Boolean, so it can also
     * store null, while setIsOfferApplied and setOfferApplied(boolean) store only true or false.
     */
    public void setOfferApplied(Boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public boolean getLiveCall() {
        return isLiveCall;
    }

    public void setLiveCall(boolean liveCall) {
        isLiveCall = liveCall;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Integer getPriority() {
        return priority;
    }

    /**
     * Twin of getOfferApplied over the same field.
     */
    public boolean getIsOfferApplied() {
        return isOfferApplied;
    }

    public void setIsOfferApplied(boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public void setOfferApplied(boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public AstrologerAverageRating getAstrologerAverageRating() {
        return astrologerAverageRating;
    }

    public void setAstrologerAverageRating(AstrologerAverageRating astrologerAverageRating) {
        this.astrologerAverageRating = astrologerAverageRating;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }


    public boolean isLiveChat() {
        return isLiveChat;
    }

    public boolean isLiveCall() {
        return isLiveCall;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }
    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    /**
     * Returns the value stored under JSON key "IsPaidUser" through the field, not anything from
     * CategoryName.
     */
    @SerializedName("CategoryName")
    public boolean isPaidUser() {
        return IsPaidUser;
    }

    public void setPaidUser(boolean paidUser) {
        IsPaidUser = paidUser;
    }

    public boolean isExclusive() {
        return IsExclusive;
    }

    public void setExclusive(boolean exclusive) {
        IsExclusive = exclusive;
    }


    /**
     * Writes every field in a fixed sequence that the Parcel constructor reads back one for one.
     * Parcel data carries no field names, so the position alone identifies each value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, which lets a null Integer pass through
        // and come back as null.
        dest.writeValue(this.priority);
        dest.writeValue(this.astrologerLoginId);
        // writeString also accepts null and marks it, so unset names and URLs survive the round
        // trip.
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeValue(this.experienceYear);
        dest.writeValue(this.experienceMonth);
        dest.writeString(this.profileImage);
        dest.writeString(this.astrologerType);
        dest.writeString(this.slug);
        dest.writeString(this.astroCategoryNameDltd);
        dest.writeString(this.languageDltd);
        // writeParcelable records the object's class and then its contents, or a null marker. The
        // reader supplies a class loader to turn that class name back into an object.
        dest.writeParcelable(this.phoneCharge, flags);
        dest.writeParcelable(this.chatCharge, flags);
        // The primitive flags here are boxed to Boolean and written with a type tag, while the
        // later flags use a single byte. Each write style must match its read call in the
        // constructor.
        dest.writeValue(this.isLiveChat);
        dest.writeValue(this.isLiveCall);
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
        dest.writeString(this.chatStatus);
        // Encodes the flag as 1 or 0. The constructor turns any non-zero byte back into true.
        dest.writeByte(this.notifyMe ? (byte) 1 : (byte) 0);
        // Goes through the getter, which returns the IsPaidUser field directly, so the result is
        // the same as writing the field.
        dest.writeByte(this.isPaidUser() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExclusive() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAuthorizeToReview ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.astrologerRating, flags);
        // Any field added later goes after the last write below in both methods.
        dest.writeByte(this.IsAllowedQueue ? (byte) 1 : (byte) 0);
        dest.writeString(this.CategoryName);
    }

    /**
     * Leaves every reference field null and every primitive flag false. The setters fill them in
     * afterwards.
     */
    public MainAstroList() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. If two
     * reads of the same kind are swapped, for example firstName and lastName, the values are
     * silently exchanged. If reads of different kinds are swapped, every later field is
     * misaligned.
     */
    public MainAstroList(Parcel in) {
        // readValue reads back the type tag that writeValue wrote and returns null when null was
        // written, so the cast to Integer keeps an absent priority as null.
        this.priority = (Integer) in.readValue(Integer.class.getClassLoader());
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
        // The class loader lets the reader resolve the nested charge type that writeParcelable
        // recorded by name.
        this.phoneCharge = in.readParcelable(PhoneCharge.class.getClassLoader());
        this.chatCharge = in.readParcelable(ChatCharge.class.getClassLoader());
        // readValue returns a Boolean here, which is unboxed into the primitive field. This
        // matches the tagged write of the boxed primitive flag.
        this.isLiveChat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isLiveCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Kept boxed, so a null written for isOfferApplied is restored as null.
        this.isOfferApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.offerFirstName = in.readString();
        this.offerLastName = in.readString();
        this.tileImage = in.readString();
        this.offerPhoneCharge = in.readParcelable(OfferPhoneCharge.class.getClassLoader());
        this.offerChatCharge = in.readParcelable(OfferChatCharge.class.getClassLoader());
        this.cityName = in.readString();
        this.averageRating = (Double) in.readValue(Integer.class.getClassLoader());
        this.astrologerAverageRating = in.readParcelable(AstrologerAverageRating.class.getClassLoader());
        this.ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phoneStatus = in.readString();
        this.chatStatus = in.readString();
        // The four byte-coded flags are read in the same order they were written: notifyMe, paid
        // user, exclusive, then authorize-to-review.
        this.notifyMe = in.readByte() != 0;
        this.IsPaidUser = in.readByte() != 0;
        this.IsExclusive = in.readByte() != 0;
        this.IsAuthorizeToReview = in.readByte() != 0;
        // Read after the four flag bytes because it was written after them.
        this.astrologerRating = in.readParcelable(AstrologerRating.class.getClassLoader());
        this.IsAllowedQueue = in.readByte() != 0;
        // Last value in the stream, matching the final writeString in writeToParcel.
        this.CategoryName = in.readString();
    }

    /**
     * Parcelable readers look up this static CREATOR field to rebuild instances. createFromParcel
     * hands the stream to the Parcel constructor, so all field ordering lives in that constructor
     * and in writeToParcel.
     */
    public static final Parcelable.Creator<MainAstroList> CREATOR = new Parcelable.Creator<MainAstroList>() {
        @Override
        public MainAstroList createFromParcel(Parcel source) {
            return new MainAstroList(source);
        }

        @Override
        public MainAstroList[] newArray(int size) {
            return new MainAstroList[size];
        }
    };

    /**
     * Returning 0 means the parcelled contents carry no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Backed by JSON key "IsAllowedQueue" and parcelled as a 1 or 0 byte just before CategoryName.
     */
    public boolean isAllowedQueue() {
        return IsAllowedQueue;
    }

    public void setAllowedQueue(boolean allowedQueue) {
        IsAllowedQueue = allowedQueue;
    }
}
