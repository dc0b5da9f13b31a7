/*
 * One callback delivering an UpdateMobileMainBean result together with a type string.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean;

public interface MobileNumberUpdateListener {
    void getMobileNumberUpdateData(UpdateMobileMainBean mUpdateMobileMainBean, String type);
}
