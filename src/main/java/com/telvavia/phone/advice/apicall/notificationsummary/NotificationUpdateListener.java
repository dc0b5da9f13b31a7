/*
 * Receives the outcome of a notification summary request: either the parsed response or an error
 * message string.
 */
package com.telvavia.phone.advice.apicall.notificationsummary;

import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse;

public interface NotificationUpdateListener {
    void setNotificationList(NotificationUpdateMainResponse bean);
    void setNotificationListError(String errorMessage);

}
