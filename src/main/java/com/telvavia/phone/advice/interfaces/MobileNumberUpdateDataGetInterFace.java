/*
 * Result callback that delivers an UpdateMobileMainBean object together with a String parameter
 * named Error, and returns nothing.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean;

public interface MobileNumberUpdateDataGetInterFace {
    public abstract void getMobileNumberUpdateData(UpdateMobileMainBean mobileDetailupdate, String Error);
}
