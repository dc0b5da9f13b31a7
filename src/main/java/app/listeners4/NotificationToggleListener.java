/*
 * One callback delivering a NotificationScreenapicall object and a type string to the implementer.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.notificationscreen.notificationapibean.NotificationScreenapicall;

public interface NotificationToggleListener {
    void getAppNotificationtoogle(NotificationScreenapicall notificationScreenapicall, String type);
}
