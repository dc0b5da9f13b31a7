/*
 * Receiver for the user detail request: one method gets the parsed model, the other a message
 * ready to show.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail;

import com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail.beandatavedicdetail.BaseVedicResponseModel;

public interface vedicdetailinterface {
    public void onvedicdetailSuccessdata(BaseVedicResponseModel baseVedicResponseModel);
    public void onvedicdetailError(String ErrorMessage);

}
