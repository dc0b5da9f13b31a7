/*
 * Pairs one category header (AstroCategoryTln) with a list of astrologer summaries, mapped from
 * JSON keys of the same names, and carries both through an Android Parcel. The header is written
 * as a nested Parcelable. The list is written as a typed list whose elements are rebuilt with
 * AstrologerBriefSummaryResult.CREATOR, so reading mirrors writing in the same two steps.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AstrologerCategoryExpo implements Parcelable {

    @SerializedName("AstroCategoryTln")
    @Expose
    private AstroCategoryTln astroCategoryTln;
    @SerializedName("AstrologerBriefSummaryResult")
    @Expose
    private ArrayList<AstrologerBriefSummaryResult> astrologerBriefSummaryResult = null;

    public AstrologerCategoryExpo() {
    }

    protected AstrologerCategoryExpo(Parcel in) {
        this.astroCategoryTln = in.readParcelable(AstroCategoryTln.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList stored a null list, so a null list
        // survives the round trip instead of becoming empty.
        this.astrologerBriefSummaryResult = in.createTypedArrayList(AstrologerBriefSummaryResult.CREATOR);
    }

    public static final Creator<AstrologerCategoryExpo> CREATOR = new Creator<AstrologerCategoryExpo>() {
        @Override
        public AstrologerCategoryExpo createFromParcel(Parcel in) {
            return new AstrologerCategoryExpo(in);
        }

        @Override
        public AstrologerCategoryExpo[] newArray(int size) {
            return new AstrologerCategoryExpo[size];
        }
    };

    public AstroCategoryTln getAstroCategoryTln() {
        return astroCategoryTln;
    }

    public void setAstroCategoryTln(AstroCategoryTln astroCategoryTln) {
        this.astroCategoryTln = astroCategoryTln;
    }

    public ArrayList<AstrologerBriefSummaryResult> getAstrologerBriefSummaryResult() {
        return astrologerBriefSummaryResult;
    }

    public void setAstrologerBriefSummaryResult(ArrayList<AstrologerBriefSummaryResult> astrologerBriefSummaryResult) {
        this.astrologerBriefSummaryResult = astrologerBriefSummaryResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.astroCategoryTln, flags);
        dest.writeTypedList(this.astrologerBriefSummaryResult);
    }
}
