/*
 * Holds one campaign entry as two astrologer lists, "OfferAstrologers" and
 * "OtherOfferAstrologers", which Gson fills and a Parcel can copy. Both lists hold Mainlist items
 * and are read back with Mainlist.CREATOR, so Mainlist decides how each item looks in the parcel.
 * Either list is null when its JSON key is absent.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

import java.util.ArrayList;

public class UserCampaignListResponse implements Parcelable {
    @Expose
    @SerializedName("OfferAstrologers")
    private ArrayList<Mainlist> offerAstrologers=null;
    @Expose
    @SerializedName("OtherOfferAstrologers")
    private ArrayList<Mainlist> otherOfferAstrologers=null;
    public UserCampaignListResponse() {
    }

    /**
     * Both getters return the stored list itself, so any change a caller makes to it also changes
     * this object.
     */
    public ArrayList<Mainlist> getOfferAstrologers() {
        return offerAstrologers;
    }

    public ArrayList<Mainlist> getOtherOfferAstrologers() {
        return otherOfferAstrologers;
    }

    public void setOfferAstrologers(ArrayList<Mainlist> offerAstrologers) {
        this.offerAstrologers = offerAstrologers;
    }

    public void setOtherOfferAstrologers(ArrayList<Mainlist> otherOfferAstrologers) {
        this.otherOfferAstrologers = otherOfferAstrologers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters here: the Parcel constructor reads offerAstrologers first and
        // otherOfferAstrologers second, so swapping the order on only one side swaps the two
        // lists. A null list is written as -1 and comes back as null.
        dest.writeTypedList(offerAstrologers);
        dest.writeTypedList(otherOfferAstrologers);
    }

    public UserCampaignListResponse(Parcel in) {
        // Each call reads a length and then that many Mainlist items through Mainlist.CREATOR,
        // moving forward in the same order as the writes above.
        offerAstrologers=in.createTypedArrayList(Mainlist.CREATOR);
        otherOfferAstrologers=in.createTypedArrayList(Mainlist.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<UserCampaignListResponse> CREATOR = new Parcelable.Creator<UserCampaignListResponse>() {
        @Override
        public UserCampaignListResponse createFromParcel(Parcel source) {
            return new UserCampaignListResponse(source);
        }

        @Override
        public UserCampaignListResponse[] newArray(int size) {
            return new UserCampaignListResponse[size];
        }
    };
}
