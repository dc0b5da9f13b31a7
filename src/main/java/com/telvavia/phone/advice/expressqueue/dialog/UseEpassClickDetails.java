/*
 * Listener that UseEPassDialog notifies, with its original message, after a successful upgrade.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

public interface UseEpassClickDetails {
    void getclickdetailsexpass(String msg);
}
