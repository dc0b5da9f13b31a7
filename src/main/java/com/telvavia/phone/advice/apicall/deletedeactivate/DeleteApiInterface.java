/*
 * Listener that receives a DeleteMain response with a success-type string, or an error message.
 */
package com.telvavia.phone.advice.apicall.deletedeactivate;

import com.telvavia.phone.advice.apicall.deletedeactivate.deletebean.DeleteMain;

public interface DeleteApiInterface {
    void getAppDeleteUpdate(DeleteMain main, String sucesstype);
    void setOnDeleteError(String message);
}
