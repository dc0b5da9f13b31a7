package com.telvavia.phone.advice.beans;

import creators.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

public class FilterFieldsForAstroList implements Parcelable {
    /**
     * Whatever reads a parcel back must take values in exactly the order that writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<FilterFieldsForAstroList> CREATOR = new IndexedParcelCreator(10);
    public String keyword;
    public String language;
    public Integer maxExperience;
    public Double maxPrice;
    public Integer minExperience;
    public Double minPrice;
    public String orderBy;
    public Integer rating;
    public String searchText;
    public String skill;
    public String sortBy;
    public boolean isOnline;
    public boolean isFree;
    public String trendingId;
    public boolean isTrending;
    public HashSet languages;
    public HashSet specialities;
    public HashSet categories;
    public HashSet countries;

    public FilterFieldsForAstroList() {
        // sortBy starts as an empty string, not null. The other object fields stay null until they
        // are set.
        this.sortBy = "";
        this.isFree = false;
    }

    public final void setSearchText(String str) {
        this.searchText = str;
    }

    public final void setCountries(HashSet countries2) {
        this.countries = countries2;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final void setLanguages(HashSet languages2) {
        this.languages = languages2;
    }

    @Override
    public final String toString() {
        return keyword + " " + keyword + " " + language + " " + minExperience + " " + maxExperience + " " + rating + " " + minPrice + " " + maxPrice + " " + sortBy + skill + " " + orderBy + isOnline + searchText + languages + " " + specialities + " " + categories + " " + countries;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.keyword);
        parcel.writeString(this.language);
        // The boxed numbers use writeValue so that a null Integer or Double survives the round
        // trip; writeInt or writeDouble would throw on unboxing null.
        parcel.writeValue(this.minExperience);
        parcel.writeValue(this.maxExperience);
        parcel.writeValue(this.rating);
        parcel.writeValue(this.minPrice);
        parcel.writeValue(this.maxPrice);
        parcel.writeString(this.sortBy);
        parcel.writeString(this.skill);
        parcel.writeString(this.orderBy);
        // Each boolean takes one byte, 1 for true and 0 for false.
        parcel.writeByte(this.isOnline ? (byte) 1 : 0);
        parcel.writeByte(this.isFree ? (byte) 1 : 0);
        parcel.writeString(this.searchText);
        // The sets are written as Serializable, so every element they hold must be serializable as
        // well.
        parcel.writeSerializable(this.languages);
        parcel.writeSerializable(this.specialities);
        parcel.writeSerializable(this.categories);
        parcel.writeSerializable(this.countries);
        parcel.writeString(this.trendingId);
        parcel.writeByte(this.isTrending ? (byte) 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * This leaves every field at its Java default, so sortBy is null here rather than empty.
     */
    public FilterFieldsForAstroList(int i) {
    }
}
