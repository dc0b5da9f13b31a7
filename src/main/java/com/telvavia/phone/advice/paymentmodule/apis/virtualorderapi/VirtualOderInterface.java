/*
 * Callback for a virtual order request, with one method for a parsed success body and one for an
 * error message.
 */
package com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi;

import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse;

public interface VirtualOderInterface {
    void onVirtualOrderSuccess(VirtualOrderMainResponse body);
    void onVirtualOrderError(String Errormsg);
}
