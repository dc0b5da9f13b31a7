/*
 * Callbacks a chat screen implements so tarot views can report taps, card picks, and recharge or
 * extension steps, and can read a remaining time in seconds.
 */
package com.telvavia.phone.advice.tarotSelection;

import android.view.View;

import com.telvavia.phone.advice.main.model.RechargePackDetails;

public interface ChatScreenTarotClickListener {
    void tapToView(String msg);
    void continueExtension();
   void  proceedToRecharge(RechargePackDetails reChargeUser);
   void  showRechargeForRecharge(boolean isNeedToShowNow,String cardType,  View.OnClickListener checkoutListener);
   void rechargeSuccess(Object logRequest);
   int getRemainingTimeInSeconds();
    void itemClickTarot(int pos,int cardNumber,String cardImageUrl,int size);
}
