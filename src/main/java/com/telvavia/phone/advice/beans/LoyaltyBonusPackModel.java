/*
 * Holds a bonus price and a loyalty point value as strings, with a selected flag. The constructor
 * takes the price first and the points second, the reverse of the field order. Only the flag has a
 * setter, so price and points stay fixed after construction.
 */
package com.telvavia.phone.advice.beans;

public class LoyaltyBonusPackModel {
    private String mLoyaltyPoint;
    private String mBonusPrice;
    private boolean isSelected;

    public LoyaltyBonusPackModel(String mBonusPrice, String mLoyaltyPoint, boolean isSelected) {
        this.mLoyaltyPoint = mLoyaltyPoint;
        this.mBonusPrice = mBonusPrice;
        this.isSelected = isSelected;
    }

    public String getmLoyaltyPoint() {
        return mLoyaltyPoint;
    }

    public String getmLoyaltyBonusPrice() {
        return mBonusPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
