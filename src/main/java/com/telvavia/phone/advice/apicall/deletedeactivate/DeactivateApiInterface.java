/*
 * Listener that receives the deactivation response with a success-type string, or an error
 * message.
 */
package com.telvavia.phone.advice.apicall.deletedeactivate;

import com.telvavia.phone.advice.apicall.deletedeactivate.deactivatebean.DeactivatelMain;

public interface DeactivateApiInterface {
    void getAppDeactivateUpdate(DeactivatelMain main, String sucesstype);
    void setOnDeactivateError(String message);
}
