/*
 * Callback for ExpressPayDialogJlist's payment choice, which sends an empty price string.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

public interface Expresspaydialoginterfacelist {
    void getlistclickdetails(String itemtype, String payablePrice);
}
