/*
 * Holds the astrologer list's filter and sort choices so they can travel between screens in a
 * Parcel and be read back when the list is requested. Numeric bounds and the live-chat flag are
 * boxed so that null means the filter is unset, while plain booleans default to false. Many
 * setters and getters are aliases over one field, so a value written through one name is read
 * through every other name for that field. The parcel format is writeToParcel's field order, and
 * whatever reads the parcel has to follow it too.
 */
package com.telvavia.phone.advice.beans;

import creators.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

public class FilterFieldsForAstroList implements Parcelable {
    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel; the shared
     * IndexedParcelCreator is given 10 here, where countryBean passes 12.
     */
    public static final Parcelable.Creator<FilterFieldsForAstroList> CREATOR = new IndexedParcelCreator(10);
    public String keyword;
    public String language;
    /**
     * maxExperience, minExperience, minPrice, maxPrice and rating are boxed so that null means no
     * bound; writeValue keeps that null when parceling.
     */
    public Integer maxExperience;
    public Double maxPrice;
    public Integer minExperience;
    public Double minPrice;
    public String orderBy;
    public Integer rating;
    public String searchText;
    public String skill;
    public String sortBy;
    /**
     * Written through setAstroAvalaible and read by isAstroAvalaible.
     */
    public boolean isOnline;
    public boolean isFree;
    public String trendingId;
    public boolean isTrending;
    public HashSet<String> languages;
    public HashSet<String> specialities;
    public HashSet<String> categories;
    public HashSet<String> countries;
    // The joined id lists the list call sends, and the id sets they were joined from. The screens
    // name them two ways (categoryFilter/dltdAstroCategoryId, categoryIds/dltdAstroCategoryIdString,
    // ...); each pair is one value.
    public String dltdAstroCategoryId;
    public HashSet<String> dltdAstroCategoryIdString;
    public String astroTopicId;
    public HashSet<String> astroTopicIdInt;
    /**
     * The joined language ids, set through setLanguageFilter; the matching set is languages, which
     * setLanguages and setLanguageIds share.
     */
    public String dltdLanguageId;
    public String cityId;
    public HashSet<String> cityIdInt;
    public String phoneStatus;
    // null leaves the list unrestricted by live chat.
    public Boolean liveChat;
    /**
     * isFilterApplied and appliedFilter have no accessors here and are set through the public
     * fields; both are parceled last.
     */
    public boolean isFilterApplied;
    public String appliedFilter;

    /**
     * sortBy starts as an empty string rather than null; the int constructor below skips this and
     * leaves it null.
     */
    public FilterFieldsForAstroList() {
        this.sortBy = "";
        this.isFree = false;
    }

    public final void setSearchText(String str) {
        this.searchText = str;
    }

