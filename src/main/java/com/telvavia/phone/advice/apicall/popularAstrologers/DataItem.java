/*
 * Holds one astrologer entry as Gson reads it from a JSON object, with each field bound to its key
 * by @SerializedName. The class has no constructor or setters, so values come only from
 * deserialization and are read through the getters. Implementing Serializable lets an instance be
 * written with Java serialization. A key absent from the JSON leaves its field at the Java
 * default: false, 0, 0.0 or null.
 */
package com.telvavia.phone.advice.apicall.popularAstrologers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataItem implements Serializable {
    @SerializedName("IsAllowedChatQueue")
    private boolean isAllowedChatQueue;

    @SerializedName("IsOfferApplied")
    private boolean isOfferApplied;

    /**
     * Gson rejects a non-integral or out-of-range number here, such as 12.5, with a
     * JsonSyntaxException that fails the whole parse.
     */
    @SerializedName("AstrologerLoginId")
    private int astrologerLoginId;

    @SerializedName("OfferName")
    private String offerName;

    @SerializedName("AstroCategoryNameDltd")
    private String astroCategoryNameDltd;

    @SerializedName("ProfileImage")
    private String profileImage;

    /**
     * Experience arrives as two separate ints, years and months, and nothing here combines them.
     */
    @SerializedName("ExperienceYear")
    private int experienceYear;

    /**
     * Offer charges are stored beside the regular ChatCharge and PhoneCharge; because missing keys
     * read as 0.0, an absent charge cannot be told apart from a zero one.
     */
    @SerializedName("OfferChatCharge")
    private double offerChatCharge;

    @SerializedName("OfferPhoneCharge")
    private double offerPhoneCharge;

    @SerializedName("IsLiveChat")
    private boolean isLiveChat;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("IsLiveCall")
    private boolean isLiveCall;

    @SerializedName("AverageRating")
    private double averageRating;

    @SerializedName("IsAllowedQueue")
    private boolean isAllowedQueue;

    @SerializedName("ChatCharge")
    private double chatCharge;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("ExperienceMonth")
    private int experienceMonth;

    /**
     * RatingCount is read as a double, so a JSON count of 12 is stored as 12.0.
     */
    @SerializedName("RatingCount")
    private double ratingCount;

    @SerializedName("IsHandleNriUser")
    private boolean isHandleNriUser;

    @SerializedName("TileImage")
    private String tileImage;

    /**
     * Status strings are kept exactly as sent; null means the key was absent or held JSON null.
     */
    @SerializedName("ChatStatus")
    private String chatStatus;

    @SerializedName("IsExclusive")
    private boolean isExclusive;

    @SerializedName("PhoneStatus")
    private String phoneStatus;

    @SerializedName("AstrologerType")
    private String astrologerType;

    @SerializedName("CityName")
    private String cityName;

    @SerializedName("LanguageDltd")
    private String languageDltd;

    /**
     * Slug is stored as plain text with no checks on its form.
     */
    @SerializedName("Slug")
    private String slug;

    @SerializedName("PhoneCharge")
    private double phoneCharge;

    /**
     * Each getter returns its field unchanged, with no conversion or defaulting.
     */
    public boolean isAllowedChatQueue() {
        return isAllowedChatQueue;
    }

    public boolean isOfferApplied() {
        return isOfferApplied;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getAstroCategoryNameDltd() {
        return astroCategoryNameDltd;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getExperienceYear() {
        return experienceYear;
    }

    public double getOfferChatCharge() {
        return offerChatCharge;
    }

    public double getOfferPhoneCharge() {
        return offerPhoneCharge;
    }

    public boolean isLiveChat() {
        return isLiveChat;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isLiveCall() {
        return isLiveCall;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public boolean isAllowedQueue() {
        return isAllowedQueue;
    }

    public double getChatCharge() {
        return chatCharge;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCurrency() {
        return currency;
    }

    public int getExperienceMonth() {
        return experienceMonth;
    }

    public double getRatingCount() {
        return ratingCount;
    }

    public boolean isHandleNriUser() {
        return isHandleNriUser;
    }

    public String getTileImage() {
        return tileImage;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public String getAstrologerType() {
        return astrologerType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLanguageDltd() {
        return languageDltd;
    }

    public String getSlug() {
        return slug;
    }

    public double getPhoneCharge() {
        return phoneCharge;
    }
}
