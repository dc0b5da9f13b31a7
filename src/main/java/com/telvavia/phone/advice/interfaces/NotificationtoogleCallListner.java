/*
 * Result callback that delivers a NotificationScreenapicall object together with a String
 * parameter named Error, and returns nothing.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.notificationscreen.notificationapibean.NotificationScreenapicall;

public interface NotificationtoogleCallListner {
    public abstract void getAppNotificationtoogle(NotificationScreenapicall notificationScreenapicallmaindata, String Error);

}