    public final void setCountries(HashSet<String> countries2) {
        this.countries = countries2;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final void setLanguages(HashSet<String> languages2) {
        this.languages = languages2;
    }

    public final String getSearchText() {
        return searchText;
    }

    public final HashSet<String> getLanguageIds() {
        return languages;
    }

    /**
     * Writes the same field as setLanguages.
     */
    public final void setLanguageIds(HashSet<String> ids) {
        this.languages = ids;
    }

    public final String getDltdLanguageId() {
        return dltdLanguageId;
    }

    public final void setLanguageFilter(String ids) {
        this.dltdLanguageId = ids;
    }

    public final String getDltdAstroCategoryId() {
        return dltdAstroCategoryId;
    }

    public final void setDltdAstroCategoryId(String ids) {
        this.dltdAstroCategoryId = ids;
    }

    public final void setCategoryFilter(String ids) {
        this.dltdAstroCategoryId = ids;
    }

    public final HashSet<String> getCategoryIds() {
        return dltdAstroCategoryIdString;
    }

    public final void setCategoryIds(HashSet<String> ids) {
        this.dltdAstroCategoryIdString = ids;
    }

    public final void setDltdAstroCategoryIdString(HashSet<String> ids) {
        this.dltdAstroCategoryIdString = ids;
    }

    public final String getAstroTopicId() {
        return astroTopicId;
    }

    public final void setAstroTopicId(String ids) {
        this.astroTopicId = ids;
    }

    public final void setTopicFilter(String ids) {
        this.astroTopicId = ids;
    }

    public final HashSet<String> getTopicIds() {
        return astroTopicIdInt;
    }

    public final void setTopicIds(HashSet<String> ids) {
        this.astroTopicIdInt = ids;
    }

    public final void setAstroTopicIdInt(HashSet<String> ids) {
        this.astroTopicIdInt = ids;
    }

    // the free tab's names for the category and topic filters
    public final void setAstroCategoryId(String ids) {
        this.dltdAstroCategoryId = ids;
    }

    public final void setAstroCategoryIds(HashSet<String> ids) {
        this.dltdAstroCategoryIdString = ids;
    }

    public final void setAstroTopicIds(HashSet<String> ids) {
        this.astroTopicIdInt = ids;
    }

    public final String getCityId() {
        return cityId;
    }

    public final void setCityId(String ids) {
        this.cityId = ids;
    }

    public final void setCityFilter(String ids) {
        this.cityId = ids;
    }

    public final HashSet<String> getCityIds() {
        return cityIdInt;
    }

    public final void setCityIds(HashSet<String> ids) {
        this.cityIdInt = ids;
    }

    public final void setCityIdInt(HashSet<String> ids) {
        this.cityIdInt = ids;
    }

    public final Integer getRating() {
        return rating;
    }

    /**
     * Takes a primitive, so once set the rating can't be put back to null through this setter; set
     * the field directly to clear it.
     */
    public final void setRating(int rating) {
        this.rating = rating;
    }

    // The rating filter is a minimum average rating.
    public final Double getMinAverageRating() {
        // A null rating stays null instead of being unboxed, so no rating means no minimum; a
        // rating of 4 gives 4.0.
        return rating == null ? null : rating.doubleValue();
    }

    /**
     * The experience bounds have no setters here; they are set through the public fields.
     */
    public final Integer getMinExperienceYear() {
        return minExperience;
    }

    public final Integer getMaxExperienceYear() {
        return maxExperience;
    }

    public final Double getMinPrice() {
        return minPrice;
    }

    /**
     * As with setRating, the primitive argument means a price bound can only be cleared through
     * the field.
     */
    public final void setMinPrice(double price) {
        this.minPrice = price;
    }

    public final Double getMaxPrice() {
        return maxPrice;
    }

    public final void setMaxPrice(double price) {
        this.maxPrice = price;
    }

    // Prices are per minute.
    public final Double getMinPerMinutePrice() {
        // Same field as getMinPrice; getMaxPerMinutePrice below likewise returns maxPrice.
        return minPrice;
    }

    public final Double getMaxPerMinutePrice() {
        return maxPrice;
    }

    public final String getPhoneStatus() {
        return phoneStatus;
    }

    public final void setPhoneStatus(String status) {
        this.phoneStatus = status;
    }

    // Only available (online) astrologers.
    public final boolean isAstroAvalaible() {
        return isOnline;
    }

    public final void setAstroAvalaible(boolean available) {
        this.isOnline = available;
    }

    public final boolean isLiveChat() {
        // A null liveChat reads as false, so this can't tell an unset filter from an explicit
        // false; read the field for that.
        return liveChat != null && liveChat;
    }

    public final void setLiveChat(Boolean liveChat) {
        this.liveChat = liveChat;
    }

    @Override
    public final String toString() {
        // Meant for logging; it leaves out isFree, the trending fields, the id fields,
        // phoneStatus, liveChat and the applied-filter fields.
        return keyword + " " + keyword + " " + language + " " + minExperience + " " + maxExperience + " " + rating + " " + minPrice + " " + maxPrice + " " + sortBy + skill + " " + orderBy + isOnline + searchText + languages + " " + specialities + " " + categories + " " + countries;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order here is the parcel format: a reader must take the same fields in the same
        // order, so a new field has to go in at the same position on both sides.
        parcel.writeString(this.keyword);
        parcel.writeString(this.language);
        parcel.writeValue(this.minExperience);
        parcel.writeValue(this.maxExperience);
        parcel.writeValue(this.rating);
        parcel.writeValue(this.minPrice);
        parcel.writeValue(this.maxPrice);
        parcel.writeString(this.sortBy);
        parcel.writeString(this.skill);
        parcel.writeString(this.orderBy);
        // Booleans go as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.isOnline ? (byte) 1 : 0);
        parcel.writeByte(this.isFree ? (byte) 1 : 0);
        parcel.writeString(this.searchText);
        // HashSets are written whole with writeSerializable, and a null set is written as null.
        parcel.writeSerializable(this.languages);
        parcel.writeSerializable(this.specialities);
        parcel.writeSerializable(this.categories);
        parcel.writeSerializable(this.countries);
        parcel.writeString(this.trendingId);
        parcel.writeByte(this.isTrending ? (byte) 1 : 0);
        parcel.writeString(this.dltdAstroCategoryId);
        parcel.writeSerializable(this.dltdAstroCategoryIdString);
        parcel.writeString(this.astroTopicId);
        parcel.writeSerializable(this.astroTopicIdInt);
        parcel.writeString(this.dltdLanguageId);
        parcel.writeString(this.cityId);
        parcel.writeSerializable(this.cityIdInt);
        parcel.writeString(this.phoneStatus);
        // writeValue keeps all three states of liveChat: null, true or false.
        parcel.writeValue(this.liveChat);
        parcel.writeByte(this.isFilterApplied ? (byte) 1 : 0);
        parcel.writeString(this.appliedFilter);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its Java default, so sortBy is null here, unlike with the no-argument
     * constructor.
     */
    public FilterFieldsForAstroList(int i) {
    }
}
