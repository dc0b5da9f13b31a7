/*
 * Mutable holder for a one-rupee click: whether it came from that flow, a click type, an amount
 * and a recharge pack id.
 */
package com.telvavia.phone.advice.main.ui.dialog;

public class OneRupeeClickModel {

    boolean isFromOneRupee = false;
    int clickType;
    float amount = 0f;
    /**
     * Starts at -1 until setRechargePackId is called. clickType starts at 0 because it has no
     * initializer.
     */
    int rechargePackId = -1;

    public float getAmount() {
        return amount;
    }

    public int getClickType() {
        return clickType;
    }

    public int getRechargePackId() {
        return rechargePackId;
    }

    public boolean isFromOneRupee() {
        return isFromOneRupee;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setFromOneRupee(boolean fromOneRupee) {
        isFromOneRupee = fromOneRupee;
    }

    public void setRechargePackId(int rechargePackId) {
        this.rechargePackId = rechargePackId;
    }
}
