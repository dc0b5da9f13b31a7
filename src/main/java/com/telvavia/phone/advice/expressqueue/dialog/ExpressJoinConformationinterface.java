/*
 * Receives the confirm click from ExpressJoinConformationDialog, carrying the dialog's message
 * string.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

public interface ExpressJoinConformationinterface {
    void getexpressclickdetails(String s);
}
