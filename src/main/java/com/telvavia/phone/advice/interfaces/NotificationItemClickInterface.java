/*
 * Callback with two methods: one takes a String id and an int type, and the other takes only the
 * type.
 */
package com.telvavia.phone.advice.interfaces;

public interface NotificationItemClickInterface {
    void onNotificationItemClick(String id,int type);
    void showMoreText(int type);
}
