/*
 * Describes one loyalty option: recharge amount and points as strings, an int id, a selected flag,
 * an availability flag and availability text. The constructor takes the recharge amount first,
 * then points, selection and id. isAvail and mAvailText are not set there and stay false and null
 * until their setters run. Recharge, points and id have no setters, so they are fixed once the
 * object is built.
 */
package com.telvavia.phone.advice.beans;

public class LoyaltyModel {

    private String mLoyaltyRecharge;
    private String mLoyaltyPoint;
    private boolean isSelected;
    private int mLoyaltyId;
    private boolean isAvail;

    public String getmAvailText() {
        return mAvailText;
    }

    public void setmAvailText(String mAvailText) {
        this.mAvailText = mAvailText;
    }

    private String mAvailText;

    public LoyaltyModel(String mLoyaltyRecharge, String mLoyaltyPoint, boolean isSelected, int mLoyaltyId) {
        this.mLoyaltyPoint = mLoyaltyPoint;
        this.mLoyaltyRecharge = mLoyaltyRecharge;
        this.isSelected = isSelected;
        this.mLoyaltyId = mLoyaltyId;
    }

    public boolean isAvail() {
        return isAvail;
    }

    public void setAvail(boolean avail) {
        isAvail = avail;
    }


    public String getmLoyaltyPoint() {
        return mLoyaltyPoint;
    }

    public String getmLoyaltyRecharge() {
        return mLoyaltyRecharge;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getmLoyaltyId() {
        return mLoyaltyId;
    }
}
